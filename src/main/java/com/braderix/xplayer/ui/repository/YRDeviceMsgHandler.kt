/*
 * Routes one device's websocket messages to subscribers keyed by method name. Construction
 * registers a handler for deviceId and model, then attaches one listener that keeps only messages
 * for this device and looks up the subscriber by the message's "method". release drops the
 * subscribers and detaches the listener; until it runs, the listener stays on the handler.
 */
package com.braderix.xplayer.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xplayer.websocket.WebSocketApi
import com.braderix.xplayer.websocket.WebSocketHandlerManager

// 设备消息处理
class YRDeviceMsgHandler(private var deviceId: String, private var model: String) {
    private val TAG = this::class.java.simpleName

    /**
     * Kept so that the same lambda instance can be detached in removeMessageCallback.
     */
    private var receivedDataResultCallback: ((message: Any?) -> Unit)? = null
    /**
     * Holds one callback per key, so adding under an existing key replaces it.
     */
    private val subscribeCallbacks = linkedMapOf<String, (data: Map<String, Any?>) -> Unit>() // cmd/name = callback

    init {
        WebSocketHandlerManager.register(deviceId, model)
        addMessageCallback()
    }

    private fun addMessageCallback() {
        if(receivedDataResultCallback == null) {
            // Dispatches only map messages that have a "data" key and whose uuid matches deviceId
            // ignoring case, e.g. "AB12" matches "ab12". Methods of the four checked kinds go to
            // the subscriber whose key equals the method string, and all other methods are
            // dropped.
            receivedDataResultCallback = { message ->
                val data = message as? Map<String, Any?>
                val uuid = DataFormatUtil.parseParamAsString(data, YR_PLATFORM_PARAM_KEY_UUID)
                if(data?.containsKey("data") == true && deviceId.isNotEmpty() && uuid.isNotEmpty() && deviceId.equals(uuid, true)) {
                    val method = DataFormatUtil.parseParamAsString(data, "method")
                    if(WebSocketApi.isServiceMethod(method) || WebSocketApi.isEventMethod(method) || WebSocketApi.isResponseMethod(method)) {
                        subscribeCallbacks[method]?.invoke(data)
                    } else if (WebSocketApi.isAtrPostMethod(method)) {
                        subscribeCallbacks[method]?.invoke(data)
                    }
                }
            }
        }

        // If no handler is found, the listener is never attached and no message arrives.
        receivedDataResultCallback?.run {
            WebSocketHandlerManager.getHandler(deviceId)?.addListener(this)
        }
    }

    private fun removeMessageCallback() {
        receivedDataResultCallback?.run {
            WebSocketHandlerManager.getHandler(deviceId)?.removeListener(this)
        }
    }

    /**
     * @description: 添加消息回调 主要用于消息的分发
     * @param key 回调key
     * @param callback 回调
     */
    fun addSubscribeCallback(key: String, callback: (data: Map<String, Any?>) -> Unit) {
        if(key.isEmpty())
            return

        subscribeCallbacks[key] = callback
    }

    /**
     * @description: 释放资源
     */
    fun release() {
        subscribeCallbacks.clear()
        removeMessageCallback()
    }

    /**
     * @description: 移除对应callback
     * @param key 回调key
     */
    fun removeSubscribeCallback(key: String) {
        if(key.isEmpty() || !subscribeCallbacks.containsKey(key))
            return

        subscribeCallbacks.remove(key)
    }
}
