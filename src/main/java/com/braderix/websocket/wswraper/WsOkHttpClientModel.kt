/*
 * Two mutable settings: connect timeout 10 000 and ping interval 5 000 by default.
 */
package com.braderix.websocket.wswraper

data class WsOkHttpClientModel(
    var connectTimeout: Long = 10 * 1000L,
    var pingInterval: Long = 5 * 1000L
)
