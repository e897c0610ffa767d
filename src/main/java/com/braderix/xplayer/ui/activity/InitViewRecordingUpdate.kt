/*
 * Boolean callback that sets the "recording" item at index 0 to true in both the default and the
 * LandSpace control panel.
 */
package com.braderix.xplayer.ui.activity

class InitViewRecordingUpdate(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    /**
     * The success flag is ignored, so both panels are updated even on failure.
     */
    override fun invoke(success: Boolean) {
        activity.binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 0, true)
        activity.binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 0, true)
    }
}
