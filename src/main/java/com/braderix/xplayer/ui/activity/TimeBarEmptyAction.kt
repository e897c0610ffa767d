package com.braderix.xplayer.ui.activity

/**
 * No-op time bar action.
 */
internal object TimeBarEmptyAction : () -> Unit {
    /**
     * Does nothing; one shared instance serves wherever the time bar needs an action.
     */
    override fun invoke() {
    }
}
