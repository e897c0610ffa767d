/*
 * Resolves the same available-video string resource as TimeBarAvailableVideoText, looking it up
 * through the activity on every invocation.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Provides the available-video status text.
 */
internal class TimeBarAvailableVideoTextAlt(
    private val activity: YRPlaybackPlayerActivity,
) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_playback_available_video)
    }
}
