/*
 * Tracks requests sent to one device over the shared websocket and routes each incoming reply back
 * to the caller that sent it. Each request gets a fresh message id. Before handing the request to
 * WebSocketApi, service, getAtr and setAtr register a result callback and a ten-second timeout
 * under that id, and service can also register a second callback keyed by a response method plus
 * that id. Incoming messages arrive through the listener registered in init and are filtered by
 * device uuid in notifySendDataResultCallback, which fires and clears the pending entries they
 * match before passing them to the broadcast listeners. A reply cancels its timeout and a timeout
 * removes its callback; setRxAttr and setServiceAttr wrap this flow in Rx observables that map
 * each requested key to a Boolean.
 */
package com.braderix.yripc.websocket

import android.os.Handler
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.google.gson.reflect.TypeToken
import com.braderix.YRCXSDK
import rx.Observable
import rx.Single

/**
 * deviceId is compared against the uuid of every incoming payload, and deviceId and model are sent
 * with every request from the public wrappers.
 */
class WebSocketHandler(var deviceId: String, var model: String) {
    internal val TAG: String = WebSocketHandler::class.java.name
    /**
     * Counts the ids this instance hands out, starting from 0, so the first id ends in "-1".
     */
    private var msgCount: Int = 0 // 消息ID计数

    // 数据解析监听回调通知管理
    private val sendDataResultCallbacks = mutableMapOf<String, (String, Map<String, Any>) -> Unit>()
    /**
     * The outer key is a respKey a caller passed to service, matched against the "method" field of
     * incoming payloads. The inner key is the message id. An entry fires only when both match.
     */
    private val sendDataRespResultCallbacks =
        mutableMapOf<String, MutableMap<String, (String, Map<String, Any>) -> Unit>>()

    // 数据发送超时时间控制回调通知管理
    private val messageHandler = Handler(Looper.getMainLooper()) // 主线程 Handler
    /**
     * Keyed by message id, alongside sendDataResultCallbacks. Each Runnable is also posted on
     * messageHandler, and the same instance must be kept here so that removeCallbacks can cancel
     * it.
     */
    private val sendDataTimeoutRunnable = mutableMapOf<String, Runnable>()
    /**
     * Uses the same two-level keys as sendDataRespResultCallbacks: respKey first, then message id.
     */
    private val sendDataRespTimeoutRunnable =
        mutableMapOf<String, MutableMap<String, Runnable>>() // 超时任务

    // 数据接收解析回调监听解析
    private val receivedDataResultCallbacks = mutableListOf<(Map<String, Any>) -> Unit>()

    /**
     * Builds "ad-" + WebSocketApi.createUUID16() + "-" + the incremented count, so the fifth call
     * on an instance ends in "-5". This id is the only link between a request and its reply.
     */
    private fun createMsgId(): String {
        msgCount++
        return "ad-${WebSocketApi.createUUID16()}-${msgCount}"
    }

    private fun createObservable(
        cmd: Any, block: ((String, Map<String, Any?>) -> Unit) -> Unit
    ): Observable<Map<String, Any>> {
        // The block runs on every subscription, so each subscribe sends a new request. The Single
        // emits once, when the callback handed to block is called, whether by a reply or by a
        // timeout.
        return Single.create<Map<String, Any>> { subscriber ->
            YRLog.instance.log(TAG, "-->> createObservable 001 ")
            block { key, valueMap ->
                YRLog.instance.log(TAG, "-->> createObservable cmd $cmd")
                YRLog.instance.log(TAG, "-->> createObservable key $key valueMap $valueMap")
                // cmd must be a Map, or this cast throws when the result arrives. Every key gets
                // the same Boolean. For cmd {"LedOnOff":1,"CameraOnOff":0}, a reply holding "data"
                // gives true for both keys, while the timeout map, which holds only "timeout",
                // gives false for both.
                val result = (cmd as Map<String, Any>).mapValues { (_, _) ->
                    // 每个请求的属性都以是否返回 data 作为结果
                    valueMap.containsKey("data")
                }
                YRLog.instance.log(TAG, "-->> createObservable key $key resultMap $result")
                subscriber.onSuccess(result)
            }
        }.toObservable()
    }

