/*
 * Returns the same no-video string resource as TimeBarNoVideoFoundText, fetched from the activity
 * each time it is invoked.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Provides the no-video status text.
 */
internal class TimeBarNoVideoFoundTextAlt(
    private val activity: YRPlaybackPlayerActivity,
) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_no_video_found)
    }
}
