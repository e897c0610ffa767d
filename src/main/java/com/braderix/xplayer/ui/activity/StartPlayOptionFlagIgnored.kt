package com.braderix.xplayer.ui.activity

/**
 * Start play option callback that ignores the result.
 */
internal object StartPlayOptionFlagIgnored : (Boolean) -> Unit {
    /**
     * The success flag is dropped; one shared singleton serves every such call.
     */
    override fun invoke(success: Boolean) {
    }
}
