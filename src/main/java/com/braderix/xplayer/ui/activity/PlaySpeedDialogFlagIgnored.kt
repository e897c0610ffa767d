package com.braderix.xplayer.ui.activity

/**
 * Ignores the result of switching the wave output after a play speed change.
 */
internal object PlaySpeedDialogFlagIgnored : (Boolean) -> Unit {
    /**
     * The switch result is discarded; nothing follows either success or failure.
     */
    override fun invoke(success: Boolean) {
    }
}
