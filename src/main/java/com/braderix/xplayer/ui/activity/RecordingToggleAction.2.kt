/*
 * Toggles recording based on the activity's current recording state.
 */
package com.braderix.xplayer.ui.activity

/**
 * 点击录制按钮对应的事件
 *
 * @param activity P2P直播播放器
 */
class RecordingToggleAction(val activity: YRP2PLivePlayerActivity) : () -> Unit {

    override fun invoke() {
        // When recording, it stops with RecordingStopCallback; otherwise it starts with
        // RecordingStartCallback and leaves the second argument at its default.
        if (activity.isRecording()) {
            activity.recordingSwitch(false, true, RecordingStopCallback)
        } else {
            activity.recordingSwitch(true, callback = RecordingStartCallback)
        }
    }
}