    private fun createServiceObservable(
        cmd: Any, block: ((String, Map<String, Any?>) -> Unit) -> Unit
    ): Observable<Map<String, Any>> {
        return Single.create<Map<String, Any>> { subscriber ->
            block { key, valueMap ->
                YRLog.instance.log(TAG, "-->> createServiceObservable cmd $cmd")
                YRLog.instance.log(TAG, "-->> createServiceObservable key $key valueMap $valueMap")
                // Success here comes from the reply's "code" field rather than from the presence
                // of "data"; only 1000 counts as true.
                var status = false
                val code = DataFormatUtil.parseParamAsDouble(valueMap, "code").toInt()
                if (code == 1000) {
                    status = true
                } else {
                    status = false
                }
                // cmd is the one-entry map built in setServiceAttr, so the result has a single
                // key, for example {"Reboot"=true} when the code is 1000.
                val result = (cmd as Map<String, Any>).mapValues { (_, _) ->
                    // 每个请求的键都以返回码是否为 1000 作为结果
                    status
                }
                YRLog.instance.log(TAG, "-->> createServiceObservable key $key resultMap $result")
                subscriber.onSuccess(result)
            }
        }.toObservable()
    }

    /**
     * These are the attribute names getDeviceSetting asks for in one getAtr request; the list is
     * passed on as cmd unchanged.
     */
    private fun getAllSettingAttribute(): List<String> {
        val attrList = listOf(
            "ProductName",
            "FirmwareVer",
            "IPAddr",
            "Mac",
            "SerialNumber",
            "Timezone",
            "ImageFlipSw",
            "MotionTrackSw",
            "AudioRecordSw",
            "WhiteLightMode",
            "WhiteLightSw",
            "IrLedMode",
            "CameraOnOff",
            "LedOnOff",
            "NotificationSW",
            "FrequentLocation",
            "MotionDetectSW",
            "MotionDetectZone",
            "MotionDetectZoneSW",
            "MotionDetectCurrentMode",
            "MotionDetectSchedule",
            "SoundDetectSW",
            "SoundDetectCurrentMode",
            "CryDetectSW",
            "SoundDetectSchedule",
            "AlarmRangeTimer",
            "SdCardInfo",
            "LoopRecord",
            "VoiceBroadCastSW",
            "SSID",
            "ChannelNumber",
            "RSSI",
            "OTAStatus",
            "OnlineStatus",
            "HumanDetectSW",
            "HumanDetectCurrentMode",
            "FaceDetectSW",
            "FaceDetectCurrentMode",
            "VehicleDetectSW",
            "VehicleDetectCurrentMode",
            "PackageDetectSW",
            "PackageDetectCurrentMode",
            "AnimalDetectSW",
            "AnimalDetectCurrentMode",
            "DebugStatus",
            "ChargeStatus",
            "BatteryStatus",
            "AmbientTemp",
            "Temperature",
            "LightSW",
            "LightSwSchedule",
        )
        return attrList
    }

    private fun getAllSettingAttribute1(): List<String> {
        val attrList = listOf(
            "FirmwareVer",
        )
        return attrList
    }

    /**
     * Every message the receive listener delivers enters here. The "data" field is a JSON string
     * that is parsed into payloadMap. A payload that passes the uuid check then goes through three
     * stages: the direct-reply match, the response-method match, and finally every broadcast
     * listener, whether or not it matched a request.
     */
    private fun notifySendDataResultCallback(map: Map<String, Any?>?) {
        XLogHelper.instance.e(TAG, "-->> WebSocketHandler notifyPushTopicResultCallback result $map ")
        if (map.isNullOrEmpty()) return
        if (!map.containsKey("data")) return
        val payloadMap = JsonConvertUtil.convertData(
            DataFormatUtil.parseParamAsString(map, "data"),
            object : TypeToken<Map<String, Any>>() {}
        )
        val uuid = DataFormatUtil.parseParamAsString(payloadMap, "uuid")
        // An empty deviceId or an empty uuid drops the message. A handler built with an empty
        // deviceId therefore never completes a request, and every pending request ends by timeout.
        if (deviceId.isEmpty() || uuid.isEmpty() || !deviceId.equals(uuid, ignoreCase = true)) {
            return
        }
        //收到消息删除对应的超时任务
        val msgId = DataFormatUtil.parseParamAsString(payloadMap, "msg_id")
        // Direct replies are matched on msg_id alone. The callback runs first, then its entry and
        // its pending timeout are cleared, so the same id cannot fire twice.
        if (sendDataResultCallbacks.containsKey(msgId)) {
            sendDataResultCallbacks[msgId]?.invoke(msgId, payloadMap ?: emptyMap())
            removeSendDataResultCallback(msgId)
            removeSendDataTimeout(msgId)
        }
        // In the second stage, a payload whose method equals a respKey given to service and whose
        // msg_id matches that request fires respResultCallback. Both stages can fire for one
        // payload.
        val method = DataFormatUtil.parseParamAsString(payloadMap, "method")
        if (sendDataRespResultCallbacks.containsKey(method) && sendDataRespResultCallbacks[method]?.containsKey(msgId) == true) {
            sendDataRespResultCallbacks[method]?.get(msgId)?.invoke(msgId, payloadMap ?: emptyMap())
            removeSendDataRespResultCallback(method, msgId)
            removeSendDataRespTimeout(method, msgId)
        }
        // 遍历所有回调
        receivedDataResultCallbacks.forEach { callback ->
            callback.invoke(payloadMap)
        }
    }

