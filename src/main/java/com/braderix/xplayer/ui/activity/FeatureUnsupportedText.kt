/*
 * Supplies the feature-unsupported message, read from the activity's string resources each time it
 * is invoked.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

internal class FeatureUnsupportedText(private val activity: YRLivePlayerActivity) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_feature_unsupported)
    }
}
