/*
 * A single shared Boolean callback whose body is left empty.
 */
package com.braderix.xplayer.ui.activity

internal object PlayEventObserverNoopSeventh : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
