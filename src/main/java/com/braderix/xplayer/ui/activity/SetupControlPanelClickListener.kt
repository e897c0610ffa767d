/*
 * A throttled click listener that calls the activity's recordingSwitch with false and true, and
 * discards the result through a no-op callback.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

internal class SetupControlPanelClickListener(flag: Boolean, interval: Long, private val activity: YRLivePlayerActivity) : PreventFastOnClickListener(flag, interval) {
    override fun onPreventFastClick(view: View) {
        this.activity.recordingSwitch(false, true, SetupControlPanelFlagNoop)
    }
}
