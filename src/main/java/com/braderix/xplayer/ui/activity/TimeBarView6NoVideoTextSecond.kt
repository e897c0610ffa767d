/*
 * Returns the same yr_xplayer_no_video_found resource text, fetched from the activity each call.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

class TimeBarView6NoVideoTextSecond(private val activity: YRP2PPlaybackPlayerActivity) : () -> String {
    override fun invoke(): String = activity.getString(R.string.yr_xplayer_no_video_found)
}
