/*
 * A click listener, throttled by its PreventFastOnClickListener base with the given flag and
 * interval, that logs each click and forwards it to the activity's playback-button handler.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.mivizo.logger.YRLog
import com.braderix.xplayer.widget.PreventFastOnClickListener

internal class PlaybackClickListener(flag: Boolean, interval: Long, private val activity: YRLivePlayerActivity) : PreventFastOnClickListener(flag, interval) {
    override fun onPreventFastClick(view: View) {
        YRLog.e(activity.TAG, "-->> doOnClick xpLivePlayerOpenPlayback")
        this.activity.clickOnPlaybackBtn()
    }
}
