/*
 * Wraps a recording-switch callback. If showThumbnail is set, it can show the saved file as an
 * alert and thumbnail, and then it always passes true to the wrapped callback.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

/** 录像切换完成后按需显示缩略图，并总是向上级回调传递 `true`。 */
internal class RecordingSwitchCallback(
    private val showThumbnail: Boolean,
    private val activity: YRP2PPlaybackPlayerActivity,
    private val callback: (Boolean) -> Unit,
) : (String, Boolean) -> Unit {

    override fun invoke(path: String, success: Boolean) {
        if (showThumbnail) {
            // If the switch failed or the path is empty, the alert and the thumbnail are both
            // skipped.
            if (success && path.isNotEmpty()) {
                activity.showNormalAlert(RecordingSwitchAlert(activity))
                activity.showThumbnail(
                    activity.binding.xpPlaybackPlayerViewContainers,
                    activity.binding.xpPlaybackPlayerThumbnail,
                    path,
                    true,
                )
            }
        }
        // This line runs in every case, so the wrapped callback gets true even when the switch
        // failed.
        callback(true)
    }
}
