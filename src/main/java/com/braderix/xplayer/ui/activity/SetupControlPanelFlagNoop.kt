/*
 * A boolean callback that ignores the recording-switch result and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object SetupControlPanelFlagNoop : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
    }
}
