package com.braderix.xplayer.ui.activity

/**
 * No-op callback used when starting a playback seek.
 */
internal object PlaybackSeekFlagA : (Boolean) -> Unit {
    /**
     * The seek start result is discarded; nothing waits on success or failure.
     */
    override fun invoke(success: Boolean) {
    }
}
