/*
 * Boolean callback that ignores its argument, disables the control panel and both PTZ panels, then
 * opens the low-power play dialog.
 */
package com.braderix.xplayer.ui.activity

internal class PlayButtonClickCallback(
    private val activity: YRP2PLivePlayerActivity,
) : (Boolean) -> Unit {

    override fun invoke(isConnect: Boolean) {
        activity.setControlPanelEnabled(false, "player click stop")
        // Portrait and landscape PTZ panels are disabled and dimmed to half opacity.
        activity.binding.xpLivePlayerPtzControlPanel.apply {
            isEnabled = false
            alpha = 0.5f
        }
        activity.binding.xpLivePlayerPtzControlPanelLandSpace.apply {
            isEnabled = false
            alpha = 0.5f
        }
        // Only the first lambda acts, calling clickPlayButton; the second is empty.
        activity.showLowPowerPlayDialog(activity.checkIsLowPower(), activity.deviceTrafficType, {
            activity.clickPlayButton()
        }) {

        }
    }
}
