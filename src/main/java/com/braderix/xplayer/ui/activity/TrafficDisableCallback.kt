/*
 * Reacts to traffic being disabled: it greys out and disables the control buttons and both PTZ
 * panels, then, unless the activity is paused, shows a dialog whose two actions both return home.
 */
package com.braderix.xplayer.ui.activity

internal class TrafficDisableCallback(private val activity: YRLivePlayerActivity) : (Boolean) -> Unit {
    override fun invoke(isDestroyed: Boolean) {
        // This checks the activity's own destroyed state, and the argument is ignored.
        if (activity.isDestroyed) return

        activity.enableControlPanelBtn(false, "traffic disable")
        with(activity.binding.xpLivePlayerPtzControlPanel) {
            isEnabled = false
            alpha = 0.5f
        }
        with(activity.binding.xpLivePlayerPtzControlPanelLandSpace) {
            isEnabled = false
            alpha = 0.5f
        }

        // When the activity is paused, the controls stay disabled and only the dialog is skipped.
        if (activity.isPause) return

        activity.showTrafficDisableDialog({
            activity.gotoHomePage()
        }, {
            activity.gotoHomePage()
        })
    }
}
