package com.braderix.xplayer.ui.activity

/**
 * Control panel callback that ignores the result.
 */
internal object ControlPanelFlagC : (Boolean) -> Unit {
    /**
     * Both true and false end the same way: nothing happens with isOn.
     */
    override fun invoke(isOn: Boolean) {
    }
}
