/*
 * Builds the device messages of the WebRTC player and sends them through the yrwebsocket middle
 * service. sendCommand and queryAttributes both go through one send, which wraps the payload in a
 * common envelope. The prefix helpers sort incoming method names without regard to case. The send
 * callback reports only whether the send was accepted, not what the device replied.
 */
package com.braderix.webrtc.websocket

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.braderix.webrtc.base.WRConfigureManager
import java.util.UUID

/**
 * The device messages of the WebRTC player over yrwebsocket: commands go out as "service.<cmd>",
 * attribute queries as "atr.get"; replies come back as "response.<cmd>", events as "event.<cmd>".
 */
object WebSocketApi {
    /**
     * The first eight hex characters of a random UUID, fixed for the life of the process.
     */
    private val clientId = UUID.randomUUID().toString().substring(0, 8)

    fun getClientId(): String = clientId

    fun responseName(cmd: String): String = "response.$cmd"

    fun getResponseName(cmd: String): String = responseName(cmd)

    fun getEventName(cmd: String): String = "event.$cmd"

    fun isRequestMethod(method: String): Boolean = method.startsWith("service.", ignoreCase = true)

    fun isEventMethod(method: String): Boolean = method.startsWith("event.", ignoreCase = true)

    fun isStatusMethod(method: String): Boolean = method.startsWith("atr.", ignoreCase = true)

    fun isNotifyMethod(method: String): Boolean = method.startsWith("notify.", ignoreCase = true)

    /**
     * Command replies carry the "response." prefix, so this returns true for them.
     */
    fun isCommandMethod(method: String): Boolean = method.startsWith("response.", ignoreCase = true)

    fun sendCommand(deviceId: String, model: String, msgId: String, cmd: String, param: Any,
                    version: String?, callback: (Map<String, Any>?) -> Unit) {
        send(deviceId, model, "service.$cmd", msgId, param, version, callback)
    }

    fun queryAttributes(deviceId: String, model: String, msgId: String, cmd: Any,
                        version: String?, callback: (Map<String, Any>?) -> Unit) {
        send(deviceId, model, "atr.get", msgId, cmd, version, callback)
    }

    private fun send(deviceId: String, model: String, method: String, msgId: String, data: Any,
                     version: String?, callback: (Map<String, Any>?) -> Unit) {
        // time is Unix seconds, and ver falls back to "1.0" when no version is given.
        val dataMap = mapOf("method" to method, "msg_id" to msgId, "ver" to (version ?: "1.0"), "origin" to 1,
            "time" to System.currentTimeMillis() / 1000L, "uuid" to deviceId, "device_model" to model, "data" to data)
        // identifier is the SDK version from WRConfigureManager, or empty when that is unset.
        val requestMap = mapOf("identifier" to (WRConfigureManager.sdkVersion ?: ""), "data" to dataMap)
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/send", requestMap) {
            // result is true only for code 1000 together with a responsed value that parses as
            // true.
            callback(mapOf("result" to (it.code == 1000 && DataFormatUtil.parseBoolean(it.responsed))))
        }
    }
}
