package com.braderix.xplayer.ui.activity

/**
 * 录制停止时的回调
 */
object RecordingStopCallback : (Boolean) -> Unit {

    /**
     * Ignores the result, so a failed stop gets no handling.
     */
    override fun invoke(result: Boolean) {
    }
}
