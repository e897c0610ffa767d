/*
 * Receives the WebSocket callbacks for one connection key, logs them and forwards connection and
 * text events to YRWebSocketController under that key. Each override calls the superclass method
 * first. Connect failures carry the response code, the error text and the manager's getWsInfo map.
 */
package com.braderix.websocket.controller

import com.mivizo.logger.YRLog
import com.braderix.websocket.wswraper.WrappedWebSocketListener
import com.braderix.websocket.wswraper.WsWrapperException
import okhttp3.Response
import okio.ByteString

class YRWsListener(private val key: String) : WrappedWebSocketListener() {

    private val logTag = YRWebSocketManager.logTag(this::class.java.simpleName)

    override fun onConnected(response: Response?) {
        super.onConnected(response)
        logMessage("onConnected")
        YRWebSocketController.dispatchConnectionEvent(key, "connected", null)
    }


    override fun onDisconnected(code: Int, reason: String?) {
        super.onDisconnected(code, reason)
        logMessage("onDisconnect code $code reason $reason")
        YRWebSocketController.dispatchConnectionEvent(
            key, "disconnected", mapOf(
                "errorMsg" to "${reason ?: ""}"
            )
        )
    }

    override fun onConnectFailed(t: Throwable?, response: Response?) {
        super.onConnectFailed(t, response)
        logMessage("onConnectFailed error $t response ${response?.code}")
        // Dispatches only when there is an HTTP response or a throwable that is not a
        // WsWrapperException; a WsWrapperException alone, or neither value, is logged only.
        if (response != null || (t != null && t !is WsWrapperException)) {
            val failedInfo = buildFailureInfo(
                responseCode = response?.code ?: 0,
                errorMsg = t?.toString() ?: ""
            )
            YRWebSocketController.dispatchConnectionEvent(key, "disconnected", failedInfo)
        }
    }

    override fun onMessage(text: ByteString?) {
        super.onMessage(text)
        // Binary frames are logged but not dispatched.
        logMessage("onMessage \n$text")
    }

    override fun onMessage(text: String?) {
        super.onMessage(text)
        logMessage("responseText \n$text")
        // Null text is sent on as an empty string.
        YRWebSocketController.dispatchMessageEvent(key, text ?: "")
    }

    override fun onClosing(code: Int, reason: String?) {
        super.onClosing(code, reason)
    }

    override fun onReconnect(count: Int) {
        super.onReconnect(count)
    }


    private fun buildFailureInfo(responseCode: Int, errorMsg: String): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["responseCode"] = responseCode
        params["errorMsg"] = errorMsg
        // Looks the manager up by key, so after removeManager the wsInfo is an empty map.
        val info = YRWebSocketManager.getManager(key)?.getWsInfo() ?: emptyMap<String, Any>()
        params["wsInfo"] = info
        return params
    }

    private fun logMessage(msg:String){
        YRLog.i("-->> key $key $msg",logTag)
    }
}
