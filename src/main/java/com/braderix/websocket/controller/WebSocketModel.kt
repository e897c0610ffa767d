package com.braderix.websocket.controller

/**
 * What YRWebSocketController keeps per connection identifier.
 */
class WebSocketModel {
    var identifier: String = ""
    var isSupportHttp: Boolean = false

    /**
     * True while the socket of this identifier is open.
     */
    fun isActive(): Boolean {
        return YRWebSocketManager.getManager(identifier)?.isConnected() == true
    }
}
