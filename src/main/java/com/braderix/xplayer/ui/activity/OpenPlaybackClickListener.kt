/*
 * Click listener whose throttled clicks call the activity's openPlayback; enable and interval go
 * unchanged to the base listener.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

class OpenPlaybackClickListener(
    enable: Boolean,
    interval: Long,
    private val activity: YRP2PLivePlayerActivity,
) : PreventFastOnClickListener(enable, interval) {

    override fun onPreventFastClick(v: View) {
        activity.openPlayback()
    }
}
