package com.braderix.xplayer.ui.activity

/**
 * No-op callback used when starting a playback seek.
 */
internal object PlaybackSeekFlagD : (Boolean) -> Unit {
    /**
     * The success value goes unused; one stateless instance is shared by callers.
     */
    override fun invoke(success: Boolean) {
    }
}
