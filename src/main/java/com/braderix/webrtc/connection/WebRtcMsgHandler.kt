/*
 * Routes one device's incoming websocket messages to callbacks registered by method name, and
 * sends video-call, talk and alarm requests through that device's shared handler. The constructor
 * creates the handler keyed by deviceId and attaches one listener to it. release clears the
 * callbacks, detaches the listener and removes the handler, so sends and dispatch stop working
 * after it. Each send looks the handler up by deviceId and does nothing if none is found. Most
 * sends merge the handler's sent and reply callbacks into one caller callback, which marks the
 * send result with code 1 and the reply with code 2.
 */
package com.braderix.webrtc.connection

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.webrtc.websocket.WebSocketApi
import com.braderix.webrtc.websocket.WebSocketHandlerManager

class WebRtcMsgHandler(modelId: String, deviceId: String) {

    companion object {

    }

    private var deviceId: String = deviceId
    private var model: String = modelId
    private var tag = WebRtcMsgHandler::class.java.simpleName

    /**
     * Kept in a field so that the same instance can later be passed to removeMessageListener.
     */
    private var messageListener: ((msg: Any?) -> Unit)? = null

    /**
     *  callback function map
     */
    private val callbacks = mutableMapOf<String, (msg: Map<String, Any?>) -> Unit>()

    /**
     * The handler must be created first, because addMessageCallback finds it through getHandler;
     * otherwise no listener would be attached.
     */
    init {
        WebSocketHandlerManager.createHandler(deviceId, modelId)
        addMessageCallback()
    }

    /**
     * Builds the listener only once; calling this again after removeMessageCallback reattaches the
     * same instance.
     */
    fun addMessageCallback() {
        if (messageListener == null) {
            messageListener = listener@{ message ->
                val msg = message as? Map<String, Any?>
                // The uuid is compared to deviceId ignoring case, so "ABC" matches "abc"; an empty
                // deviceId or uuid blocks dispatch.
                val uuid = DataFormatUtil.parseParamAsString(msg, "uuid")
                // Only dispatch messages that carry data and belong to this device
                if (msg != null && msg.containsKey("data")
                    && deviceId.isNotEmpty() && uuid.isNotEmpty()
                    && deviceId.equals(uuid, true)
                ) {
                    val method = DataFormatUtil.parseParamAsString(msg, "method")
                    // A message whose method is in none of the five categories is dropped, even if
                    // a callback is registered under that key.
                    if (WebSocketApi.isRequestMethod(method)
                        || WebSocketApi.isEventMethod(method)
                        || WebSocketApi.isStatusMethod(method)
                    ) {
                        callbacks[method]?.invoke(msg ?: mapOf())
                        return@listener
                    }

                    if (WebSocketApi.isNotifyMethod(method)
                        || WebSocketApi.isCommandMethod(method)
                    ) {
                        callbacks[method]?.invoke(msg ?: mapOf())
                        return@listener
                    }
                }
            }
        }

        // If no handler exists for deviceId, the listener is not attached.
        messageListener?.let {
            WebSocketHandlerManager.getHandler(deviceId)?.addMessageListener(it)
        }
    }

    fun removeMessageCallback() {
        messageListener?.let {
            WebSocketHandlerManager.getHandler(deviceId)?.removeMessageListener(it)
        }
    }

    /**
     *  destroy object
     */
    fun release() {
        // Callbacks are cleared before the listener is removed, so a message that arrives in
        // between finds no callback to invoke.
        callbacks.clear()
        removeMessageCallback()
        WebSocketHandlerManager.removeHandler(deviceId)
    }

    /**
     *  Register message processing result callback
     */
    fun registerHandler(key: String, callback: (Map<String, Any?>) -> Unit) {
        // Empty keys are ignored, and registering a key again replaces its earlier callback.
        if (key.isEmpty()) return
        callbacks[key] = callback
    }

    /**
     *  Send result (code 1, with whether it went out) and reply (code 2, false on a timeout) of one request
     */
    private fun sentCallback(callback: (Boolean, Int, Map<String, Any?>) -> Unit): (Map<String, Any>?) -> Unit =
        { callback(DataFormatUtil.parseParamAsBoolean(it, "result"), 1, it ?: mapOf()) }

