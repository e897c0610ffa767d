/*
 * Third Boolean callback that ignores its result and performs no work.
 */
package com.braderix.xplayer.ui.activity

object SetupControlPanelThirdNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
