/*
 * Singleton entry point that turns callers' parameter maps into calls on per-device
 * WebRtcConnection objects, held by WebRtcConnectionManager and keyed by deviceId. Most operations
 * parse deviceId, answer false or empty through the callback when no connection exists, and
 * otherwise delegate to the connection. Connecting runs initWebRtc, then connectWebRtc,
 * refreshVideoCall and updateVideoCall; its result handler schedules session refreshes back
 * through addRefreshVideoSessionTask. The refresh timers, per-device connect steps and
 * connect-state callbacks are maps shared inside this object. It also tracks websocket state
 * through the middle-service bus and passes changes to per-device callbacks.
 */
package com.braderix.webrtc.controller

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.braderix.webrtc.base.WRConfigureManager
import com.braderix.webrtc.connection.WebRtcConnection
import com.braderix.webrtc.connection.WebRtcConnectionInitCallback
import com.braderix.webrtc.connection.WebRtcConnectionManager
import com.braderix.webrtc.connection.WebRtcPlayerMergeCallback
import com.braderix.webrtc.repository.WebRtcApi
import com.braderix.webrtc.util.AudioUtil
import com.braderix.webrtc.util.HeadsetPlugReceiver
import com.braderix.webrtc.util.WebRtcDataUtil
import java.io.File
import org.webrtc.Loggable
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory

object WebRtcController {

    private val logTag = WebRtcController::class.java.simpleName

    // 设备、会话刷新延迟任务
    private val refreshTasks: MutableMap<String, Runnable> = mutableMapOf()

    // 连接中和准备好的标记
    private val connectSteps = mutableMapOf<String, Int>()
    /**
     * stepConnecting marks a device whose connectWebRtc is waiting on refreshVideoCall.
     * isConnecting tests only for this value, so both stepReady and an absent entry count as not
     * connecting.
     */
    private val stepConnecting = 1
    /**
     * Stored once refreshVideoCall calls back, whether the call was valid or not, so a later
     * connectWebRtc for the device is allowed again.
     */
    private val stepReady = 2

    // websocket连接状态变化的回调
    private val connectCallbacks: MutableMap<String, ((connected: Boolean) -> Unit)> = mutableMapOf()

    // 主线程，用于处理延迟任务
    private val mainHandler = Handler(Looper.getMainLooper())

    // 耳机插拔监听
    private var headsetReceiver: HeadsetPlugReceiver? = null

    // websocket连接状态，初始为已连接
    var webSocketConnected = true
        /**
         * Written only inside this object: reset in addConnectStateListener and flipped when a
         * state report changes it.
         */
        private set

