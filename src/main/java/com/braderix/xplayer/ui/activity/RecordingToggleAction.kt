/*
 * Checks isRecording: when recording, it calls toggleRecording with false and true; otherwise it
 * calls recordingSwitch with cancel set to true; neither result callback acts.
 */
package com.braderix.xplayer.ui.activity

internal class RecordingToggleAction(private val activity: YRLivePlayerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isRecording()) {
            activity.toggleRecording(false, true, RecordingStopCallback)
        } else {
            // second argument left at its default value
            activity.recordingSwitch(cancel = true, resultCallback = RecordingStartCallback)
        }
    }
}
