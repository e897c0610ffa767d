/*
 * A shared Boolean callback whose invocation changes no state at all.
 */
package com.braderix.xplayer.ui.activity

internal object PlaybackSeekCallback2 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
