package com.braderix.websocket.wswraper

/**
 * A failure raised by the wrapper itself (bad url, connection given up), not by the socket.
 */
class WsWrapperException(message: String, cause: Throwable? = null) : Exception(message, cause)
