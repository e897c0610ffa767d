package com.braderix.xplayer.ui.activity

import com.mivizo.yruibusiness.utils.LoadingEvent
import com.braderix.xplayer.extension.showNormalAlert

/**
 * Updates the loading state and shows an alert when the flag is false.
 */
internal class NavigationBarLoadingCallback(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // showLoading runs for both values; only a false flag also raises the navigation alert.
        activity.showLoading()
        if (!isLoading) {
            activity.showNormalAlert(NavigationAlertAction(activity))
        }
    }
}
