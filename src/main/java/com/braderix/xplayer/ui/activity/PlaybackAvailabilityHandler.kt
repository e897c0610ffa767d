/*
 * Handles an availability result: loading is hidden in every case, and only a false result shows
 * an alert with the feature-unsupported text.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.extension.showNormalAlert

internal class PlaybackAvailabilityHandler(
    private val activity: YRP2PLivePlayerActivity,
) : (Boolean) -> Unit {

    override fun invoke(available: Boolean) {
        activity.hideLoading()
        if (!available) {
            activity.showNormalAlert { activity.getString(R.string.yr_xplayer_feature_unsupported) }
        }
    }
}
