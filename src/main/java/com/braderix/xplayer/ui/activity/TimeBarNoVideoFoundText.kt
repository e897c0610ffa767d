/*
 * Looks up the no-video string resource through the activity on every invocation, returning it
 * without caching.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Provides the no-video status text.
 */
internal class TimeBarNoVideoFoundText(
    private val activity: YRPlaybackPlayerActivity,
) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_no_video_found)
    }
}
