/*
 * Supplies the localized feature-unsupported string as a lazily produced text.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

internal class PlayerSdHelpTitle(private val activity: YRLivePlayerActivity) : () -> String {
    override fun invoke(): String {
        return this.activity.getString(R.string.yr_xplayer_feature_unsupported)
    }
}
