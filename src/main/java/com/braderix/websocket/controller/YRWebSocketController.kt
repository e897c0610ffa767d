/*
 * Bridges middle-service requests to WebSocket connections keyed by an identifier string, keeping
 * all state in one process-wide singleton. connect validates parameters, stores a WebSocketModel
 * and hands a WsConnectionModel to YRWebSocketManager, while disconnect drops both. Listener
 * registration stores listeners per protocol in a YRMultiplesListen and, once per identifier, a
 * dispatch lambda that dispatchConnectionEvent or dispatchMessageEvent invokes; that lambda then
 * fans out on the main thread to every listener of the protocol. sendMessage writes JSON text over
 * the socket when a connection is live, and otherwise posts the data through the middle-service
 * network route in sendByHttps.
 */
package com.braderix.websocket.controller

import android.content.Context
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.braderix.websocket.middleservice.YRWebSocketServiceUtil
import com.braderix.websocket.tools.runOnMainThread
import com.braderix.websocket.wswraper.WsConnectionModel

/**
 * Being an object, every map below is shared by all callers for the life of the process.
 */
object YRWebSocketController {

    private val logTag = YRWebSocketManager.logTag(
        YRWebSocketController::class.java.simpleName
    )

    /**
     * Holds listeners grouped by protocol name; each dispatch lambda reads it when an event fires,
     * so listeners added later are still reached.
     */
    private val multiListener = YRMultiplesListen()

    /**
     * One lambda per identifier; the protocol name captured by the first registration stays in it,
     * and later registrations for the same identifier with another protocol do not replace it.
     */
    private val connectionCallbacks = linkedMapOf<String, ((String, String, Map<String, Any?>?) -> Unit)>()
    /**
     * Same one-per-identifier rule as connectionCallbacks, applied to incoming message data.
     */
    private val messageCallbacks = linkedMapOf<String, ((String, Any?) -> Unit)>()

    /**
     * Identifier to model; isConnected reads isActive from the entry here, so a missing entry
     * always counts as not connected.
     */
    private val webSocketModels = linkedMapOf<String, WebSocketModel>()


    /**
     * Removing before inserting moves a reused key to the end of the linked map; a plain put on an
     * existing key would keep its old position.
     */
    fun putModel(key: String, webSocketModel: WebSocketModel) {
        if (key.isEmpty()) return
        // 连接时先删除，再添加
        removeModel(key)
        webSocketModels[key] = webSocketModel
    }


    fun hasModel(key: String): Boolean {
        return key.isNotEmpty() && webSocketModels.containsKey(key)
    }

    /**
     * The callback reports only whether the connection was handed to the manager: true is sent
     * right after YRWebSocketManager.connect, before any socket is open.
     */
    fun connect(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        YRLog.e(logTag, "-->> connect parameters $parameters")
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val url = DataFormatUtil.parseParamAsString(parameters, "url")
        // Unlike the values below, timeout gets no default, so a missing or zero value is passed
        // on as 0 ms.
        val connectTimeout = DataFormatUtil.parseParamAsInt(parameters, "timeout")
        val headers = DataFormatUtil.parseParamAsMap(parameters, "header")
        val isSupportHttp = DataFormatUtil.parseParamAsBoolean(parameters, "isSupportHttp")
        var pingInterval = DataFormatUtil.parseParamAsInt(parameters, "pingInterval")
        var retryCount = DataFormatUtil.parseParamAsInt(parameters, "retryCount")
        var retryInterval = DataFormatUtil.parseParamAsInt(parameters, "retryInterval")

        // 默认值
        if (pingInterval <= 0) pingInterval = 5
        // Only clamps negatives: a retryCount of -3 becomes 0, and 0 stays 0.
        if (retryCount <= 0) retryCount = 0
        // Intervals are given in seconds; an unset retryInterval becomes 5, later multiplied to
        // 5000 ms.
        if (retryInterval <= 0) retryInterval = 5

        if (identifier.isEmpty() || url.isEmpty() || YRActivityManager.application == null) {
            callback(false)
            return
        }
        // ws协议模型
        val webSocketModel = WebSocketModel()
        webSocketModel.identifier = identifier
        webSocketModel.isSupportHttp = isSupportHttp
        // Stored before the manager connects, so isConnected stays false until the model reports
        // itself active.
        putModel(identifier, webSocketModel)
        // Seconds become milliseconds here: timeout 10 gives 10000L and pingInterval 5 gives
        // 5000L, while retryInterval stays Int, so 5 gives 5000.
        val connectionModel = createConnectionModel(
            YRActivityManager.application!!,
            identifier = identifier,
            url = url,
            connectTimeout = connectTimeout * 1000L,
            pingInterval = pingInterval * 1000L,
            retryCount = retryCount,
            retryInterval = retryInterval * 1000,
            headers = headers,
        )
        YRWebSocketManager.connect(connectionModel)
        callback(true)
    }

