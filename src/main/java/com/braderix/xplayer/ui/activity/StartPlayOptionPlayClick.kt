package com.braderix.xplayer.ui.activity

/**
 * Low power dialog action that calls the activity's play click handler.
 */
internal class StartPlayOptionPlayClick(
    private val activity: YRPlaybackPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        // This runs when play is chosen in the low power dialog.
        activity.onPlayClick()
    }
}
