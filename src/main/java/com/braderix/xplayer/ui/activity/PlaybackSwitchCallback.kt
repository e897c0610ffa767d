/*
 * Shared Boolean callback whose body is empty, so the result is discarded.
 */
package com.braderix.xplayer.ui.activity

/** 回放切换的回调，忽略结果。 */
internal object PlaybackSwitchCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
