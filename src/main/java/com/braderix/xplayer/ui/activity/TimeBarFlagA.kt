package com.braderix.xplayer.ui.activity

/**
 * Time bar callback that ignores the result.
 */
internal object TimeBarFlagA : (Boolean) -> Unit {
    /**
     * The enabled flag is ignored; one shared, stateless instance serves all callers.
     */
    override fun invoke(enabled: Boolean) {
    }
}
