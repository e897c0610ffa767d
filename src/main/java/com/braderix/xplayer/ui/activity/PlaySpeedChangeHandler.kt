/*
 * Boolean callback that ignores its argument and, when the activity's checkPlaySpeedChanged
 * returns false, acts only for favorite devices.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.utils.mainThread
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.isFavoriteDevice

internal class PlaySpeedChangeHandler(
    private val activity: YRPlaybackPlayerActivity
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // A true result ends the call here, so no runnable is scheduled.
        if (activity.checkPlaySpeedChanged()) {
            return
        }
        val isFavoriteDevice = XpConfigureManager.isFavoriteDevice(activity.deviceUuid)
        if (isFavoriteDevice) {
            mainThread(500L, PlaySpeedDelayedRunnable(activity))
        }
    }
}
