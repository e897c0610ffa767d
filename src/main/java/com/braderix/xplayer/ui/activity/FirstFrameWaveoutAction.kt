/*
 * Action that logs and then turns waveout on through the activity, but does nothing while the
 * activity's isPause is true.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.logger.xlog.XLogHelper

internal class FirstFrameWaveoutAction(
    private val activity: YRP2PLivePlayerActivity,
) : () -> Unit {

    override fun invoke() {
        if (!activity.isPause) {
            XLogHelper.e(activity.TAG, "-->> waveout after first frame")
            activity.waveoutSwitch(true, callback = WaveoutNoOpCallback)
        }
    }
}
