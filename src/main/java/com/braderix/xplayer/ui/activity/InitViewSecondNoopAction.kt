/*
 * Second zero-argument action that does nothing, filling a () -> Unit slot.
 */
package com.braderix.xplayer.ui.activity

object InitViewSecondNoopAction : () -> Unit {
    override fun invoke() {
    }
}
