/*
 * Names four connection states as an enum with no fields or methods.
 */
package com.braderix.websocket.wswraper

enum class WsStatus {
    CONNECTED,
    CONNECTING,
    RECONNECT,
    DISCONNECTED
}
