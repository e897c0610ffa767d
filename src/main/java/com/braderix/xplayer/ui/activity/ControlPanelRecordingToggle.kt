/*
 * Reads the activity's recording state and calls recordingSwitch with the opposite value.
 */
package com.braderix.xplayer.ui.activity

/**
 * Toggles recording based on the current recording state.
 */
internal class ControlPanelRecordingToggle(
    private val activity: YRPlaybackPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.isRecordingOn()) {
            // Only the off call passes true as the second argument.
            activity.recordingSwitch(false, true, RecordingSwitchOffCallback)
        } else {
            activity.recordingSwitch(true, callback = RecordingSwitchOnCallback)
        }
    }
}
