/*
 * Cancel action for the low-power play dialog; it finishes the page, with a reason tagged by
 * scene, only on a cellular connection.
 */
package com.braderix.xplayer.ui.activity

internal class PlayOptionStopAction(private val activity: YRLivePlayerActivity, private val scene: String) : () -> Unit {
    override fun invoke() {
        if (activity.checkIsCellular()) {
            activity.finishPage("$scene stop play option task")
        }
    }
}
