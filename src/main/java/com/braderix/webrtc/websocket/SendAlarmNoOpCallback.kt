package com.braderix.webrtc.websocket

// Default placeholder callback for optional parameters / 可选参数的默认占位回调
internal object SendAlarmNoOpCallback : (String, Map<String, Any>?) -> Unit {
    /**
     * Does nothing, so replies and timeouts reaching this default are discarded.
     */
    override fun invoke(p1: String, p2: Map<String, Any>?) {
    }
}
