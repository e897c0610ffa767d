package com.braderix.websocket.wswraper

import okhttp3.Response
import okio.ByteString

/**
 * Events of a WsManager connection; every method does nothing unless overridden.
 */
open class WrappedWebSocketListener {
    open fun onConnected(response: Response?) {}
    open fun onDisconnected(code: Int, reason: String?) {}
    open fun onConnectFailed(t: Throwable?, response: Response?) {}
    open fun onMessage(text: ByteString?) {}
    open fun onMessage(text: String?) {}
    open fun onClosing(code: Int, reason: String?) {}
    open fun onReconnect(count: Int) {}
}
