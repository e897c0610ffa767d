/*
 * Supplies the yr_xplayer_no_video_found resource string, resolved through the activity on each
 * call.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

class TimeBarView5NoVideoText(private val activity: YRP2PPlaybackPlayerActivity) : () -> String {
    override fun invoke(): String = activity.getString(R.string.yr_xplayer_no_video_found)
}
