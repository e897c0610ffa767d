/*
 * Empty Boolean callback; calling it has no effect, whatever the result.
 */
package com.braderix.xplayer.ui.activity

/** 日期切换回调，忽略结果。 */
internal object DateSwitchCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