    /**
     * The first argument is ignored. Success is false when there is no reply or the reply contains
     * "timeout", so {"timeout": true} yields (false, 2, that map).
     */
    private fun replyCallback(callback: (Boolean, Int, Map<String, Any?>) -> Unit): (String, Map<String, Any>?) -> Unit =
        { _, result -> callback(result != null && !result.containsKey("timeout"), 2, result ?: mapOf()) }

    /**
     *  Send Video call api Request
     */
    fun sendSdpOffer(sessionId: String, sdp: String, type: String, trickleIce: Boolean, enableSpeaker: Boolean,
                     enableMic: Boolean, callId: String, callAction: String, callback: (Boolean, Int, Map<String, Any?>) -> Unit) {
        // Packs the arguments under the key names the request carries. The callback can fire
        // twice: with code 1 after sending and with code 2 on the reply.
        val params = mapOf<String, Any>("SessionId" to sessionId, "WebrtcSdp" to sdp, "Type" to type, "TrickleIce" to trickleIce,
            "EnableSpeaker" to enableSpeaker, "EnableMic" to enableMic, "call_id" to callId, "CallAction" to callAction)
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSdpOffer(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }

    /**
     *  Send a Video call api Request built by the caller; the callback gets the send result
     */
    fun sendSdpOffer(params: Map<String, Any?>, callback: (Boolean, Map<String, Any>) -> Unit) {
        // Null values become "" to fit the handler's non-null map type, and the reply is
        // discarded, so only the send result reaches the callback.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSdpOffer(
                params.mapValues { it.value ?: "" },
                { callback(DataFormatUtil.parseParamAsBoolean(it, "result"), it ?: mapOf()) },
                { _, _ -> }
            )
    }

    /**
     *  Send Video Candidate api Request
     */
    fun sendIceCandidate(params: Map<String, Any>, callback: (Boolean, Int, Map<String, Any?>) -> Unit) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendIceCandidate(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }

    /**
     *  Send Video Switch api Request
     */
    fun sendSwitch(
        params: Map<String, Any>,
        callback: (Boolean, Int, Map<String, Any?>) -> Unit
    ) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSwitchVideo(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }

    /**
     *  Send Video seek api Request
     */
    fun sendSeek(
        params: Map<String, Any>,
        callback: (Boolean, Int, Map<String, Any?>) -> Unit
    ) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSeekVideo(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }

    /**
     *  Send Video Close api Request
     */
    fun sendStopVideo(
        params: Map<String, Any>,
        actionCallback: (Boolean) -> Unit,
        callback: (Boolean, Map<String, Any?>) -> Unit
    ) {
        // The send result is reduced to its "result" boolean, and the reply callback drops the
        // code.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendClose(
                params,
                { actionCallback(DataFormatUtil.parseParamAsBoolean(it, "result")) },
                replyCallback { success, _, result -> callback(success, result) }
            )
    }

    /**
     *  Send get device Atr Request; the reply's "data" map is handed on
     */
    fun queryDeviceAtr(deviceId: String, callback: (Boolean, Int, Map<String, Any?>) -> Unit) {
        // This uses the deviceId parameter, not the field, so it may query a different device's
        // handler than this instance dispatches for. Code 1 passes the whole send result, while
        // code 2 passes only the reply's "data" map.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.getDeviceInfo(
                sentCallback(callback),
                replyCallback { success, code, result -> callback(success, code, DataFormatUtil.parseParamAsMap(result, "data")) }
            )
    }

    /**
     *  Send get SD video Request
     */
    fun queryVideoList(params: Map<String, Any>, callback: (Any?) -> Unit) {
        // The send result is ignored. The callback gets the reply, or null if there was no reply
        // or it contains "timeout".
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.getLocalVideoTime(
                params,
                { },
                { _, result -> callback(result?.takeIf { !it.containsKey("timeout") }) }
            )
    }

    /**
     *  Send talk
     */
    fun sendTalk(params: Map<String, Any>, callback: (Boolean, Int, Map<String, Any?>) -> Unit) {
        // Same code 1/code 2 pattern as the other sends, through the talk-and-waveout request.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendTalkAndWaveout(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }

    /**
     *  Send Alarm
     */
    fun sendAlarmCmd(params: Map<String, Any>, callback: (Boolean, Int, Map<String, Any?>) -> Unit) {
        // Same code 1/code 2 pattern, through the alarm on/off request.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendAlarmOnOff(
                params,
                sentCallback(callback),
                replyCallback(callback)
            )
    }
}
