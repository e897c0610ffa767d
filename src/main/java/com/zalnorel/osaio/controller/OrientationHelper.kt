/*
 * Turns raw sensor angles into locked portrait or landscape requests on the current activity. An
 * OrientationEventListener feeds degrees into applyOrientation, which classifies them and changes
 * the requested orientation only when the class flips. The listener and both flags live in this
 * singleton, so the state is shared by every caller and lasts across register and disable cycles.
 */
package com.zalnorel.osaio.controller

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.mivizo.base.utils.YRActivityManager

object OrientationHelper {

    private var orientationListener: OrientationEventListener? = null

    private var isPortrait: Boolean = true
    /**
     * It starts out true, so the first landscape reading always triggers a request, while a first
     * portrait reading does nothing.
     */
    private var wasPortrait:Boolean = true // 上次是否是竖屏模式

    private fun applyOrientation(orientationDegree:Int) {
        // Angles outside these ranges leave isPortrait as it was: 0, 45, 135, 180, 225, 315 and
        // the unknown value -1. For example, 90 gives landscape and a later 180 keeps landscape.
        if ((orientationDegree in 46..134) ||(orientationDegree in 226..314) ) { //横屏90或270
            isPortrait = false
        } else if ((orientationDegree in 316..359) ||
            (orientationDegree in 1..44) ) { //竖屏0
            isPortrait = true
        }

        // Requests are sent only on a change. A run of readings such as 80, 95, 110 sets landscape
        // once.
        if (wasPortrait != isPortrait) {
            wasPortrait = isPortrait
            if (isPortrait) {//竖屏
                YRActivityManager.getCurrentActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else { //横屏
                YRActivityManager.getCurrentActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    fun registerRotationListener(context: Context) {
        // Disabling first means repeated calls never leave the listener enabled twice.
        disableListener()
        // The listener is built once from the application context, so later calls reuse it
        // and no activity is held.
        if (orientationListener == null) {
            orientationListener = RotationListener(context.applicationContext)
        }
        orientationListener?.enable()
    }

    private class RotationListener(context: Context?) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            applyOrientation(orientation)
        }
    }

    fun disableListener() {
        // The listener is kept rather than cleared, so a later register enables the same instance.
        orientationListener?.disable()
    }
}
