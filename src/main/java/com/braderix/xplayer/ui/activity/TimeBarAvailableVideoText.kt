/*
 * Resolves the available-video string resource through the activity each time it is invoked,
 * rather than caching it.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Provides the available-video status text.
 */
internal class TimeBarAvailableVideoText(
    private val activity: YRPlaybackPlayerActivity,
) : () -> String {
    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_playback_available_video)
    }
}
