package com.braderix.xplayer.ui.activity

/**
 * 开始播放回调
 */
object StartPlayLiveCallback : (Boolean) -> Unit {

    /**
     * Ignores the result, so a failed start gets no handling.
     */
    override fun invoke(result: Boolean) {
    }
}
