/*
 * A boolean callback that discards its flag without any side effect.
 */
package com.braderix.xplayer.ui.activity

internal object OnPauseFlagNoop : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
