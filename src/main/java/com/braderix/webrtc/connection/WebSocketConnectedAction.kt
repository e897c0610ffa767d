/*
 * Runs on a websocket connection event. When connected, it calls refreshDeviceAtr. If the player
 * is also not connected, it then resets the connection for this device. When the flag is false,
 * nothing happens.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class WebSocketConnectedAction(private val isConnected: Boolean, private val connection: WebRtcConnection) : () -> Unit {
    override fun invoke() {
        if (isConnected) {
            connection.refreshDeviceAtr()
        }
        // Reconnect the player if it is not connected yet.
        if (isConnected && !connection.isPlayerConnected()) {
            XLogHelper.e(connection.getLogTag(), "-->> addWebSocketConnectionCallback reconnect")
            // Reconnecting happens only later, when the reset calls WebSocketReconnectCallback.
            connection.resetBeforeReconnect(connection.deviceId, false, callback = WebSocketReconnectCallback(connection))
        }
    }
}
