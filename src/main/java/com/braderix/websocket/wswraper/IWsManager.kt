package com.braderix.websocket.wswraper

/**
 * One WebSocket connection: connect with retries, send, update its headers, report its state.
 */
interface IWsManager {
    fun startConnect(reason: String)
    fun stopConnect()
    fun sendMessage(text: String): Boolean
    fun updateConfigure(configure: Map<String, Any?>?)
    fun status(): WsStatus
    fun isWorking(): Boolean
    fun isConnected(): Boolean
    fun getWsInfo(): Map<String, Any?>
}
