package com.braderix.xplayer.ui.activity

/**
 * Passes the selected playback speed on to the activity.
 */
internal class ControlPanelSpeedChange(
    private val activity: YRPlaybackPlayerActivity,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        // The speed is passed through unchanged; no range check happens here.
        activity.showPlaySpeedDialog(speed)
    }
}
