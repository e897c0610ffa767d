/*
 * Action that starts an automatic screenshot for the activity's device, handing the result to
 * SetupControlPanelThumbnailCallback.
 */
package com.braderix.xplayer.ui.activity

class SetupControlPanelDeviceAction(
    private val activity: YRPlaybackPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startScreenShotAuto(activity.deviceUuid, SetupControlPanelThumbnailCallback(activity))
    }
}
