/*
 * Passes the chosen playback speed straight to the activity's play-speed dialog.
 */
package com.braderix.xplayer.ui.activity

internal class SetupControlPanelSpeedListener(private val activity: YRP2PPlaybackPlayerActivity) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        activity.showPlaySpeedDialog(speed)
    }
}
