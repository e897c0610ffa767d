/*
 * Completes a recording switch: when thumbnails are enabled and an SD-card recording returns a
 * non-empty path, it shows an alert and the thumbnail for that path, and in every case it then
 * reports true to the wrapped callback.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

internal class RecordingSwitchCallback(private val showThumbnail: Boolean, private val activity: YRLivePlayerActivity, private val callback: (Boolean) -> Unit) : (String, Boolean) -> Unit {
    override fun invoke(path: String, isSdCardRecording: Boolean) {
        if (this.showThumbnail && isSdCardRecording && path.isNotEmpty()) {
            activity.showNormalAlert(RecordingSwitchAlertAction(this.activity))
            this.activity.showThumbnail(this.activity.binding.xpLivePlayerThumbnail, path, true)
        }
        this.callback(true)
    }
}