    // 初始化WebRtc
    fun initWebRtc(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val protocolVersion = DataFormatUtil.parseParamAsInt(parameters, "protocolVersion")
        logDevice(deviceId, "initWebRtc")
        // Both ids are required; an empty one answers false without creating anything.
        if (modelId.isEmpty() || deviceId.isEmpty()) {
            callback(false)
            return
        }
        // The first call for a device creates the connection. When the connection invokes
        // onWebRtcInitEnd, connectWebRtc runs with the same parameters, so the caller's callback
        // reports the connect result rather than the creation.
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            logDevice(deviceId, "initWebRtc init")
            val scParameters = mutableMapOf<String, Any>()
            val scCallBack = object : WebRtcConnectionInitCallback {
                override fun onWebRtcInitEnd() {
                    logDevice(deviceId, "initWebRtc connect")
                    connectWebRtc(parameters) { success -> callback(success) }
                }
            }
            // The application is looked up after the init callback is built. A null application
            // answers false and registers no connection.
            val application = YRActivityManager.getApplication()
            if (application == null) {
                callback(false)
                return
            }
            WebRtcConnectionManager.instance.addConnection(
                deviceId,
                WebRtcConnection(
                    application,
                    modelId,
                    deviceId,
                    "initWebRtc",
                    scCallBack
                )
            )
            // The protocol version is set right after registration, on the connection fetched back
            // from the manager.
            val connection = WebRtcConnectionManager.instance.getConnection(deviceId)
            connection?.updateProtocolVersion(protocolVersion)
        } else {
            logDevice(deviceId, "initWebRtc again")
            // For an existing connection, a connect still in progress answers false. Otherwise the
            // device counts as already set up and answers true without reconnecting.
            if (isConnecting(deviceId)) {
                logDevice(deviceId, "initWebRtc again wait for connection")
                callback(false)
                return
            }
            callback(true)
        }
    }

    // 初始化WebRtc SDK
    fun initWebRtcSDK() {
        // Without an application nothing is initialised and no error is reported.
        val application = YRActivityManager.getApplication() ?: return
        // 初始化webrtc
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions
                .builder(application)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-SendNackDelayMs/20/")
                .setInjectableLogger(
                    object : Loggable {
                        override fun onLogMessage(message: String, severity: Logging.Severity, tag: String) {
                            YRLog.i(tag, message)
                        }
                    },
                    Logging.Severity.LS_INFO
                )
                .createInitializationOptions()
        )
    }

    /**
     * Returns true only while the stored step equals stepConnecting; a device never seen returns
     * false.
     */
    fun isConnecting(deviceId: String): Boolean {
        val value = connectSteps[deviceId] ?: return false
        return value == stepConnecting
    }

    private fun saveConnectStep(deviceId: String, value: Int) {
        connectSteps[deviceId] = value
    }

    // 视频通话流程中包含权限验证
    // callAction: 0 直播, 1 回放, 2 预加载
    @Synchronized
    fun connectWebRtc(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val callAction = DataFormatUtil.parseParamAsInt(parameters, "action")
        val timestamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val webRtcCallAction = callAction
        logDevice(deviceId, "connectWebRtc callAction $callAction webRtcCallAction $webRtcCallAction")
        // @Synchronized guards this check and the write below. The refreshVideoCall callback may
        // run later, outside the lock, so a second call for the same device is rejected until that
        // callback stores stepReady.
        if (isConnecting(deviceId)) {
            logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction init start")
            callback(false)
            return
        }
        saveConnectStep(deviceId,stepConnecting)
        refreshVideoCall(deviceId) { isValid, isUpdated ->
            logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction isValid $isValid isUpdated $isUpdated")
            // The step becomes ready before validity is checked, so a failed refresh also unblocks
            // later attempts.
            saveConnectStep(deviceId,stepReady)
            if (!isValid) {
                callback(false)
                return@refreshVideoCall
            }
            // 在刷新videoCall的时候修改连接
            if (isUpdated) {
                // A new video call was fetched, so a new SDP offer is made for this action
                // whatever the player state. Only live (0) and preload (2) start tracking events
                // here.
                logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction isUpdated $isUpdated")
                if (webRtcCallAction == 0) {
                    EventTrackController.instance.startPlayEvent(deviceId, System.currentTimeMillis())
                } else if (webRtcCallAction == 2) {
                    EventTrackController.instance.startConnectionEvent(
                        deviceId,
                        System.currentTimeMillis(),
                        modelId
                    )
                }
                WebRtcConnectionManager.instance.getConnection(deviceId)?.createSdpOffer(webRtcCallAction, timestamp, scene = "connectWebRtc update")
                // callback(true) is sent right after the offer call, without waiting for any
                // result from it.
                callback(true)
                return@refreshVideoCall
            }
            // The cached video call is still valid: an available player is reused, otherwise it is
            // torn down and renegotiated.
            val connection = WebRtcConnectionManager.instance.getConnection(deviceId)
            logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction playerIsPrepared ${connection?.isPlayerAvailable()}")
            if (webRtcCallAction == 2) {
                // 预加载
                if (connection?.isPlayerAvailable() == true) {
                    logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction prepare")
                    callback(true)
                    return@refreshVideoCall
                }
                logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction prepare start")
                // The result of destroyPlayer is ignored. The preload offer is made in its
                // completion, fetching the connection from the manager again.
                connection?.destroyPlayer { preResult ->
                    EventTrackController.instance.startConnectionEvent(deviceId, System.currentTimeMillis(), modelId)
                    WebRtcConnectionManager.instance.getConnection(deviceId)?.createSdpOffer(2, timestamp, scene = "connectWebRtc prepare")
                    callback(true)
                }
            } else {
                // 播放视频
                if (connection?.isPlayerAvailable() == true) {
                    // An available player only needs the stream switched. Playback goes to
                    // timestamp through startPlayback, live uses startLive, and their results
                    // become the caller's result.
                    logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction play")
                    if (webRtcCallAction == 1) {
                        WebRtcConnectionManager.instance.getConnection(deviceId)?.startPlayback(timestamp) { success -> callback(success) }
                    } else {
                        EventTrackController.instance.startPlayEvent(deviceId, System.currentTimeMillis())
                        WebRtcConnectionManager.instance.getConnection(deviceId)?.startLive { success -> callback(success) }
                    }
                } else {
                    logDevice(deviceId, "connectWebRtc callAction $webRtcCallAction connect and play")
                    // The player is not available: it is torn down first, then an offer is made
                    // with action 1 for playback and 0 otherwise. Any action other than 1 or 2 is
                    // therefore treated as live.
                    connection?.destroyPlayer { preResult ->
                        if (webRtcCallAction == 1) {
                            WebRtcConnectionManager.instance.getConnection(deviceId)?.createSdpOffer(1, timestamp, scene = "connectWebRtc play")
                        } else {
                            EventTrackController.instance.startConnectionEvent(deviceId, System.currentTimeMillis(), modelId)
                            EventTrackController.instance.startPlayEvent(deviceId, System.currentTimeMillis())
                            WebRtcConnectionManager.instance.getConnection(deviceId)?.createSdpOffer(0, timestamp, scene = "connectWebRtc play")
                        }
                        callback(true)
                    }
                }
            }

        }
    }

    // 获取播放界面
    fun createPlayerView(parameters: Map<String, Any?>?): View? {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val protocolVersion = DataFormatUtil.parseParamAsInt(parameters, "protocolVersion")
        logDevice(deviceId, "createPlayerView modelId:" + modelId + " deviceId:" + deviceId + " protocolVersion:" + protocolVersion + " ")
        // Creates a connection without an init callback when none exists, so the view can be
        // requested before initWebRtc. With no application, no connection is created.
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            val application = YRActivityManager.getApplication()
            application?.let {
                WebRtcConnectionManager.instance.addConnection(
                    deviceId,
                    WebRtcConnection(
                        it,
                        modelId,
                        deviceId,
                        "createPlayerView"
                    )
                )
                val connection = WebRtcConnectionManager.instance.getConnection(deviceId)
                connection?.updateProtocolVersion(protocolVersion)
            }
        }
        val connection = WebRtcConnectionManager.instance.getConnection(deviceId)
        // Returns the container of the connection's playerVC, or null when the connection or
        // playerVC is absent.
        return connection?.playerVC?.getPlayerContainer()
    }

    /**
     * Prefixes each log tag with the class name and device id; deviceId "abc" logs under
     * "WebRtcController-abc".
     */
    private fun logDevice(deviceId: String, msg: String) {
        YRLog.i("$logTag-$deviceId", "-->> $msg")
    }

    // 停止播放流，callAction为-1时释放连接
    fun disconnectWebRtc(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val callAction = DataFormatUtil.parseParamAsInt(parameters, "action")
        logDevice(deviceId, "disconnectWebRtc callAction $callAction")
        // When no connection exists, this answers false at once.
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            callback(false)
            return
        }
        // -1 cancels the pending session refresh before releasing, so no scheduled refresh runs
        // against a released connection.
        if (callAction == -1) {
            cancelRefreshVideoSessionTask(deviceId)
            WebRtcConnectionManager.instance.getConnection(deviceId)?.releaseConnection { success -> callback(success) }
        } else {
            // Any other action ends the play event. It answers true at once when the connection
            // state is empty, otherwise it waits for stopLive.
            EventTrackController.instance.stopPlayEvent(deviceId, System.currentTimeMillis())
            val isConnectionStateEmpty = WebRtcConnectionManager.instance.getConnection(deviceId)?.isConnectionStateEmpty() == true
            if (isConnectionStateEmpty) {
                callback(true)
            } else {
                WebRtcConnectionManager.instance.getConnection(deviceId)?.stopLive { success -> callback(success) }
            }
        }
    }

    // 停止播放流
    fun stopPlayer(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            // Calls forceReconnect on the connection and answers true without waiting for its
            // outcome.
            WebRtcConnectionManager.instance.getConnection(deviceId)?.forceReconnect()
            callback(true)
            return
        }
        callback(false)
    }

    // 页面信息传递
    fun dispatchPlayerMessage(parameters: Map<String, Any?>?): Boolean {
        val action = DataFormatUtil.parseParamAsString(parameters, "action")
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            return false
        }
        // An empty action or an empty data map is rejected. true only means both checks passed and
        // handleAction was called on playerVC if present.
        if (action.isEmpty() || data.isEmpty()) {
            return false
        }
        WebRtcConnectionManager.instance.getConnection(deviceId)?.playerVC?.handleAction(action, data)
        return true
    }

    // 按type分发埋点事件
    fun handleEventTrack(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val eventId = DataFormatUtil.parseParamAsString(parameters, "eventId")
        val type = DataFormatUtil.parseParamAsInt(parameters, "type")
        // Maps type codes to EventTrackController calls. 1 and 2 start and stop play time; 3
        // starts a connection event with model, version and protocol; 4 removes it; 5 updates it
        // with 0; 6 records connectType; 7 posts it. 8 to 10 start, stop and update the play
        // event, and 11 records whether state == 1. Unknown types do nothing but still answer
        // true.
        when (type) {
            1 -> {
                EventTrackController.instance.startPlayTimeEvent(deviceId, eventId)
            }

            2 -> {
                EventTrackController.instance.stopPlayTimeEvent(deviceId, eventId)
            }

            3 -> {
                val version = DataFormatUtil.parseParamAsString(parameters, "version")
                val model = DataFormatUtil.parseParamAsString(parameters, "model")
                val protocol = DataFormatUtil.parseParamAsString(parameters, "protocol")
                EventTrackController.instance.startConnectionEvent(
                    deviceId,
                    System.currentTimeMillis(),
                    model,
                    version,
                    protocol
                )
            }

            4 -> {
                EventTrackController.instance.removeConnectionEvent(deviceId)
            }

            5 -> {
                EventTrackController.instance.updateConnectionEvent(
                    deviceId,
                    System.currentTimeMillis(),
                    0
                )
            }

            6 -> {
                // This local type shadows the outer one and holds connectType instead.
                val type = DataFormatUtil.parseParamAsInt(parameters, "connectType")
                EventTrackController.instance.updateConnectionEventOfConnectionInfo(
                    deviceId,
                    type,
                    null
                )
            }

            7 -> {
                EventTrackController.instance.postConnectionEvent(deviceId)
            }

            8 -> {
                EventTrackController.instance.startPlayEvent(deviceId, System.currentTimeMillis())
            }

            9 -> {
                EventTrackController.instance.stopPlayEvent(deviceId, System.currentTimeMillis())
            }

            10 -> {
                EventTrackController.instance.updatePlayEvent(deviceId, System.currentTimeMillis())
            }

            11 -> {
                val state = DataFormatUtil.parseParamAsInt(parameters, "state")
                EventTrackController.instance.updatePlayEvent(deviceId, state == 1)
            }

            else -> {}
        }
        callback(true)
    }

    fun addConnectStateListener(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        // The flag is reset to connected before subscribing, so a first report of any other state
        // counts as a change and notifies callbacks.
        webSocketConnected = true
        val scParameters = mutableMapOf<String, Any>()
        scParameters["identifier"] = (WRConfigureManager.sdkVersion ?: "")
        // The registration result reaches the caller through onInitResponse, while later state
        // pushes arrive in the listening lambda below. The identifier is the SDK version or an
        // empty string.
        scParameters["scCallBack_"] = YRMiddleServiceListener { onInitResponse(callback, it) }
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/add", WebRtcController, scParameters) {
            onConnectStateChanged(it)
        }
    }

    private fun onInitResponse(callback: (success: Boolean) -> Unit, response: YRMiddleServiceResponse<*>?) {
        YRLog.e(logTag, "-->> init scCallBack_ response $response")
        // Only response code 1000 counts as success; a null response gives false.
        callback(response?.code == 1000)
    }

    private fun onConnectStateChanged(response: YRMiddleServiceResponse<*>?) {
        YRLog.i(logTag, "-->> addConnectionCallback response $response")
        if (response == null || response.code != 1000) {
            return
        }
        val result = response.responsed as? Map<String, Any>
        val intValue = DataFormatUtil.parseParamAsString(result, "state")
        if (intValue.isEmpty()) {
            return
        }
        // width is true for both "connected" and "start_connecting", so a connection attempt in
        // progress still counts as connected. Any other non-empty state sets it false.
        val width = DataFormatUtil.parseString(intValue) == "connected"
               || DataFormatUtil.parseString(intValue) == "start_connecting"
        // Callbacks fire only when the flag changes, while the event tracking below runs for every
        // accepted report.
        if (webSocketConnected != width) {
            webSocketConnected = width
            notifyConnectState(width)
        }
        val data = DataFormatUtil.parseParamAsMap(result, "data")
        handleConnectState(intValue, data)
    }

    private fun handleConnectState(state: String, data: Map<String, Any>) {
        // States other than these three are ignored here.
        when (state) {
            "start_connecting" -> {
                EventTrackController.instance.startWebSocketEvent()
            }
            
            "connected" -> {
                EventTrackController.instance.updateWebSocketConnected()
            }
            
            "disconnected" -> {
                val errorMsg = DataFormatUtil.parseParamAsString(data, "errorMsg")
                EventTrackController.instance.updateWebSocketDisconnected(errorMsg)
            }
        }
    }

    private fun notifyConnectState(connected: Boolean) {
        if (connectCallbacks.isEmpty()) {
            return
        }
        // mutableMapOf keeps insertion order, so callbacks run in the order devices registered,
        // one per device.
        connectCallbacks.forEach { (key, callback) ->
            callback(connected)
        }
    }

    fun updateWebSocketConnectState() {
        val scParameters = mutableMapOf<String, Any>()
        scParameters["identifier"] = (WRConfigureManager.sdkVersion ?: "")
        // Polls the current state synchronously with request. It uses the same state rule as
        // onConnectStateChanged but does no event tracking.
        val scCallback = YRMiddleServiceManager.request("yrcx://yrwebsocket/queryinfo", scParameters)
        YRLog.e(logTag, "-->> init updateWebSocketConnectState response $scCallback")
        // A null reply or any code other than 1000 leaves the flag unchanged.
        if (scCallback == null || scCallback.code != 1000) {
            return
        }
        val result = scCallback.responsed as? Map<String, Any>
        val intValue = DataFormatUtil.parseParamAsString(result, "state")
        YRLog.e(logTag, "-->> init updateWebSocketConnectState state $intValue")
        if (intValue.isEmpty()) {
            return
        }
        val width = DataFormatUtil.parseString(intValue) == "connected"
            || DataFormatUtil.parseString(intValue) == "start_connecting"
        YRLog.e(logTag, "-->> init updateWebSocketConnectState webSocketIsConnected $webSocketConnected tmpWebSocketIsConnected $width")
        if (webSocketConnected != width) {
            webSocketConnected = width
            notifyConnectState(width)
        }
    }

    fun waveoutSwitch(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val enableMic = DataFormatUtil.parseParamAsBoolean(parameters, "enableMic")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            // enableMic is passed to enableWaveout, and the connection's result is forwarded.
            WebRtcConnectionManager.instance.getConnection(deviceId)
                ?.enableWaveout(enableMic) { success -> callback(success) }
        } else {
            callback(false)
        }
    }

    fun switchAudioOutput(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val enableSpeaker = DataFormatUtil.parseParamAsBoolean(parameters, "enableSpeaker")
        val enableMic = DataFormatUtil.parseParamAsBoolean(parameters, "enableMic")
        val application = YRActivityManager.getApplication()
        if (application != null) {
            // Both flags false resets audio routing; otherwise applyAudio uses enableSpeaker
            // alone, so enableMic only picks between the two paths. Without an application nothing
            // changes, yet true is still returned.
            if (!enableMic && !enableSpeaker) {
                AudioUtil.resetAudio(application)
            } else {
                AudioUtil.applyAudio(application, enableSpeaker)
            }
        }
        callback(true)
    }

    fun talkSwitch(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val enableSpeaker = DataFormatUtil.parseParamAsBoolean(parameters, "enableSpeaker")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            // enableTalk receives the enableSpeaker flag.
            WebRtcConnectionManager.instance.getConnection(deviceId)
                ?.enableTalk(enableSpeaker) { success -> callback(success) }
        } else {
            callback(false)
        }
    }

    fun talkAndWaveout(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val enableSpeaker = DataFormatUtil.parseParamAsBoolean(parameters, "enableSpeaker")
        val enableMic = DataFormatUtil.parseParamAsBoolean(parameters, "enableMic")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            WebRtcConnectionManager.instance.getConnection(deviceId)
                ?.enableTalkAndWaveout(enableSpeaker, enableMic) { success -> callback(success) }
        } else {
            callback(false)
        }
    }

    fun switchAlarm(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val enableAlarm = DataFormatUtil.parseParamAsBoolean(parameters, "enableAlarm")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            callback(false)
            return
        }
        WebRtcConnectionManager.instance.getConnection(deviceId)
            ?.enableAlarm(enableAlarm) { success -> callback(success) }
    }

    fun postPlayEventTrack(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        // Posts even when no connection exists and always answers true.
        EventTrackController.instance.postPlayEvent(deviceId)
        callback(true)
    }

    fun addPlayerMergeCallback(key: Any, parameters: Map<String, Any?>?, callback: WebRtcPlayerMergeCallback): Boolean {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            return false
        }
        // key identifies the callback for removePlayerMergeCallback. false from either method only
        // means the device has no connection.
        WebRtcConnectionManager.instance.getConnection(deviceId)?.addCallback(key, callback)
        return true
    }

    fun removePlayerMergeCallback(key: Any, parameters: Map<String, Any?>?): Boolean {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            return false
        }
        WebRtcConnectionManager.instance.getConnection(deviceId)?.removeCallback(key)
        return true
    }

    // 查询SD卡录像列表
    fun querySDVideoList(parameters: Map<String, Any?>?, callback: (result: Any?) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            callback(null)
            return
        }
        // The keys sent to the message handler are capitalised and differ from the caller's names.
        val queryParameters = mutableMapOf<String, Any>()
        // toInt keeps the low 32 bits of the Long, so 5000000000 becomes 705032704.
        queryParameters["Start"] = DataFormatUtil.parseParamAsLong(parameters, "timestamp").toInt()
        queryParameters["Duration"] = DataFormatUtil.parseParamAsInt(parameters, "duration")
        queryParameters["Order"] = DataFormatUtil.parseParamAsInt(parameters, "order")
        queryParameters["Limited"] = DataFormatUtil.parseParamAsInt(parameters, "limited")
        WebRtcConnectionManager.instance.getConnection(deviceId)?.getMsgHandler()
            ?.queryVideoList(queryParameters) { result -> callback(result) }
    }

    // 未过期时直接返回，否则重新获取videoCall
    fun refreshVideoCall(
        deviceId: String,
        forceRefresh: Boolean = false,
        closeAble: Boolean = true,
        callback: (isValid: Boolean, isUpdated: Boolean) -> Unit
    ) {
        // No cached model means an immediate fetch. An unexpired model answers (true, false)
        // unless forceRefresh is set. Otherwise, when closeAble is set, a connected player is
        // destroyed before fetching. Every fetch answers (success, true).
        val videoCallModel = WebRtcConnectionManager.instance.getConnection(deviceId)?.connectionModel?.videoCallModel
        if (videoCallModel == null) {
            updateVideoCall(deviceId) { success -> callback(success, true) }
            return
        }
        if (WebRtcConnectionManager.instance.getConnection(deviceId)?.isVideoCallInfoExpired() == false && !forceRefresh) {
            // Answered through mainThread, as the fetch results are in updateVideoCall.
            mainThread { callback(true, false) }
            return
        }
        // The result of destroyPlayer is ignored, and the fetch waits for teardown to finish.
        // forceRefresh = true with closeAble = false refetches and leaves a connected player in
        // place.
        if (closeAble && WebRtcConnectionManager.instance.getConnection(deviceId)?.isPlayerConnected() == true) {
            WebRtcConnectionManager.instance.getConnection(deviceId)?.destroyPlayer { preResult ->
                updateVideoCall(deviceId) { success -> callback(success, true) }
            }
            return
        }
        updateVideoCall(deviceId) { success -> callback(success, true) }
    }

    private fun refreshVideoSession(deviceId: String, sessionId: String, callback: (success: Boolean) -> Unit) {
        val sessionParameters = mutableMapOf<String, Any>()
        sessionParameters["session_id"] = sessionId
        // The result is posted to the main thread as a RefreshVideoSessionResult. That stores the
        // new expiry and, for the current session, schedules the next refresh, forming the refresh
        // loop.
        WebRtcApi.refreshVideoSession(sessionParameters) { result ->
            mainThread(RefreshVideoSessionResult(result, deviceId, sessionId, callback))
        }
    }

    private fun updateVideoCall(deviceId: String, callback: (success: Boolean) -> Unit) {
        val videoCallParameters = mutableMapOf<String, Any>()
        videoCallParameters["device_id"] = deviceId
        logDevice(deviceId, "updateVideoCall videoCall start")
        // UpdateVideoCallResult handles the result on the main thread and schedules the first
        // session refresh when the connection accepts the new model.
        WebRtcApi.updateVideoCall(videoCallParameters) { result ->
            mainThread(UpdateVideoCallResult(result, deviceId, callback))
        }
    }

    // 会话过期前刷新
    internal fun addRefreshVideoSessionTask(deviceId: String, sessionId: String, delayTime: Long) {
        // Empty ids schedule nothing, which ends the loop when a response has no session_id.
        if (deviceId.isEmpty() || sessionId.isEmpty()) {
            return
        }
        // Each device has at most one pending refresh. The earlier task is pulled from the handler
        // first, so rescheduling replaces rather than stacks.
        cancelRefreshVideoSessionTask(deviceId)
        val refreshVideoSessionTask = Runnable {
            // Scheduled refreshes ignore their own result; the chain continues only through
            // RefreshVideoSessionResult.
            refreshVideoSession(deviceId, sessionId, SessionRefreshNoopCallback)
        }
        refreshTasks[deviceId] = refreshVideoSessionTask
        // Handler.postDelayed takes delayTime in milliseconds. Callers derive it with
        // WebRtcDataUtil.refreshDelay from the session expiry.
        mainHandler.postDelayed(refreshVideoSessionTask, delayTime)
    }

    /**
     * Removes the task from both the handler queue and the map. After a task has run, its map
     * entry stays until the next cancel or add replaces it.
     */
    private fun cancelRefreshVideoSessionTask(deviceId: String) {
        if (deviceId.isEmpty()) {
            return
        }
        if (refreshTasks.containsKey(deviceId)) {
            refreshTasks[deviceId]?.let { mainHandler.removeCallbacks(it) }
            refreshTasks.remove(deviceId)
        }
    }

    /**
     * The first registration for a device wins; a later callback for the same id is ignored until
     * removeConnectStateCallback.
     */
    fun addConnectStateCallback(deviceId: String, callback: (connected: Boolean) -> Unit) {
        if (deviceId.isEmpty()) {
            return
        }
        if (!connectCallbacks.containsKey(deviceId)) {
            connectCallbacks[deviceId] = callback
        }
    }

    fun removeConnectStateCallback(deviceId: String) {
        if (deviceId.isEmpty()) {
            return
        }
        if (connectCallbacks.containsKey(deviceId)) {
            connectCallbacks.remove(deviceId)
        }
    }

    fun registerHeadsetReceiver(context: Context) {
        // When AudioUtil supports its own listener, that listener is used and no broadcast
        // receiver is registered.
        if (AudioUtil.isAudioListenerSupported()) {
            AudioUtil.registerAudioListener(context)
            return
        }
        // Any earlier registration is undone first so the receiver is not registered twice; the
        // same receiver instance is reused across calls.
        unregisterHeadsetReceiver(context)
        if (headsetReceiver == null) {
            headsetReceiver = HeadsetPlugReceiver()
        }
        // Listens for wired headset plug, audio-becoming-noisy and Bluetooth headset connection
        // broadcasts; registration errors are swallowed.
        try {
            headsetReceiver?.let {
                val filter = IntentFilter().apply {
                    addAction("android.intent.action.HEADSET_PLUG")
                    addAction("android.media.AUDIO_BECOMING_NOISY")
                    addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                }
                context.registerReceiver(it, filter)
            }
        } catch (e: Exception) {
            // 注册失败时忽略
        }
    }

    fun unregisterHeadsetReceiver(context: Context) {
        // headsetReceiver is kept after unregistering so a later register reuses it. The error
        // thrown for a receiver that is not registered is swallowed.
        val receiver = headsetReceiver ?: return
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // 未注册时忽略
        }
    }

    // 截图保存到path目录
    fun takeSnapshot(parameters: Map<String, Any?>?, callback: (success: Boolean, path: String) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val path = DataFormatUtil.parseParamAsString(parameters, "path")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId) && path.isNotEmpty()) {
            // isDirReady turns false only when creating the File or calling mkdirs throws; that
            // case answers (false, "").
            var isDirReady = true
            try {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (e: Exception) {
                isDirReady = false
            }
            if (!isDirReady) {
                callback(false, "")
                return
            }
            // The name from createFileName with a jpg extension is joined with the platform
            // separator, so "/a/b" becomes "/a/b" + separator + name.
            val filePath = path + File.separator + WebRtcDataUtil.createFileName("jpg")
            // The caller's callback goes straight to captureImage, which supplies both the success
            // flag and the path.
            WebRtcConnectionManager.instance.getConnection(deviceId)?.captureImage(filePath, callback)
            return
        }
        callback(false, "")
    }

    fun seekVideo(parameters: Map<String, Any?>?, callback: (success: Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            callback(false)
            return
        }
        val timestamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        WebRtcConnectionManager.instance.getConnection(deviceId)?.startSeekSDVideo(timestamp) { success -> callback(success) }
    }

    // 录像保存到path目录
    fun startRecordVideo(parameters: Map<String, Any?>?, callback: (success: Boolean, path: String) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val path = DataFormatUtil.parseParamAsString(parameters, "path")
        if (WebRtcConnectionManager.instance.hasConnection(deviceId) && path.isNotEmpty()) {
            // Directory preparation matches takeSnapshot, with an mp4 name. The path handed back
            // comes from startRecording rather than from filePath.
            var isDirReady = true
            try {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (e: Exception) {
                isDirReady = false
            }
            if (!isDirReady) {
                callback(false, "")
                return
            }
            val filePath = path + File.separator + WebRtcDataUtil.createFileName("mp4")
            WebRtcConnectionManager.instance.getConnection(deviceId)
                ?.startRecording(filePath) { success, recordPath -> callback(success, recordPath) }
            return
        }
        callback(false, "")
    }

    fun stopRecordVideo(parameters: Map<String, Any?>?, callback: (success: Boolean, path: String) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (!WebRtcConnectionManager.instance.hasConnection(deviceId)) {
            callback(false, "")
            return
        }
        // The reported path is whatever stopRecording gives, not one built here.
        WebRtcConnectionManager.instance.getConnection(deviceId)
            ?.stopRecording { success, recordPath -> callback(success, recordPath) }
    }

}
