/*
 * Forwards every sensor angle, ORIENTATION_UNKNOWN (-1) included, unfiltered to the activity's
 * updateSensorOrientation.
 */
package com.braderix.xplayer.ui.activity

import android.content.Context
import android.view.OrientationEventListener

class RotationOrientationListener(context: Context, private val activity: YRBaseXPlayerActivity<*>) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        activity.updateSensorOrientation(orientation)
    }
}
