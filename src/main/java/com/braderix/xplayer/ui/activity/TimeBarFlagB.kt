package com.braderix.xplayer.ui.activity

/**
 * Time bar callback that ignores the result.
 */
internal object TimeBarFlagB : (Boolean) -> Unit {
    /**
     * The dismissed flag is ignored; this shared singleton holds no state.
     */
    override fun invoke(dismissed: Boolean) {
    }
}
