/*
 * Shared Boolean callback whose body is empty, so the result is discarded.
 */
package com.braderix.xplayer.ui.activity

/** 恢复数据的回调，忽略结果。 */
internal object ResumeDataCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
