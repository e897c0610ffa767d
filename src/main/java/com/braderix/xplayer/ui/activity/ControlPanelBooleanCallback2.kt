/*
 * Stateless Boolean callback singleton whose invoke accepts the result and ignores it.
 */
package com.braderix.xplayer.ui.activity

object ControlPanelBooleanCallback2 : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
    }
}
