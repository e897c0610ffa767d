/*
 * Sets reconnectStartTime to zero, then calls reconnect, whatever the success flag says.
 */
package com.braderix.webrtc.connection

internal class WebSocketReconnectCallback(private val connection: WebRtcConnection) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        connection.reconnectStartTime = 0L
        connection.reconnect("websocket connect")
    }
}
