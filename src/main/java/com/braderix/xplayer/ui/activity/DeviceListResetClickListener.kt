/*
 * Forwards each click that reaches onPreventFastClick to the activity, which resets its navigation
 * bar text; the enable flag and reclickTime go unchanged to the base listener.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

class DeviceListResetClickListener(enable: Boolean, reclickTime: Long, private val activity: YRLivePlayerActivity) :
    PreventFastOnClickListener(enable, reclickTime) {
    override fun onPreventFastClick(view: View) {
        activity.resetNavigationBarText()
    }
}
