/*
 * Receives a screenshot result and shows an alert plus the image as a thumbnail.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

class SetupControlPanelThumbnailCallback(
    private val activity: YRPlaybackPlayerActivity,
) : (String, Boolean) -> Unit {
    override fun invoke(path: String, success: Boolean) {
        // Both a success flag and a non-empty path are required; otherwise nothing is shown.
        if (success && path.isNotEmpty()) {
            activity.showNormalAlert(SetupControlPanelAlertAction(activity))
            // Passes false as the last argument, where RecordingSwitchCallback passes true.
            activity.showThumbnail(activity.binding.xpPlaybackPlayerViewContainers, activity.binding.xpPlaybackPlayerThumbnail, path, false)
        }
    }
}