    init {
        // The listener is registered in the constructor, so each instance starts receiving as soon
        // as it is built. release removes it through the matching remove route.
        addMessageCallback()
    }

    fun addConnectionCallback() {
        // Registers with the middle service under the SDK token as identifier. The response is
        // only logged.
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/add", this, mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())) { result ->
            YRLog.instance.log(TAG, "-->> WebSocketHandler addConnectionCallback response $result")
            when (result.code) {
                1000 -> {

                }
                1001 -> {

                }
                1002 -> {

                }
                1003 -> {

                }
                else -> {

                }
            }
        }
    }

    fun removeConnectionCallback() {
        // Uses the same identifier as addConnectionCallback on the remove route. The response is
        // only logged.
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/remove", this, mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())) { result ->
            YRLog.instance.log(TAG, "-->> WebSocketHandler removeConnectionCallback response $result")
            when (result.code) {
                1000 -> {

                }
                1001 -> {

                }
                1002 -> {

                }
                1003 -> {

                }
                else -> {

                }
            }
        }
    }

    fun addMessageCallback() {
        // Every message pushed over the websocket comes through here. Only code 1000 passes its
        // responsed value on. A value that is not a Map becomes null, which
        // notifySendDataResultCallback ignores.
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/receivemsg/add", this, mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())) { result ->
            YRLog.instance.log(TAG, "-->> WebSocketHandler addMessageCallback response $result")
            when (result.code) {
                1000 -> {
                    notifySendDataResultCallback(result.responsed as? Map<String, Any>)
                }
                1001 -> {

                }
                1002 -> {

                }
                1003 -> {

                }
                else -> {

                }
            }
        }
    }

    fun removeMessageCallback() {
        // Sends the same identifier as addMessageCallback, so the pair match up. release calls
        // this.
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/receivemsg/remove", this, mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())) { result ->
            YRLog.instance.log(TAG, "-->> WebSocketHandler removeMessageCallback response $result")
            when (result.code) {
                1000 -> {

                }
                1001 -> {

                }
                1002 -> {

                }
                1003 -> {

                }
                else -> {

                }
            }
        }
    }

    //接口调用
    /*************************************************接口调用*************************************************/
    // 数据回调处理
    /**
     * 回调需要在释放对象之前进行取消监听，否则对象不会被释放。
     */
    fun addReceiveDataResultCallback(callback: (Map<String, Any?>) -> Unit) {
        // Lambdas compare by reference here, so the caller must keep the same instance, both to
        // avoid adding it twice and to remove it later.
        if (receivedDataResultCallbacks.contains(callback)) return
        receivedDataResultCallbacks.add(callback)
    }

    fun removeReceiveDataResultCallback(callback: (Map<String, Any?>) -> Unit) {
        if (!receivedDataResultCallbacks.contains(callback)) return
        receivedDataResultCallbacks.remove(callback)
    }

    //addSendDataTimeout addSendDataResultCallback 具有关联操作
    /*************************************************webrtc 流程接口*******************************************/
    fun addSendDataRespTimeout(
        key: String, payloadId: String, callback: (String, Map<String, Any?>) -> Unit,
    ) {
        // service always calls this, but its default respKey is "", so requests without a respKey
        // stop here and register no second timeout.
        if (key.isEmpty() || payloadId.isEmpty()) return
        // 如果当前键不存在，则初始化一个空的 Map
        if (!sendDataRespTimeoutRunnable.containsKey(key)) {
            sendDataRespTimeoutRunnable[key] = mutableMapOf()
        }
        // 在内部 Map 中设置指定 payloadId 的超时任务
        sendDataRespTimeoutRunnable[key]?.set(payloadId, Runnable {
            // The entries are removed before the callback runs, so a reply that arrives after the
            // timeout finds nothing and is ignored. The timeout payload carries "msg_id" so the
            // caller can tell which request expired.
            removeSendDataRespResultCallback(key, payloadId)
            removeSendDataRespTimeout(key, payloadId)
            callback.invoke(payloadId, mapOf("msg_id" to payloadId, "timeout" to true))
        })
        // 如果存在对应的超时任务，则延迟执行
        sendDataRespTimeoutRunnable[key]?.get(payloadId)?.let {
            // The delay is ten seconds on the main looper, so the callback runs on the main
            // thread. This timer is separate from the direct-reply timeout registered under the
            // same id.
            messageHandler.postDelayed(it, 10000L)
        }
    }

    fun removeSendDataRespTimeout(key: String, payloadId: String): Boolean {
        // Returns true on every path, even when nothing was registered, so the result cannot tell
        // a caller whether anything was removed. The inner map stays under key after its last
        // entry goes.
        if (key.isEmpty() || !sendDataRespTimeoutRunnable.containsKey(key)) return true
        if (sendDataRespTimeoutRunnable[key]?.containsKey(payloadId) != true) return true
        sendDataRespTimeoutRunnable[key]?.get(payloadId)?.let {
            messageHandler.removeCallbacks(it)
        }
        sendDataRespTimeoutRunnable[key]?.remove(payloadId)
        return true
    }

    fun addSendDataRespResultCallback(
        key: String, payloadId: String, callback: (String, Map<String, Any?>) -> Unit,
    ) {
        // This is the same early return as in addSendDataRespTimeout. When called from service,
        // the response callback and its timeout are therefore registered or skipped together.
        if (key.isEmpty() || payloadId.isEmpty()) return
        if (sendDataRespResultCallbacks[key] == null) {
            // 如果 key 不存在，初始化一个 section Map
            sendDataRespResultCallbacks[key] = mutableMapOf()
        }
        // A second put with the same key and payloadId replaces the earlier callback.
        sendDataRespResultCallbacks[key]?.put(payloadId, callback)
    }

    fun removeSendDataRespResultCallback(key: String, payloadId: String): Boolean {
        if (key.isEmpty() || !sendDataRespResultCallbacks.containsKey(key)) return true
        if (sendDataRespResultCallbacks[key]?.containsKey(payloadId) != true) return true
        sendDataRespResultCallbacks[key]?.remove(payloadId)
        return true
    }

    fun sendCloseVideo(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        // Passes cmd "Close" with no respKey, so only the direct reply or its timeout reaches
        // resultCallback. sendSdpOffer and sendIceCandidate work the same way.
        service(deviceId, model, "Close", params, callback, resultCallback)
    }

    fun sendSdpOffer(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        service(deviceId, model, "SdpOffer", params, callback, resultCallback)
    }

    fun sendIceCandidate(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        service(deviceId, model, "IceCandidate", params, callback, resultCallback)
    }

    fun sendAlarm(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        // Forwards respKey, so that a later payload whose method equals it and which carries this
        // request's msg_id reaches respResultCallback. With the default "", no such tracking is
        // set up. The other wrappers below follow this pattern with their own cmd names.
        service(
            deviceId, model, "AlarmOnOff", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    fun sendGetSDVideo(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId, model, "GetLocalVideoTime", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    fun sendSeekVideo(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId, model, "Seek", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    fun sendSwitchVideo(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId, model, "Switch", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    fun sendTalkAndWaveout(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId,
            model,
            "Talk",
            params,
            callback,
            resultCallback,
            respKey,
            respResultCallback
        )
    }

    private fun sendServiceCmd(
        cmdKey: String,
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        // Lets setServiceAttr send any cmd name through service. The key passed there becomes both
        // the cmd and the single key of the emitted result.
        service(
            deviceId, model, cmdKey, params, callback, resultCallback, respKey, respResultCallback
        )
    }

    private fun sendSyncTime(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId, model, "SyncTime", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    private fun sendReboot(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId, model, "Reboot", params, callback, resultCallback, respKey, respResultCallback
        )
    }

    private fun sendResetFactory(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        service(
            deviceId,
            model,
            "ResetFactory",
            params,
            callback,
            resultCallback,
            respKey,
            respResultCallback
        )
    }

    //addSendDataTimeout addSendDataResultCallback 具有关联操作
    /*************************************************接口管理***********************************************/
    fun addSendDataTimeout(
        key: String, callback: (String, Map<String, Any?>) -> Unit
    ) {
        // 直接在指定的 key 下设置超时任务
        sendDataTimeoutRunnable[key] = Runnable {
            // The entry is removed before the callback runs. The payload {"timeout"=true} has
            // neither "data" nor "msg_id", so createObservable reads it as false for every key.
            removeSendDataResultCallback(key)
            removeSendDataTimeout(key)
            callback.invoke(key, mapOf("timeout" to true))
        }
        // 如果存在对应的超时任务，则延迟执行
        sendDataTimeoutRunnable[key]?.let {
            // Ten seconds, as for response timeouts. There is no empty-key check here; callers
            // pass a fresh id from createMsgId.
            messageHandler.postDelayed(it, 10000L)
        }
    }

    fun removeSendDataTimeout(key: String): Boolean {
        // Returns true on every path, so the result cannot tell a caller whether a timeout was
        // actually cancelled.
        if (key.isEmpty() || !sendDataTimeoutRunnable.containsKey(key)) return true
        // 移除指定 key 下的超时任务
        sendDataTimeoutRunnable[key]?.let {
            messageHandler.removeCallbacks(it)  // 移除指定的 Runnable 任务
        }
        sendDataTimeoutRunnable.remove(key)
        return true
    }

    fun addSendDataResultCallback(key: String, callback: (String, Map<String, Any?>) -> Unit) {
        // There is no empty-key guard; ids from createMsgId always start with "ad-" and so are
        // never empty.
        sendDataResultCallbacks[key] = callback
    }

    fun removeSendDataResultCallback(key: String): Boolean {
        if (key.isEmpty() || !sendDataResultCallbacks.containsKey(key)) return true
        sendDataResultCallbacks.remove(key)
        return true
    }

    /*************************************************common接口*******************************************/
    fun service(
        deviceId: String,
        model: String,
        cmd: String,
        param: Any,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
        respKey: String = "",
        respResultCallback: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    ) {
        // 增加新消息
        val msgId = createMsgId()
        // 增加新消息监听消息超时回调
        addSendDataTimeout(msgId, resultCallback)
        // The timeout is registered first and the callback second, both before the send, so a
        // reply that comes back quickly already finds its entry.
        addSendDataResultCallback(msgId, resultCallback)
        // 响应消息ID管理
        addSendDataRespTimeout(respKey, msgId, respResultCallback)
        addSendDataRespResultCallback(respKey, msgId, respResultCallback)
        // callback receives the Boolean that WebSocketApi.service reports. The device's reply
        // arrives separately through notifySendDataResultCallback and resultCallback.
        WebSocketApi.service(deviceId, model, msgId, cmd, param) {
            callback.invoke(it)
        }
    }

    fun getAttr(
        cmd: Any, callback: (Boolean) -> Unit, resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        getAtr(deviceId, model, cmd, callback, resultCallback)
    }

    fun getDeviceSetting(
        callback: (Boolean) -> Unit, resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        // Sends every name from getAllSettingAttribute in a single message, so one reply or one
        // timeout covers them all.
        getAtr(
            deviceId, model, getAllSettingAttribute(), callback, resultCallback
        )
    }

    fun getAtr(
        deviceId: String,
        model: String,
        cmd: Any,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        // 增加新消息
        val msgId = createMsgId()
        // 增加新消息监听消息超时回调
        addSendDataTimeout(msgId, resultCallback)
        // getAtr and setAtr register only the direct-reply pair; they take no respKey.
        addSendDataResultCallback(msgId, resultCallback)
        WebSocketApi.getAtr(deviceId, model, msgId, cmd) {
            callback.invoke(it)
        }
    }

    fun setAttr(
        cmd: Any, callback: (Boolean) -> Unit, resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        setAtr(deviceId, model, cmd, callback, resultCallback)
    }

    fun setRxAttr(cmd: Any): Observable<Map<String, Any>> {
        // The setAttr callback is a no-op, so the Observable reflects only the device's reply or
        // the timeout, not the send result.
        return createObservable(cmd) { cb ->
            setAttr(cmd, { }, cb)
        }
    }

    fun setServiceAttr(key: String, params: Map<String, Any?>): Observable<Map<String, Any>> {
        val cmd: MutableMap<String, Any> = mutableMapOf()
        // Wrapping params under key gives createServiceObservable a one-entry map, so the emitted
        // map holds only key.
        cmd[key] = params
        return createServiceObservable(cmd) { cb ->
            sendServiceCmd(key, params, { }, cb)
        }
    }

    fun setAtr(
        deviceId: String,
        model: String,
        cmd: Any,
        callback: (Boolean) -> Unit,
        resultCallback: (String, Map<String, Any?>) -> Unit,
    ) {
        // 增加新消息
        val msgId = createMsgId()
        // 增加新消息监听消息超时回调
        addSendDataTimeout(msgId, resultCallback)
        // Registers the same direct-reply pair as getAtr, under a fresh id, before
        // WebSocketApi.setAtr is called.
        addSendDataResultCallback(msgId, resultCallback)
        WebSocketApi.setAtr(deviceId, model, msgId, cmd) {
            callback.invoke(it)
        }
    }

    fun release() {
        // Undoes the receive registration made in init.
        removeMessageCallback()
    }
}
