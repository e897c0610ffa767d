/*
 * A shared Boolean callback object that has no effect when called.
 */
package com.braderix.xplayer.ui.activity

internal object PlaybackSeekCallback6 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
