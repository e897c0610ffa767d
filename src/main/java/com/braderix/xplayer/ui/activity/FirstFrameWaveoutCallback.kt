/*
 * Switches waveout on after the first frame unless the activity is paused, with an empty
 * completion callback.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.logger.YRLog

internal class FirstFrameWaveoutCallback(private val activity: YRLivePlayerActivity) : () -> Unit {
    override fun invoke() {
        if (!this.activity.isPause) {
            YRLog.e(this.activity.TAG, "-->> waveout after first frame")
            this.activity.waveoutSwitch(true) { }
        }
    }
}
