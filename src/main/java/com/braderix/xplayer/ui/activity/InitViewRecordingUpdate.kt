package com.braderix.xplayer.ui.activity

class InitViewRecordingUpdate(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    /**
     * Resets the recording item to state 0 on both panels, whatever success is.
     */
    override fun invoke(success: Boolean) {
        activity.binding.controlPanel.updateItemState("recording", 0, true)
        activity.binding.controlPanelLandSpace.updateItemState("recording", 0, true)
    }
}
