/*
 * Zero-argument action that does nothing when invoked, filling a () -> Unit slot.
 */
package com.braderix.xplayer.ui.activity

object InitViewNoopAction : () -> Unit {
    override fun invoke() {
    }
}
