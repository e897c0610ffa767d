/*
 * Boolean callback that does nothing with its argument, for callers needing none.
 */
package com.braderix.yripc.middleservice.manager

internal object WebrtcSettingInfoNoOpCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
