/*
 * A shared Boolean callback object that performs no action when invoked.
 */
package com.braderix.xplayer.ui.activity

internal object TimeBarView6Callback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
