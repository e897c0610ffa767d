/*
 * Click listener whose throttled clicks call the activity's recordingSwitch with false, true and
 * SetupControlPanelCallback; enable and interval only configure the base listener.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

class ControlPanelClickListener(
    enable: Boolean,
    interval: Long,
    private val activity: YRP2PLivePlayerActivity,
) : PreventFastOnClickListener(enable, interval) {

    override fun onPreventFastClick(v: View) {
        activity.recordingSwitch(false, true, SetupControlPanelCallback)
    }
}
