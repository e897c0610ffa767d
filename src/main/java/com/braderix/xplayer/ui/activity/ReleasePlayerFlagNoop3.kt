/*
 * A third boolean callback that ignores its flag and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object ReleasePlayerFlagNoop3 : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
