/*
 * Sends device commands and token updates through middle-service websocket routes. The get, set
 * and service helpers only fix the method string and all pass through sendRequest, which builds
 * the envelope and hands the reply to handleSendDataResponse. updateWebsocketToken uses a separate
 * route and its own handler. Other helpers classify and build method names by prefix and generate
 * message ids.
 */
package com.braderix.xplayer.websocket

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.xplayer.base.XpConfigureManager
import java.util.Locale
import java.util.UUID

object WebSocketApi {
    val TAG = WebSocketApi::class.java.name

    /**
     * Success needs both an OK code and a responded value that DataFormatUtil.parseBoolean reads
     * as true.
     */
    private fun handleSendDataResponse(callback: (Boolean) -> Unit, response: YRMiddleServiceResponse<*>) {
        YRLog.debug(TAG, "-->> sendData response $response")
        callback.invoke(response.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(response.responsed))
    }

    /**
     * Unlike sends, only the response code decides success here, and the payload is ignored.
     */
    private fun handleUpdateTokenResponse(callback: (Boolean) -> Unit, response: YRMiddleServiceResponse<*>) {
        YRLog.info(TAG, "-->> updateWebsocketToken response $response")
        callback.invoke(response.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun isAtrPostMethod(method: String): Boolean {
        return method.equals("atr.post", ignoreCase = true)
    }

    /**
     * These prefix checks ignore case, so "EVENT.alarm" counts as an event, while the build
     * helpers below always emit lowercase prefixes.
     */
    fun isEventMethod(method: String): Boolean {
        return method.startsWith("event.", ignoreCase = true)
    }

    fun isResponseMethod(method: String): Boolean {
        return method.startsWith("response.", ignoreCase = true)
    }

    fun isServiceMethod(method: String): Boolean {
        return method.startsWith("service.", ignoreCase = true)
    }

    fun buildEventMethod(cmd: String): String {
        return "event." + cmd
    }

    fun buildResponseMethod(cmd: String): String {
        return "response." + cmd
    }

    // "1" followed by the absolute hash of a random UUID, zero-padded to 15 digits
    fun generateMsgId(): String {
        var msgIdLong = UUID.randomUUID().toString().hashCode()
        msgIdLong = if (msgIdLong < 0) -msgIdLong else msgIdLong
        // Example: a hash of 12345 pads to "000000000012345", which gives the 16-character id
        // "1000000000012345".
        val msgIdSuffix = String.format(Locale.US, "%015d", msgIdLong)
        return "1$msgIdSuffix"
    }
    fun sendGetRequest(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit
    ) {
        sendRequest(deviceId, model, "atr.get", msgId, cmd, version, callback)
    }

    /**
     * The outer map carries the SDK identifier and the inner map carries the envelope. cmd goes in
     * unchanged under the inner "data" key, so each caller chooses its shape.
     */
    fun sendRequest(
        deviceId: String,
        model: String,
        method: String,
        msgId: String,
        cmd: Any,
        version: String,
        callback: (Boolean) -> Unit
    ) {
        val requestMap = mutableMapOf<String, Any?>()
        requestMap["identifier"] = XpConfigureManager.sdkValueN

        val dataMap = mutableMapOf<String, Any?>()
        dataMap["method"] = method
        dataMap["msg_id"] = msgId
        dataMap["ver"] = version
        dataMap["origin"] = 1
        // Converts milliseconds to whole seconds, so 1234567 ms becomes 1234.
        dataMap["time"] = System.currentTimeMillis() / 1000L
        dataMap["uuid"] = deviceId
        dataMap["device_model"] = model
        dataMap["data"] = cmd
        requestMap["data"] = dataMap

        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/send", requestMap) {
            handleSendDataResponse(callback, it)
        }
    }

    fun sendServiceRequest(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: String,
        param: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit
    ) {
        // For cmd "reboot" the method becomes "service.reboot", and param becomes the payload.
        val methodName = "service." + cmd
        sendRequest(deviceId, model, methodName, msgId, param, version, callback)
    }

    fun sendSetRequest(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit
    ) {
        sendRequest(deviceId, model, "atr.set", msgId, cmd, version, callback)
    }

    /**
     * Nests the token and phone code under data.headers, next to the same identifier that
     * sendRequest uses.
     */
    fun updateWebsocketToken(
        token: String,
        phoneCode: String,
        callback: (Boolean) -> Unit
    ) {
        val requestMap = mutableMapOf<String, Any?>()
        requestMap["identifier"] = XpConfigureManager.sdkValueN

        val dataMap = mutableMapOf<String, Any?>()
        val headersMap = mutableMapOf<String, Any?>()
        headersMap["api_token"] = token
        headersMap["phone_code"] = phoneCode
        dataMap["headers"] = headersMap
        requestMap["data"] = dataMap

        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/update_configure", requestMap) {
            handleUpdateTokenResponse(callback, it)
        }
    }
}
