/*
 * A boolean callback that ignores its flag and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object ReleasePlayerFlagNoop : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
