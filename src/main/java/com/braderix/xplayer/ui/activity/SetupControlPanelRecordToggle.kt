/*
 * Chooses start or stop from activity.isRecording(). The stop call passes true as its second
 * argument, the start call leaves that argument at its default, and both results are ignored.
 */
package com.braderix.xplayer.ui.activity

/** 正在录像时停止录像，否则开始录像（第二个参数取默认值）。 */
internal class SetupControlPanelRecordToggle(private val activity: YRP2PPlaybackPlayerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isRecording()) {
            activity.recordingSwitch(false, true, SetupControlPanelStopRecordingCallback)
        } else {
            activity.recordingSwitch(true, callback = SetupControlPanelStartRecordingCallback)
        }
    }
}
