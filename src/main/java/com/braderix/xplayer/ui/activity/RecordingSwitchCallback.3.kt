/*
 * Handles a recording-switch result by showing an alert and the recorded path as a thumbnail, then
 * reporting success to the wrapped callback.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

class RecordingSwitchCallback(
    private val showThumbnail: Boolean,
    private val activity: YRPlaybackPlayerActivity,
    private val callback: (Boolean) -> Unit,
) : (String, Boolean) -> Unit {
    override fun invoke(path: String, isRecording: Boolean) {
        // All three must hold: thumbnails enabled, recording on, and a non-empty path.
        if (showThumbnail && isRecording && path.isNotEmpty()) {
            activity.showNormalAlert(RecordingSwitchAlertAction(activity))
            activity.showThumbnail(activity.binding.xpPlaybackPlayerViewContainers, activity.binding.xpPlaybackPlayerThumbnail, path, true)
        }
        // Runs on every path, so the caller always receives true, even if nothing was shown.
        callback(true)
    }
}
