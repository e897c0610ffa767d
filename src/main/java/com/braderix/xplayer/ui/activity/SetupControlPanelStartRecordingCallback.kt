/*
 * Shared Boolean callback whose body is empty, so the result is discarded.
 */
package com.braderix.xplayer.ui.activity

/** 开始录像的回调，忽略结果。 */
internal object SetupControlPanelStartRecordingCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
