package com.braderix.xplayer.ui.activity

/**
 * 录制开始时的回调
 */
object RecordingStartCallback : (Boolean) -> Unit {

    /**
     * Ignores the result, so a failed start gets no handling.
     */
    override fun invoke(result: Boolean) {
    }
}