    /**
     * Copies each argument onto a new WsConnectionModel built with the given context.
     */
    fun createConnectionModel(
        context: Context,
        identifier: String,
        url: String,
        connectTimeout: Long,
        pingInterval: Long,
        retryCount: Int,
        retryInterval: Int,
        headers: Map<String, Any?>?
    ): WsConnectionModel {
        val connectionModel = WsConnectionModel(context)
        connectionModel.identifier = identifier
        connectionModel.url = url
        connectionModel.headers = headers
        connectionModel.connectTimeout = connectTimeout
        connectionModel.pingInterval = pingInterval
        connectionModel.retryCount = retryCount
        connectionModel.retryInterval = retryInterval
        return connectionModel
    }

    /**
     * 断开连接
     */
    fun disconnect(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        YRLog.e(logTag, "-->> disconnect parameters $parameters")
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        if (identifier.isEmpty()) {
            callback(false)
            return
        }
        removeModel(identifier)
        YRWebSocketManager.disconnect(identifier)
        callback(true)
    }


    /**
     * Empty keys are ignored, matching putModel.
     */
    fun removeModel(key: String) {
        if (key.isNotEmpty() && webSocketModels.containsKey(key)) {
            webSocketModels.remove(key)
        }
    }

    /**
     * The outcome is reported to the "scCallBack_" listener in parameters through
     * invokeListenResponse, not to the listener being registered.
     */
    fun addConnectionListener(
        protocol: Map<String, Any?>?,
        parameters: Map<String, Any?>?,
        callbackHandler: Any?,
        listener: YRMiddleServiceListener?
    ) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val protocolName = YRWebSocketServiceUtil.getProtocolName(protocol)
        if (identifier.isEmpty() || protocolName.isEmpty() || callbackHandler == null || listener == null) {
            invokeListenResponse(
                parameters,
                YRMiddleService.errorParametersResponse("")
            )
            return
        }
        multiListener.addListen(protocolName, callbackHandler, listener)
        invokeListenResponse(parameters, YRMiddleService.okResponse(true))

