/*
 * Ignores the result and sets the recording item back to state 0 on both the portrait and
 * landscape control panels.
 */
package com.braderix.xplayer.ui.activity

/** 将两个控制面板中的 `recording` 项状态更新为 0。 */
internal class InitView10RecordingCallback(private val activity: YRP2PPlaybackPlayerActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 0, true)
        // The landscape panel is updated as well, so both orientations show the same state.
        activity.binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 0, true)
    }
}
