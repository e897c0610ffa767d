package com.braderix.xplayer.ui.activity

import com.mivizo.yruibusiness.utils.LoadingEvent
import com.braderix.xplayer.extension.showNormalAlert

/**
 * Hides the loading indicator and shows an alert when the flag is false.
 */
internal class NavigationBarLoadingCallback(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Loading is hidden for both values; only a false flag also raises the navigation alert.
        activity.hideLoading()
        if (!isLoading) {
            activity.showNormalAlert(NavigationAlertAction(activity))
        }
    }
}
