package com.braderix.xplayer.ui.activity

/**
 * No-op callback used when starting a playback seek.
 */
internal object PlaybackSeekFlagC : (Boolean) -> Unit {
    /**
     * Success and failure both end here with no effect on playback.
     */
    override fun invoke(success: Boolean) {
    }
}
