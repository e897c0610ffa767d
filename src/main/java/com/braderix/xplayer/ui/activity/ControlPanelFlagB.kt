package com.braderix.xplayer.ui.activity

/**
 * Control panel callback that ignores the result.
 */
internal object ControlPanelFlagB : (Boolean) -> Unit {
    /**
     * The isOn value is discarded; one shared, stateless instance covers all callers.
     */
    override fun invoke(isOn: Boolean) {
    }
}
