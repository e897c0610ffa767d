/*
 * Reacts to a play option task without reading the flag: it disables the control panel buttons,
 * dims and disables the PTZ panels, then opens the low-power play dialog.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.databinding.ActivityYrLivePlayerBinding

internal class PlayOptionTaskCallback(private val activity: YRLivePlayerActivity, private val scene: String) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        activity.enableControlPanelBtn(enable = false, scene = "$scene task stop")

        (activity.binding as ActivityYrLivePlayerBinding).xpLivePlayerPtzControlPanel.apply {
            isEnabled = false
            alpha = 0.5f
        }
        (activity.binding as ActivityYrLivePlayerBinding).xpLivePlayerPtzControlPanelLandSpace.apply {
            isEnabled = false
            alpha = 0.5f
        }

        // Confirming resumes through onPlayerClick; cancelling leaves the page open unless the
        // connection is cellular.
        activity.showLowPowerPlayDialog(
            isLowPower = activity.checkIsLowPower(),
            trafficType = activity.deviceTrafficType,
            confirmCallback = PlayOptionClickAction(activity),
            cancelCallback = PlayOptionStopAction(activity, scene),
        )
    }
}
