/*
 * Handles a recording switch result, showing an alert and the file's thumbnail only when
 * showThumbnail, result and a non-empty path all hold.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

internal class RecordingSwitchResultHandler(
    private val showThumbnail: Boolean,
    private val activity: YRP2PLivePlayerActivity,
    private val callback: (Boolean) -> Unit,
) : (String, Boolean) -> Unit {

    override fun invoke(path: String, result: Boolean) {
        if (showThumbnail && result && path.isNotEmpty()) {
            activity.showNormalAlert(RecordingSwitchAlert(activity))
            activity.showThumbnail(activity.binding.xpLivePlayerThumbnail, path, true)
        }
        // The wrapped callback gets true whatever the recording result was.
        callback(true)
    }
}
