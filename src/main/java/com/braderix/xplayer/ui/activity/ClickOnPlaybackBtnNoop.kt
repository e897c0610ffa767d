/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.braderix.xplayer.ui.activity

internal object ClickOnPlaybackBtnNoop : () -> Unit {
    override fun invoke() {
    }
}
