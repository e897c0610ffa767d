package com.braderix.xplayer.ui.activity

/**
 * Control panel callback that ignores the result.
 */
internal object ControlPanelFlagA : (Boolean) -> Unit {
    /**
     * A singleton holds no state, so one instance serves every caller; isOn is ignored.
     */
    override fun invoke(isOn: Boolean) {
    }
}
