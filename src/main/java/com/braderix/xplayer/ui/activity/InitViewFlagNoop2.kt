/*
 * A second boolean callback that ignores its flag and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object InitViewFlagNoop2 : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
