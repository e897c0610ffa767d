/*
 * On a play event, schedules initAudiovoutRequestOnce(true) through mainThread for favorite
 * devices, unless the activity first reports a changed play speed.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.utils.mainThread
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.isFavoriteDevice

class PlayEventObserverListener(private val activity: YRP2PPlaybackPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A true result here ends handling, so no audio request is scheduled.
        if (activity.checkPlaySpeedChanged()) return

        if (XpConfigureManager.isFavoriteDevice(activity.deviceUuid)) {
            mainThread(500) { activity.initAudiovoutRequestOnce(true) }
        }
    }
}
