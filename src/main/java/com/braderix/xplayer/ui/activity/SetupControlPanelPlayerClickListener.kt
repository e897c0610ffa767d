/*
 * A throttled click listener, using its base class's flag and interval, that forwards clicks to
 * the activity's onPlayerClick.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

internal class SetupControlPanelPlayerClickListener(flag: Boolean, interval: Long, private val activity: YRLivePlayerActivity) :
    PreventFastOnClickListener(flag, interval) {
    override fun onPreventFastClick(view: View) {
        this.activity.onPlayerClick()
    }
}
