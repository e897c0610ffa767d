/*
 * Does the same lookup as TimeBarNoVideoFoundText: each invocation fetches the no-video string
 * resource through the activity.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Provides the no-video status text.
 */
internal class TimeBarNoVideoFoundTextAltB(
    private val activity: YRPlaybackPlayerActivity,
) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_no_video_found)
    }
}