        // The dispatch lambda is created only once per identifier, so repeated registrations just
        // add listeners to multiListener.
        if (connectionCallbacks[identifier] != null) {
            return
        }
        // The listener list is looked up when the event fires, not when this lambda is created.
        connectionCallbacks[identifier] = { id, event, extra ->
            // 在主线程通知该协议的所有监听者
            runOnMainThread {
                val response = YRMiddleService.okResponse(
                    mapOf("identifier" to id, "state" to event, "data" to extra)
                )
                multiListener.getListens(protocolName)?.forEach { invokeListener(it, response) }
            }
        }
    }

    /**
     * Only the handler's entry in multiListener is removed; the identifier's dispatch lambda stays
     * and keeps serving any remaining listeners.
     */
    fun removeConnectionListener(
        protocol: Map<String, Any?>?,
        parameters: Map<String, Any?>?,
        callbackHandler: Any?,
        listener: YRMiddleServiceListener?
    ) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val protocolName = YRWebSocketServiceUtil.getProtocolName(protocol)
        if (identifier.isEmpty() || protocolName.isEmpty() || callbackHandler == null || listener == null) {
            invokeListenResponse(
                parameters,
                YRMiddleService.errorParametersResponse("")
            )
            return
        }
        multiListener.removeListen(protocolName, callbackHandler)
        invokeListenResponse(parameters, YRMiddleService.okResponse(true))
    }

    /**
     * If "scCallBack_" is absent or not a YRMiddleServiceListener, the safe cast yields null and
     * nothing is called.
     */
    fun invokeListenResponse(parameters: Map<String, Any?>?, response: YRMiddleServiceResponse<*>) {
        runOnMainThread {
            invokeListener(parameters?.get("scCallBack_") as? YRMiddleServiceListener, response)
        }
    }

    /**
     * Mirrors addConnectionListener, but the dispatched map carries only identifier and data.
     */
    fun addMessageListener(
        protocol: Map<String, Any?>?,
        parameters: Map<String, Any?>?,
        callbackHandler: Any?,
        listener: YRMiddleServiceListener?
    ) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val protocolName = YRWebSocketServiceUtil.getProtocolName(protocol)
        if (identifier.isEmpty() || protocolName.isEmpty() || callbackHandler == null || listener == null) {
            invokeListenResponse(
                parameters,
                YRMiddleService.errorParametersResponse("")
            )
            return
        }
        multiListener.addListen(protocolName, callbackHandler, listener)
        invokeListenResponse(parameters, YRMiddleService.okResponse(true))
        if (messageCallbacks[identifier] != null) {
            return
        }
        messageCallbacks[identifier] = { id, event ->
            // 在主线程通知该协议的所有监听者
            runOnMainThread {
                val response = YRMiddleService.okResponse(
                    mapOf("identifier" to id, "data" to event)
                )
                multiListener.getListens(protocolName)?.forEach { invokeListener(it, response) }
            }
        }
    }

    fun removeMessageListener(
        protocol: Map<String, Any?>?,
        parameters: Map<String, Any?>?,
        callbackHandler: Any?,
        listener: YRMiddleServiceListener?
    ) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val protocolName = YRWebSocketServiceUtil.getProtocolName(protocol)
        if (identifier.isEmpty() || protocolName.isEmpty() || callbackHandler == null || listener == null) {
            invokeListenResponse(
                parameters,
                YRMiddleService.errorParametersResponse("")
            )
            return
        }
        multiListener.removeListen(protocolName, callbackHandler)
        invokeListenResponse(parameters, YRMiddleService.okResponse(true))
    }


    /**
     * Events for an identifier with no registered lambda are dropped; the lambda itself moves
     * delivery onto the main thread.
     */
    fun dispatchConnectionEvent(identifier: String, event: String, extra: Map<String, Any?>?) {
        connectionCallbacks[identifier]?.invoke(identifier, event, extra)
    }


    fun dispatchMessageEvent(identifier: String, data: Any?) {
        messageCallbacks[identifier]?.invoke(identifier, data)
    }

    /**
     * An empty identifier is passed to the manager unchanged.
     */
    fun getConnectionInfo(parameters: Map<String, Any?>?): Map<String, Any?> {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        return YRWebSocketManager.getConnectionState(identifier)
    }

    /**
     * The callback receives false only when identifier or data is empty; every other path reports
     * true.
     */
    fun sendMessage(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        if (identifier.isEmpty() || data.isEmpty()) {
            callback(false)
            return
        }
        // Text goes over the socket only when a manager exists for the identifier and its
        // connection is active. Otherwise the message falls through to the HTTP post below.
        if (YRWebSocketManager.getManager(identifier) != null) {
            // First check goes through the stored model's isActive state.
            if (isConnected(identifier)) {
                YRWebSocketManager.sendText(
                    identifier,
                    JsonConvertUtil.convertToJson(data).toString()
                )
                callback(true)
                return
            }
            // Second check asks the manager directly, covering a live connection whose model is
            // missing or not marked active.
            val manager = YRWebSocketManager.getManager(identifier)
            if (manager != null && manager.isConnected()) {
                YRWebSocketManager.sendText(
                    identifier,
                    JsonConvertUtil.convertToJson(data).toString()
                )
                callback(true)
                return
            }
        }
        // The HTTP result is discarded and success is reported before the request completes.
        sendByHttps(parameters) { }
        callback(true)
    }

    /**
     * The callback always receives a map with identifier and a data string, on both the
     * invalid-input path and the network paths.
     */
    fun sendByHttps(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        val method = DataFormatUtil.parseParamAsString(data, "method")
        val msgId = DataFormatUtil.parseParamAsString(data, "msg_id")
        // On invalid input msg_id is echoed back as JSON, so the caller can still match the reply
        // to its request.
        if (identifier.isEmpty() || data.isEmpty() || method.isEmpty()) {
            callback(
                mapOf(
                    "identifier" to identifier,
                    "data" to (JsonConvertUtil.convertToJson(mapOf("msg_id" to msgId)) ?: "")
                )
            )
        } else {
            // Sent as the request headers; nothing is ever added to it.
            val extendMap = mutableMapOf<String, Any?>()
            val parameterMap = mutableMapOf<String, Any?>()
            parameterMap["signType"] = "2"
            parameterMap["version"] = "v2"
            parameterMap["hostTag"] = "web_baseurl"
            parameterMap["requestHeaders"] = extendMap

            // atr.set-设备属性（带msg_id）
            // atr.get-设备属性（带msg_id）
            // service.  开头 -设备服务（带msg_id）
            when (method) {
                "atr.set" -> {
                    parameterMap["path"] = "device/attr/set"
                }
                "atr.get" -> {
                    parameterMap["path"] = "device/attr/get"
                }
                else -> {
                    if (method.startsWith("service.", ignoreCase = true)) {
                        parameterMap["path"] = "device/service"
                    }
                }
            }
            parameterMap["requestParam"] = data
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrbusiness/network/post",
                parameterMap
            ) { response ->
                YRLog.e(
                    YRWebSocketController::class.java.name,
                    "-->> debug sendByHttps post code ${response?.code} responsed ${response?.responsed} "
                )
                // Only CODE_OK counts as success; a null response or any other code takes the
                // msg_id echo branch.
                if (response != null && response.code == YRMiddleServiceResponse.CODE_OK) {
                    val responseMap = JsonConvertUtil
                        .convertData(
                            DataFormatUtil.parseString(response.responsed),
                            object : TypeToken<Map<String, Any?>>() {}
                        )
                    // 只有 data 为对象时才转成 json
                    val responseBody = responseMap?.get("data")?.let {
                        JsonConvertUtil.convertToJson(it as? Map<*, *>)
                    }
                    callback(
                        mapOf(
                            "identifier" to identifier,
                            "data" to (responseBody ?: "")
                        )
                    )
                } else {
                    // Same msg_id echo as the invalid-input path, so success and failure replies
                    // have the same shape.
                    callback(
                        mapOf(
                            "identifier" to identifier,
                            "data" to (JsonConvertUtil.convertToJson(mapOf("msg_id" to msgId))
                                ?: "")
                        )
                    )
                }
            }
        }
    }


    /**
     * Forwards the data to the manager's config for that identifier and returns false without
     * calling it when identifier or data is empty.
     */
    fun cacheData(parameters: Map<String, Any?>?): Boolean {
        val identifier = YRWebSocketServiceUtil.getIdentifier(parameters)
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        return if (identifier.isNotEmpty() && data.isNotEmpty()
        ) {
            YRWebSocketManager.updateConfig(identifier, data)
            true
        } else {
            false
        }
    }

    /**
     * 是否已连接
     * @return true:连接中 | false:未连接
     */
    fun isConnected(key: String): Boolean {
        return hasModel(key) && webSocketModels[key]?.isActive() == true
    }

    /**
     * A null listener makes this a no-op.
     */
    fun invokeListener(listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<*>?) {
        listener?.onCall(response)
    }

}
