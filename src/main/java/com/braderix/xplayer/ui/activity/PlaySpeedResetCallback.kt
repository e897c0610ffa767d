package com.braderix.xplayer.ui.activity

import com.mivizo.logger.YRLog
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.isFavoriteDevice

/**
 * Turns the wave output back on after the play speed was reset,
 * if the device configuration allows it and playback is not paused.
 */
internal class PlaySpeedResetCallback(
    private val playSpeedIsReset: Boolean,
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // All three must hold: the speed was reset, the device is a favorite, and playback is not
        // paused. The success argument is never consulted.
        if (playSpeedIsReset &&
            XpConfigureManager.isFavoriteDevice(activity.deviceUuid) &&
            !activity.isPause
        ) {
            YRLog.e(activity.TAG, "-->> waveout p2p after reset play speed")
            activity.waveoutSwitch(true, callback = PlaySpeedDialogFlagIgnored)
        }
    }
}
