/*
 * Zero-argument action that does nothing, for calls requiring a callback.
 */
package com.braderix.xplayer.ui.activity

internal object PlaybackNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
