/*
 * Callback for timer-driven session refreshes that discards the success flag.
 */
package com.braderix.webrtc.controller

object SessionRefreshNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // 定时刷新会话无需处理结果
    }
}
