/*
 * A further boolean callback that ignores its flag and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object ReleasePlayerFlagNoop2 : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
