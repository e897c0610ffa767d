package com.braderix.webrtc.websocket

import android.os.Handler
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.braderix.webrtc.base.WRConfigureManager

/**
 * Handler for WebSocket communication with WebRTC device
 * WebSocket通信处理类
 */
class WebSocketHandler(
    private var deviceId: String,
    private var model: String
) {

    private val tag: String = WebSocketHandler::class.java.name

    // Store callbacks for WebSocket responses
    private val responseCallbacks: MutableMap<String, (String, Map<String, Any>?) -> Unit> =
        mutableMapOf()

    // Store callbacks for method-specific responses
    private val methodCallbacks: MutableMap<String, MutableMap<String, (String, Map<String, Any>?) -> Unit>> =
        mutableMapOf()

    // Message listeners
    private val messageListeners = mutableListOf<(Any?) -> Unit>()



    // Message ID counter for device commands
    private var requestCounter = 0

    // Main thread handler
    private val mainHandler = Handler(Looper.getMainLooper())

    // Request timeout runnable storage
    private val requestTimeouts = mutableMapOf<String, Runnable>()

    // Response timeout runnable storage (method -> msgId -> Runnable)
    private val responseTimeouts = mutableMapOf<String, MutableMap<String, Runnable>>()

    /**
     * Registering here means every handler starts receiving WebSocket messages as soon as it is
     * constructed, before any command is sent.
     */
    init {
        // Register WebSocket message listener / 注册 WebSocket 消息监听
        registerMessageReceiver()
    }

    /**
     * Handler for WebSocket responses
     * WebSocket响应处理回调
     */

    private fun onMessageResponse(res: YRMiddleServiceResponse<*>) {
        YRLog.debug(tag, "-->> addMessageCallback response $res")
        // Only responses with code 1000 are dispatched; any other code is logged above and
        // dropped.
        if (res.code == 1000) {
            // The safe cast yields null when the payload is not a map, and dispatchResponse
            // ignores null.
            val response = res.responsed as? Map<String, Any>
            dispatchResponse(response)
        }

    }




    /**
     * Sends seek video command
     * 发送跳转视频命令
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     * @param respKey Optional response key / 可选的响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun sendSeekVideo(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = {_, _ ->}
    ) {
        sendCommand(deviceId, model, "Seek", params,
            callback, resultCallback, respKey, respResultCallback)
    }

    /**
     * Sends switch video command
     * 发送切换视频命令
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     * @param respKey Optional response key / 可选的响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun sendSwitchVideo(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = {_, _ ->}
    ) {
        sendCommand(deviceId, model, "Switch", params,
            callback, resultCallback, respKey, respResultCallback)
    }

    /**
     * Sends talk and waveout command
     * 发送对讲和波形输出命令
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     * @param respKey Optional response key / 可选的响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun sendTalkAndWaveout(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = {_, _ ->}
    ) {
        sendCommand(deviceId, model, "Talk", params,
            callback, resultCallback, respKey, respResultCallback)
    }

    /**
     * Sends command to device through WebSocket
     * 通过WebSocket向设备发送命令
     * 
     * @param cmd Command type / 命令类型
     * @param param Command parameters / 命令参数
     * @param callback Callback for the send result / 发送结果回调
     * @param resultCallback Callback for the response or timeout / 响应或超时回调
     * @param respKey Optional response key / 可选响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun sendCommand(
        deviceId: String, productModel: String, cmd: String, param: Any,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = {_, _ ->}
    ) {
        // Generate unique message ID / 生成唯一的消息ID
        val msgId = nextPayloadId()

        // The timeout and the callback are registered before WebSocketApi.sendCommand, so a reply
        // that arrives during or right after the send still finds its callback.
        addRequestTimeout(msgId, resultCallback)
        // Store callbacks / 存储回调
        storeResponseCallback(msgId, resultCallback)

        // With an empty respKey both calls return early, so respResultCallback is never invoked,
        // not even on timeout.
        addResponseTimeout(respKey, msgId, respResultCallback)
        registerResultCallback(respKey, msgId, respResultCallback)

        // Call middle service / 调用中间服务
        WebSocketApi.sendCommand(
            deviceId,
            productModel,
            msgId,
            cmd,
            param,
            null,
            { result -> callback(result) }
        )
    }

    /**
     * Passes this handler and the SDK version as the identifier; each received message is routed
     * to onMessageResponse.
     */
    fun registerMessageReceiver() {
        YRMiddleServiceManager.listening(
            "yrcx://yrwebsocket/receivemsg/add",
            this,
            linkedMapOf<String,Any>().apply {
                put("identifier", (WRConfigureManager.sdkVersion ?: ""))
            }

        ) {
            onMessageResponse(res = it)
        }
    }

    // ============== 监听WebSocket的消息 /////////////////////////////////////////////
    fun addMessageListener(listener: (Any?) -> Unit) {
        // Adding the same listener instance twice is a no-op, so each message reaches it at most
        // once.
        if (messageListeners.contains(listener)) {
            return
        }

        this.messageListeners.add(listener)
    }

    fun removeMessageListener(listener: (Any?) -> Unit) {
        if (!messageListeners.contains(listener)) {
            return
        }

        this.messageListeners.remove(listener)
    }
    
    /**
     * Helper methods for managing WebSocket callbacks
     * 管理WebSocket回调的辅助方法
     */
    
    /**
     * Generates next payload ID
     * 生成下一个负载ID
     */
    fun nextPayloadId(): String {
        // The counter only grows for the life of this handler, so ids differ per call; with client
        // id "c1", the third call returns "ad-c1-3".
        requestCounter++
        return "ad-" + WebSocketApi.getClientId() + "-" + requestCounter
    }

    /**
     * Registers result callback
     * 注册结果回调
     */
    fun registerResultCallback(respKey: String, msgId: String, respResultCallback: (String, Map<String, Any>?) -> Unit) {
        // An empty key or id stores nothing, and no method-level reply can be matched for this
        // request.
        if (respKey.isEmpty() || msgId.isEmpty()) {
            return
        }
        if (methodCallbacks[respKey] == null) {
            methodCallbacks[respKey] = mutableMapOf()
        }
        methodCallbacks[respKey]?.set(msgId, respResultCallback)
    }

    /**
     * Stores response callback
     * 存储响应回调
     */
    fun storeResponseCallback(msgId: String, resultCallback: (String, Map<String, Any>?) -> Unit) {
        responseCallbacks[msgId] = resultCallback
    }
    
    /**
     * Adds request timeout
     * 添加请求超时
     */
    fun addRequestTimeout(msgId: String, resultCallback: (String, Map<String, Any>?) -> Unit) {
        val timeoutRunnable = Runnable {
            onRequestTimeout(resultCallback, msgId)
        }
        // The runnable is kept by msgId so removeRequestTimeout can cancel this exact instance
        // when a reply arrives.
        requestTimeouts[msgId] = timeoutRunnable
        requestTimeouts[msgId]?.let {
            // Fires on the main looper after 10 seconds unless removeRequestTimeout cancels it
            // first.
            mainHandler.postDelayed(it, 10000L)
        }
    }

    /**
     * Same as addRequestTimeout but keyed by respKey and then msgId, matching the layout of
     * methodCallbacks.
     */
    fun addResponseTimeout(respKey: String, msgId: String, respResultCallback: (String, Map<String, Any>?) -> Unit) {
        if (respKey.isEmpty() || msgId.isEmpty()) {
            return
        }
        if (responseTimeouts[respKey] == null) {
            responseTimeouts[respKey] = mutableMapOf()
        }
        val timeoutRunnable = Runnable {
            removeResultCallback(respKey, msgId)
            removeResponseTimeout(respKey, msgId)
            onResponseTimeout(respResultCallback, msgId)
        }
        responseTimeouts[respKey]?.set(msgId, timeoutRunnable)
        responseTimeouts[respKey]?.get(msgId)?.let {
            mainHandler.postDelayed(it, 10000L)
        }

    }
    
    /**
     * Request timeout handler
     * 请求超时处理
     */
    private fun onRequestTimeout(resultCallback: (String, Map<String, Any>?) -> Unit, msgId: String) {
        // The payload carries only the timeout flag; the request id is passed as the first
        // argument.
        removeStoredCallback(msgId)
        removeRequestTimeout(msgId)
        resultCallback(msgId, mapOf("timeout" to true))
    }

    /**
     * Response timeout handler
     * 响应超时处理
     */
    private fun onResponseTimeout(respResultCallback: (String, Map<String, Any>?) -> Unit, msgId: String) {
        // Unlike the request timeout, this payload repeats msg_id beside the timeout flag.
        respResultCallback(msgId, mapOf("msg_id" to msgId, "timeout" to true))
    }

    /**
     * Removes response callback
     * 移除响应回调
     */
    fun removeStoredCallback(msgId: String): Boolean {
        // An empty id is treated as success; this method always returns true.
        if (msgId.isEmpty()) {
            return true
        }
        if (responseCallbacks.containsKey(msgId)) {
            responseCallbacks.remove(msgId)
        }
        return true
    }
    
    /**
     * Removes request timeout
     * 移除请求超时
     */
    fun removeRequestTimeout(msgId: String): Boolean {
        if (msgId.isEmpty()) {
            return true
        }
        if (requestTimeouts.containsKey(msgId)) {
            requestTimeouts[msgId]?.let {
                mainHandler.removeCallbacks(it)
            }
            requestTimeouts.remove(msgId)
        }
        return true
    }

    /**
     * Removes response timeout
     * 移除响应超时
     */
    fun removeResponseTimeout(respKey: String, msgId: String): Boolean {
        // Only respKey is checked for emptiness; an unknown or empty msgId simply fails the
        // containsKey test.
        if (respKey.isEmpty()) {
            return true
        }
        if (responseTimeouts.containsKey(respKey) && responseTimeouts[respKey]?.containsKey(msgId) == true) {
            responseTimeouts[respKey]?.get(msgId)?.let {
                mainHandler.removeCallbacks(it)
            }
            responseTimeouts[respKey]?.remove(msgId)
        }
        return true
    }

    /**
     * Removes result callback
     * 移除结果回调
     */
    fun removeResultCallback(respKey: String, msgid: String): Boolean {
        if (respKey.isEmpty()) {
            return true
        }
        if (methodCallbacks.containsKey(respKey) && methodCallbacks[respKey]?.containsKey(msgid) == true) {
            methodCallbacks[respKey]?.remove(msgid)
        }
        return true
    }

    /**
     * Dispatches WebSocket response to appropriate callbacks
     * 分发WebSocket响应到相应的回调
     */
    fun dispatchResponse(response: Map<String, Any>?) {
        // Null or empty responses are ignored without touching any callback or listener.
        if (response == null || response.isEmpty()) {
            return
        }
        
        // Check if response contains data / 检查响应是否包含数据
        if (response.containsKey("data")) {
            // The data field holds a JSON string that is parsed into a map before any lookup.
            val dataString = DataFormatUtil.parseParamAsString(response, "data")
            var dataMap: Map<String, Any>? = JsonConvertUtil.convertData(dataString, object : TypeToken<Map<String, Any>>() {})

            // Verify device ID matches / 验证设备ID是否匹配
            var uuid = DataFormatUtil.parseParamAsString(dataMap, "uuid")
            // Messages for another device are dropped before callbacks and listeners run; the
            // comparison ignores case, and a missing uuid or an empty deviceId lets the message
            // through.
            if (deviceId.isNotEmpty() && uuid.isNotEmpty() &&
                !deviceId.equals(uuid, ignoreCase = true)) {
                return
            }
            
            // Find callback by message ID / 通过消息ID查找回调
            var messageId = DataFormatUtil.parseParamAsString(dataMap, "msg_id")
            // The request callback runs once and is then removed and its timer cancelled, so a
            // later timeout cannot fire for an answered request.
            if (responseCallbacks.containsKey(messageId)) {
                responseCallbacks[messageId]?.invoke(messageId, dataMap ?: emptyMap())
                removeStoredCallback(messageId)
                removeRequestTimeout(messageId)
            }
            
            // Check method callbacks / 检查方法回调
            var method = DataFormatUtil.parseParamAsString(dataMap, "method")
            // A method callback needs both the reply's method to equal the respKey used when
            // sending and the same msg_id.
            if (methodCallbacks.containsKey(method) &&
                methodCallbacks[method]?.containsKey(messageId) == true) {
                methodCallbacks[method]?.get(messageId)?.invoke(messageId, dataMap ?: emptyMap())
                removeResultCallback(method, messageId)
                removeResponseTimeout(method, messageId)
            }

            // Listeners receive every message that passes the device check, including those
            // already handled by the callbacks above.
            messageListeners.forEach {
                it.invoke(dataMap)
            }
        }

    }

    /**
     * Query attributes command
     * 查询属性命令
     * @param cmd Query parameters (list of attributes) / 查询参数（属性列表）
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     */
    fun queryAttributes(
        deviceId: String,
        productModel: String,
        cmd: Any,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit
    ) {
        // Generate unique message ID / 生成唯一的消息ID
        val msgId = nextPayloadId()

        // 添加超时机制
        addRequestTimeout(msgId, resultCallback)
        // Attribute queries register no method-level callback, so only the request callback and
        // its 10-second timeout apply.
        storeResponseCallback(msgId, resultCallback)

        // Call middle service GetAtr API / 调用中间服务的GetAtr接口
        WebSocketApi.queryAttributes(
            deviceId,
            productModel,
            msgId,
            cmd,
            null,
            { result -> callback(result) }
        )
    }

    /**
     * Get device information (firmware version, product name, online status)
     * 获取设备信息（固件版本、产品名称、在线状态）
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     */
    fun getDeviceInfo(
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit
    ) {
        // Query specific attributes: FirmwareVer, ProductName, OnlineStatus
        // 查询指定的属性：固件版本、产品名称、在线状态
        val attributes = listOf(
            "FirmwareVer",
            "ProductName",
            "OnlineStatus"
        )

        // Uses this handler's own deviceId and model rather than caller-supplied values.
        queryAttributes(deviceId, model, attributes, callback, resultCallback)
    }

    /**
     * Send alarm on/off command
     * 发送报警开关命令
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     * @param respKey Optional response key / 可选的响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun sendAlarmOnOff(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = SendAlarmNoOpCallback,
    ) {
        // The default respResultCallback is SendAlarmNoOpCallback, and with the default empty
        // respKey it is never registered.
        sendCommand(deviceId, model, "AlarmOnOff", params,
            callback, resultCallback, respKey, respResultCallback)
    }

    /**
     * Send close command
     * 发送关闭命令
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     */
    fun sendClose(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit
    ) {
        // No respKey is passed, so only the request-level callback and timeout apply.
        sendCommand(deviceId, model, "Close", params,
            callback, resultCallback)
    }

    /**
     * Get local video time
     * 获取本地视频时间
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     * @param respKey Optional response key / 可选的响应键
     * @param respResultCallback Optional method response or timeout callback / 可选的方法响应或超时回调
     */
    fun getLocalVideoTime(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any>?) -> Unit = SendGetSDVideoNoOpCallback,
    ) {
        sendCommand(deviceId, model, "GetLocalVideoTime", params,
            callback, resultCallback, respKey, respResultCallback)
    }

    /**
     * Send ICE candidate info
     * 发送ICE候选信息
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     */
    fun sendIceCandidate(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit
    ) {
        sendCommand(deviceId, model, "IceCandidate", params,
            callback, resultCallback)
    }

    /**
     * Send SDP offer info
     * 发送SDP提议信息
     * @param params Command parameters / 命令参数
     * @param callback Send result callback / 发送结果回调
     * @param resultCallback Response or timeout callback / 响应或超时回调
     */
    fun sendSdpOffer(
        params: Map<String, Any>,
        callback: (Map<String, Any>?) -> Unit,
        resultCallback: (String, Map<String, Any>?) -> Unit
    ) {
        sendCommand(deviceId, model, "SdpOffer", params,
            callback, resultCallback)
    }
    
}
