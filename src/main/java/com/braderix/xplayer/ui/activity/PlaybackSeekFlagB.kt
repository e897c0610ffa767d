package com.braderix.xplayer.ui.activity

/**
 * No-op callback used when starting a playback seek.
 */
internal object PlaybackSeekFlagB : (Boolean) -> Unit {
    /**
     * Whether the seek succeeded is ignored; this object holds no state.
     */
    override fun invoke(success: Boolean) {
    }
}
