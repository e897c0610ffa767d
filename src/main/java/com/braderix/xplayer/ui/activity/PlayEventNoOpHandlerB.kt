/*
 * Boolean callback whose invoke ignores the value and has no effect.
 */
package com.braderix.xplayer.ui.activity

internal object PlayEventNoOpHandlerB : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
