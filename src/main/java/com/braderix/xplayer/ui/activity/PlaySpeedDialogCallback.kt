/*
 * A shared Boolean callback object that performs no work when called.
 */
package com.braderix.xplayer.ui.activity

internal object PlaySpeedDialogCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
