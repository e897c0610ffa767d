/*
 * Another Boolean callback that ignores its result and does nothing when called.
 */
package com.braderix.xplayer.ui.activity

object SetupControlPanelSecondNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
