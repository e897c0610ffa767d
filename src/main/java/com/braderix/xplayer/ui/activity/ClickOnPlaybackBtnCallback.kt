/*
 * Finishes a playback-button request: it hides loading, and a false flag shows an
 * unsupported-feature alert.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.extension.showNormalAlert

internal class ClickOnPlaybackBtnCallback(private val activity: YRLivePlayerActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // Loading is hidden on both outcomes.
        activity.hideLoading()
        if (!flag) {
            activity.showNormalAlert { activity.getString(R.string.yr_xplayer_feature_unsupported) }
        }
    }
}
