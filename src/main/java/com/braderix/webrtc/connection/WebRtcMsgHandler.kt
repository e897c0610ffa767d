package com.braderix.webrtc.connection

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.webrtc.websocket.WebSocketApi
import com.braderix.webrtc.websocket.WebSocketHandlerManager

/**
 * Binds one device's websocket handler and routes its incoming messages to callbacks keyed by
 * method name.
 */
class WebRtcMsgHandler(modelId: String, deviceId: String) {

    companion object {

    }

    private var deviceId: String = deviceId
    private var model: String = modelId
    private var tag = WebRtcMsgHandler::class.java.simpleName

    private var messageListener: ((msg: Map<String, Any?>?) -> Unit)? = null

    /**
     *  callback function map
     */
    private val callbacks = mutableMapOf<String, (msg: Map<String, Any?>) -> Unit>()

    init {
        // Must run before addMessageCallback, which attaches its listener to the handler looked up
        // by deviceId.
        WebSocketHandlerManager.createHandler(deviceId, modelId)
        addMessageCallback()
    }

    fun addMessageCallback() {
        // The listener is built once, so removeMessageCallback always detaches the same lambda
        // instance that was added.
        if (messageListener == null) {
            messageListener = listener@{ msg ->
                val uuid = DataFormatUtil.parseParamAsString(msg, "uuid")
                // Only dispatch messages that carry data and belong to this device
                if (msg != null && msg.containsKey("data")
                    && deviceId.isNotEmpty() && uuid.isNotEmpty()
                    && deviceId.equals(uuid, true)
                ) {
                    // Methods outside the checked groups, or without a registered callback, are
                    // dropped without notice.
                    val method = DataFormatUtil.parseParamAsString(msg, "method")
                    if (WebSocketApi.isRequestMethod(method)
                        || WebSocketApi.isEventMethod(method)
                        || WebSocketApi.isStatusMethod(method)
                    ) {
                        // Only the callback registered under this exact method runs.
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
    fun destroy() {
        // Callbacks are cleared first, so a message arriving before the listener is detached
        // reaches no callback.
        callbacks.clear()
        removeMessageCallback()
        // After this, every send method finds no handler through the safe call and its callback
        // never fires.
        WebSocketHandlerManager.removeHandler(deviceId)
    }

    /**
     *  Register message processing result callback
     */
    fun registerCallback(key: String, callback: (Map<String, Any?>) -> Unit) {
        // Empty keys are ignored; registering the same key again replaces the earlier callback.
        if (key.isEmpty()) return
        callbacks[key] = callback
    }

    /**
     *  Send Video call api Request
     */
    fun sendSdpOffer(params: Map<String, Any?>, callback: (action: Any?, result: Any?) -> Unit) {
        // The action callback is a no-op; the caller only hears of a result, always with action
        // true.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSdpOffer(
                params,
                { },
                { result -> callback(true, result) }
            )
    }

    /**
     *  Send Video Candidate api Request
     */
    fun sendIceCandidate(params: Map<String, Any?>, callback: (action: Any?, result: Any?) -> Unit) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendIceCandidate(
                params,
                { },
                { result -> callback(true, result) }
            )
    }

    /**
     *  Send Video Switch api Request
     */
    fun sendSwitchVideo(
        params: Map<String, Any?>,
        callback: (action: Any?, result: Any?, error: Any?) -> Unit
    ) {
        // The response name is passed to the handler with the request; errors arrive as (false,
        // null, error).
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSwitchVideo(
                params,
                { },
                { result -> callback(true, result, null) },
                WebSocketApi.responseName("SwitchResp"),
                { error -> callback(false, null, error) }
            )
    }

    /**
     *  Send Video seek api Request
     */
    fun sendSeekVideo(
        params: Map<String, Any?>,
        callback: (action: Any?, result: Any?, error: Any?) -> Unit
    ) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendSeekVideo(
                params,
                { },
                { result -> callback(true, result, null) },
                WebSocketApi.responseName("SeekResp"),
                { error -> callback(false, null, error) }
            )
    }

    /**
     *  Send Video Close api Request
     */
    fun sendCloseVideo(
        params: Map<String, Any?>,
        actionCallback: (action: Any?) -> Unit,
        callback: (result: Any?, error: Any?) -> Unit
    ) {
        // There is no error callback here, so the error argument is always null.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendClose(
                params,
                { actionCallback(it) },
                { result -> callback(result, null) }
            )
    }

    /**
     *  Send get device Atr Request
     */
    fun sendGetDeviceAtr(deviceId: String, callback: (action: Any?, result: Any?, error: Any?) -> Unit) {
        // The deviceId parameter shadows the property, so the lookup uses the argument rather than
        // this instance's device.
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.getDeviceInfo(
                { result -> callback(true, result, null) },
                { error -> callback(false, null, error) }
            )
    }

    /**
     *  Send get SD video Request
     */
    fun sendGetSDVideo(params: Map<String, Any?>, callback: (action: Any?, result: Any?, error: Any?) -> Unit) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.getLocalVideoTime(
                params,
                { },
                { result -> callback(true, result, null) },
                WebSocketApi.responseName("GetLocalVideoTimeResp"),
                { error -> callback(false, null, error) }
            )
    }

    /**
     *  Send talk
     */
    fun sendTalkAndWaveout(params: Map<String, Any?>, callback: (action: Any?, result: Any?, error: Any?) -> Unit) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendTalkAndWaveout(
                params,
                { },
                { result -> callback(true, result, null) },
                WebSocketApi.responseName("TalkResp"),
                { error -> callback(false, null, error) }
            )
    }

    /**
     *  Send Alarm
     */
    fun sendAlarm(params: Map<String, Any?>, callback: (action: Any?, result: Any?, error: Any?) -> Unit) {
        WebSocketHandlerManager
            .getHandler(deviceId)
            ?.sendAlarmOnOff(
                params,
                { },
                { result -> callback(true, result, null) },
                WebSocketApi.responseName("AlarmOnOff"),
                { error -> callback(false, null, error) }
            )
    }
}
