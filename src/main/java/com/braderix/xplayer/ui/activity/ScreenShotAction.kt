/*
 * Requests a screenshot keyed by the activity's deviceUuid and passes the result to
 * ScreenShotPathCallback.
 */
package com.braderix.xplayer.ui.activity

internal class ScreenShotAction(private val activity: YRLivePlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.startScreenShot(deviceId = activity.deviceUuid, callback = ScreenShotPathCallback(activity))
    }
}
