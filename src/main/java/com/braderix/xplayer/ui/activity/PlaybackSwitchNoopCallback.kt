/*
 * Boolean callback that ignores the switch result and performs no work.
 */
package com.braderix.xplayer.ui.activity

object PlaybackSwitchNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
