package com.braderix.xplayer.ui.activity

import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.isFavoriteDevice

/**
 * The dialog's flag is ignored; only the reset state captured at construction matters.
 */
class PlaySpeedDialogListener(
    private val playSpeedIsReset: Boolean,
    private val activity: YRP2PPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Audio output is switched back on only for a favourite device after a speed reset while
        // playback is not paused; otherwise nothing happens.
        if (playSpeedIsReset && XpConfigureManager.isFavoriteDevice(activity.deviceUuid) && !activity.isPause) {
            XLogHelper.e(activity.TAG, "-->> waveout p2p after reset play speed")
            // Only the first flag and the callback are passed; the other flags keep their defaults
            activity.waveoutSwitch(true) { PlaySpeedDialogCallback(it) }
        }
    }
}
