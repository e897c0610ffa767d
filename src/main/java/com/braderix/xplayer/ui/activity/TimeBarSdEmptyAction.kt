package com.braderix.xplayer.ui.activity

/**
 * Disables the control panel when SD status becomes empty.
 */
internal class TimeBarSdEmptyAction(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        // The panel is disabled whatever the empty value; the text tags this call.
        activity.enableControlPanelBtn(false, "playback sd empty")
    }
}
