/*
 * Boolean callback whose invoke discards the flag and has no effect.
 */
package com.braderix.xplayer.ui.activity

internal object NoopCallbackB : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
