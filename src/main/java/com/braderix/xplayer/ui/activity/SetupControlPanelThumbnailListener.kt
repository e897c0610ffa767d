/*
 * Handles a screenshot result. It shows an alert first and then the thumbnail in the player view
 * container, passing false as the last argument, while the recording path passes true.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

/** 截图成功且路径非空时显示缩略图。 */
internal class SetupControlPanelThumbnailListener(private val activity: YRP2PPlaybackPlayerActivity) : (String, Boolean) -> Unit {
    override fun invoke(path: String, success: Boolean) {
        // If the capture failed or the path is empty, nothing is shown.
        if (success && path.isNotEmpty()) {
            activity.showNormalAlert(SetupControlPanelThumbnailAlert(activity))
            activity.showThumbnail(activity.binding.xpPlaybackPlayerViewContainers, activity.binding.xpPlaybackPlayerThumbnail, path, false)
        }
    }
}
