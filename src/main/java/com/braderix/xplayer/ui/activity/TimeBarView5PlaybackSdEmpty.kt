package com.braderix.xplayer.ui.activity

/**
 * Whenever invoked, calls the activity's enableControlPanelBtn with false and a fixed label
 * string.
 */
class TimeBarView5PlaybackSdEmpty(private val activity: YRP2PPlaybackPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.enableControlPanelBtn(false, "playback sd empty")
    }
}
