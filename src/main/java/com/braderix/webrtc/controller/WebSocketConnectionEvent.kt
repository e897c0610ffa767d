/*
 * Records the connect, disconnect and start timestamps, plus an optional error message, for one
 * WebSocket connection.
 */
package com.braderix.webrtc.controller

data class WebSocketConnectionEvent(
    var id: Int = 0,
    var startTime: Long = 0L,
    var connectedTime: Long = 0L,
    var disconnectedTime: Long = 0L,
    var errorMsg: String? = null
) {

}
