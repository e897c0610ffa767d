/*
 * Boolean callback that ignores its result, filling a (Boolean) -> Unit slot.
 */
package com.braderix.xplayer.ui.activity

object PausePlayerNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
