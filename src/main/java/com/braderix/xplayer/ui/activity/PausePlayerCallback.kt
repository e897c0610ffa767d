/*
 * Shared Boolean callback whose body is empty, so the result is discarded.
 */
package com.braderix.xplayer.ui.activity

/** 播放器暂停的回调，忽略结果。 */
internal object PausePlayerCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
