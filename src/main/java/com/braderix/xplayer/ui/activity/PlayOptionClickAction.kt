/*
 * Confirm action for the low-power play dialog, which forwards to the activity's onPlayerClick.
 */
package com.braderix.xplayer.ui.activity

internal class PlayOptionClickAction(private val activity: YRLivePlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.onPlayerClick()
    }
}
