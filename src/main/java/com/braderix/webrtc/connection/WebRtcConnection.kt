/*
 * Drives one device's WebRTC video session. The constructor builds the player view controller, EGL
 * context, PeerConnectionFactory, WebRtcConnectionDelegate (holder of the peer connection and
 * tracks) and WebRtcMsgHandler, then listens for network and WebSocket changes. createSdpOffer
 * stamps a fresh callId and sends the offer, and the registered handlers accept answers, remote
 * candidates and status reports only when SessionId and call_id match. The string in
 * connectionState gates live and playback switching, audio control and the failure, WebSocket and
 * device-online reconnect triggers, and reconnects are spaced by a 15-second window plus a posted
 * retry task. releaseConnection must come last, since released turns reconnect into a no-op.
 */
package com.braderix.webrtc.connection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.base.utils.network.NetWorkManager
import com.mivizo.logger.YRLog
import com.braderix.webrtc.bean.WebRtcConnectionModel
import com.braderix.webrtc.bean.WebRtcConnectionOption
import com.braderix.webrtc.bean.WebRtcIceModel
import com.braderix.webrtc.controller.EventTrackController
import com.braderix.webrtc.controller.WebRtcController
import com.braderix.webrtc.util.WebRtcDataUtil
import com.braderix.webrtc.websocket.WebSocketApi
import java.math.BigInteger
import kotlin.jvm.internal.Ref
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStats
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioUtils

/**
 * modelId goes only to WebRtcMsgHandler and scene only to initWebRtc's log; callback hears
 * onWebRtcInitEnd after the whole init block, so every lateinit field is set by then.
 */
class WebRtcConnection constructor(
    context: Context,
    modelId: String,
    deviceId: String,
    scene : String = "",
    callback: WebRtcConnectionInitCallback? = null
) {
    private lateinit var webrtcMsgHandler : WebRtcMsgHandler
    /**
     * Null until the first updateConnectionState call; isConnectionStateEmpty reports that, and
     * the WebSocket listener acts only once a state exists or a call is under way.
     */
    private var connectionState: String? = null
    /**
     * Replaced only by updateConnectionModel; its videoCallModel supplies the session id, expiry,
     * ICE servers and timeout settings.
     */
    var connectionModel: WebRtcConnectionModel? = null
        private set
    private var callStartTime = 0L
    /**
     * Start of the current reconnect attempt; isReconnecting treats the 15 s after it as busy, and
     * a finished connection state zeroes it to reopen the window.
     */
    internal var reconnectStartTime = 0L
    internal lateinit var playerVC: WetRtcPlayerViewController
        private set
    private lateinit var rootEglBase: EglBase
    /**
     * Previous bytesReceived total seen by queryStats, so each report is a difference;
     * createSdpOffer zeroes it for a new call.
     */
    private var lastBytesReceived = 0L
    /**
     * Requested audio flags: enableSpeaker drives localAudioTrack and audio recording, enableMic
     * drives remoteAudioTrack and audio playout, as enableTracks and the talk methods apply them.
     */
    private var enableSpeaker = false
    private var enableMic = false
    /**
     * Set after a model update, a connected state or a reconnect; createSdpOffer rebuilds a
     * disposable peer connection only while it is set, and createPeerConnection clears it.
     */
    private var needRecreate = false
    /**
     * First recorder timestamp and the last whole play time computed from it; startRecording
     * zeroes both so a new recording counts from its own first timestamp.
     */
    private var baseTimestamp = 0L
    private var lastPlayTime = 0L
    /**
     * Set by checkReconnectOnFailed; while the state is still start, isPlayerAvailable turns it
     * into a timeout state.
     */
    private var connectionTimeout = false
    /**
     * Passed to setProtocolCapabilities each time a peer connection is created, so
     * updateProtocolVersion must come before createPeerConnection to take effect.
     */
    private var protocolVersion = 0
    private var TAG = ""
    /**
     * At most one retry is pending: addReconnectTask removes the previous runnable before posting
     * a new one.
     */
    private var reconnectTask: Runnable? = null
    /**
     * Set by releaseConnection; reconnect and its refresh callback check it so nothing restarts
     * after release.
     */
    private var released = false
    /**
     * 15000 ms serves both as the busy window of isReconnecting and as the delay of the posted
     * retry.
     */
    private val reconnectDelay = 15 * 1000L
    /**
     * Remembers call action, playback timestamp and offer options so reconnect and
     * replayOnConnected can repeat the last request.
     */
    private var callModeOption = WebRtcConnectionOption()

    /**
     * Main-looper handler used only for the reconnect runnable, so that runnable can later be
     * removed by reference.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * True once a model with a session id has been accepted; the talk, switch, seek, alarm and
     * stop commands answer false without one.
     */
    val hasSessionId: Boolean get() = sessionId.isNotEmpty()
    val sessionId: String get() = connectionModel?.videoCallModel?.session_id ?: ""
    /**
     * Listeners keyed by whatever key the caller passes to addCallback; adding with an existing
     * key replaces the listener, and each event is fanned out to all of them.
     */
    internal val callbacks: MutableMap<Any, WebRtcPlayerMergeCallback> = mutableMapOf()
    /**
     * Assumed online until an atr.post event or refreshDeviceAtr says otherwise;
     * checkReconnectOnFailed does nothing while it is false.
     */
    private var deviceOnline = true
    private lateinit var peerConnectionFactory: PeerConnectionFactory
    /**
     * Regenerated for each offer that is actually sent; replies and events carrying another
     * call_id are dropped by isCallIdValid.
     */
    internal var callId = ""
        private set
    internal lateinit var connectionDelegate: WebRtcConnectionDelegate
        private set
    /**
     * Empty means no recording; the record status callbacks report whatever path is stored here.
     */
    private var recordingPath = ""
    /**
     * Initialised to empty first; the init block below runs after it in declaration order and
     * copies the constructor value in.
     */
    internal var deviceId = ""
        private set

    /**
     * Order matters: playerVC must exist before initWebRtc calls initRenderer on it, and
     * initWebRtc creates connectionDelegate, which the message handlers registered next read.
     */
    init {
        // deviceId here is the constructor parameter, since the property is still empty at this
        // point.
        TAG = this::class.java.simpleName + "-" + deviceId
        this.deviceId = deviceId
        initPlayerVC(context)
        initWebRtc(context, scene)
        initWetRtcMsgHandler(modelId, deviceId, callback)
        addNetworkChangeCallback()
        addWebSocketConnectionCallback(deviceId)
        callback?.onWebRtcInitEnd()
    }

    /**
     * Forwards view events to every registered listener: first frame, loading while inactive, and
     * timestamps, with each timestamp also starting a stats query so listeners get the bytes
     * received since the previous query.
     */
    private fun initPlayerVC(context: Context) {
        playerVC = WetRtcPlayerViewController(context)
        playerVC.deviceId = deviceId
        playerVC.callback = object : WebRtcPlayerVCCallback {
            override fun onPlayerReady() {
                EventTrackController.updatePlayEvent(deviceId, System.currentTimeMillis())
                callbacks.forEach {
                    it.value.onReceiveFirstFrame()
                }
            }

            override fun onActiveChanged(active: Boolean) {
                EventTrackController.updatePlayEvent(deviceId, active)
                callbacks.forEach {
                    // Loading is shown whenever the player is not active, hence the negation.
                    it.value.onLoading(!active)
                }
            }

            override fun onTimestamp(timeStamp: Long) {
                callbacks.forEach {
                    it.value.onTimestampChanged(timeStamp)
                }
                queryStats {
                    YRLog.info(TAG, "-->> onTimestampChanged bytesReceived $it")
                    callbacks.forEach { callback -> callback.value.onBitRateChanged(it) }
                }
            }
        }
    }

    /**
     * The EGL base is created first because the decoder factory, the encoder factory and the
     * renderer all take its eglBaseContext.
     */
    private fun initWebRtc(context: Context, scene : String) {
        YRLog.info(TAG, "-->> initWebRtc scene $scene")
        rootEglBase = EglBase.create()

        // WebRTC
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        // WebRTC's own echo canceller, gain control and noise suppressor are selected before the
        // audio device module is built.
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)

        val adm = JavaAudioDeviceModule.builder(context)
            .createAudioDeviceModule()
        val options = PeerConnectionFactory.Options()
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setAudioDeviceModule(adm)
            .setVideoDecoderFactory(
                DefaultVideoDecoderFactory(
                    rootEglBase.eglBaseContext
                )
            )
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    rootEglBase.eglBaseContext,
                    /* enableIntelVp8Encoder= */false,
                    /* enableH264HighProfile= */true
                )
            )
            .createPeerConnectionFactory()
        playerVC.initRenderer(rootEglBase.eglBaseContext)
        // The delegate receives this factory; releaseConnection disposes the factory only after
        // the delegate has closed its peer connections.
        connectionDelegate = WebRtcConnectionDelegate(deviceId, peerConnectionFactory)
    }

    /**
     * Registers handlers by message name for device attribute posts, the SDP answer reply, ICE
     * candidate events and status reports. The call-related handlers read SessionId and call_id
     * from the data map and return early when they do not match the current call.
     */
    private fun initWetRtcMsgHandler(
        modelId: String,
        deviceId: String,
        callback: WebRtcConnectionInitCallback?
    ) {
        webrtcMsgHandler = WebRtcMsgHandler(modelId, deviceId)
        webrtcMsgHandler.registerHandler("atr.post") { resultDataMap ->
            handleDeviceOnOffLine(resultDataMap)
        }
        webrtcMsgHandler.registerHandler(WebSocketApi.getResponseName("SdpAnswer")) { resultDataMap ->
            val dataMap = DataFormatUtil.parseParamAsMap(resultDataMap, "data")
            val sessionId = DataFormatUtil.parseParamAsString(dataMap, "SessionId")
            val sdpAnswer = DataFormatUtil.parseParamAsString(dataMap, "WebrtcSdp")
            val sdpAnswerCallId = DataFormatUtil.parseParamAsString(dataMap, "call_id")
            YRLog.info(TAG, "-->> initWetRtcMsgHandler sdp answer resultParams $dataMap")
            // Answers for an earlier session or offer are ignored, so a late reply cannot
            // overwrite a newer call.
            if (!isSessionIdValid(sessionId) || !isCallIdValid(sdpAnswerCallId)) {
                return@registerHandler
            }
            // Call ids the delegate has marked as failed are ignored even when they still match.
            if (connectionDelegate.isFailedCallId(sdpAnswerCallId)) {
                return@registerHandler
            }
            // Ret defaults to 1, so an answer without Ret is handled as a failure, just like any
            // non-zero Ret.
            var sdpAnswerRet = 1
            if (dataMap.containsKey("Ret")) {
                sdpAnswerRet = DataFormatUtil.parseParamAsDouble(dataMap, "Ret").toInt()
            }
            YRLog.info(TAG, "-->> initWetRtcMsgHandler sdp answer sdpAnswerRet $sdpAnswerRet")
            // 失败
            if (sdpAnswerRet != 0) {
                connectionDelegate.peerConnection?.setSdpAnswerFail(sdpAnswerRet)
                // Passing true makes checkReconnectOnFailed treat this as a timeout, so it
                // reconnects even if the peer state does not read failed yet, provided the device
                // is online.
                checkReconnectOnFailed(true, "sdpAnswer fail")
                return@registerHandler
            }
            // Each observer callback passes the connection's callId, as read when the callback
            // fires, to runWithChecking, while the observer itself was built with the callId of
            // this answer.
            connectionDelegate.peerConnection?.setRemoteSdpAnswer(object : ConnectionSdpObserver("setRemoteDescription", deviceId, sdpAnswerCallId) {
                override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                    runWithChecking(this@WebRtcConnection.callId, InitWetRtcMsgHandlerCreateSuccess(this@WebRtcConnection))
                }

                override fun onSetSuccess() {
                    runWithChecking(this@WebRtcConnection.callId, InitWetRtcMsgHandlerSetSuccess(this@WebRtcConnection))
                }

                override fun onCreateFailure(error: String?) {
                    runWithChecking(this@WebRtcConnection.callId, InitWetRtcMsgHandlerCreateFailure(this@WebRtcConnection))
                }

                override fun onSetFailure(error: String?) {
                    runWithChecking(this@WebRtcConnection.callId, InitWetRtcMsgHandlerSetFailure(this@WebRtcConnection))
                }
            }, sdpAnswer)
            // These run right after the remote description is handed over, without waiting for the
            // observer's result.
            connectionDelegate.setAnswered(true)
            connectionDelegate.stopCall()
        }
        webrtcMsgHandler.registerHandler(WebSocketApi.getEventName("IceCandidate")) { resultDataMap ->
            val dataMap = DataFormatUtil.parseParamAsMap(resultDataMap, "data")
            val sessionId = DataFormatUtil.parseParamAsString(dataMap, "SessionId")
            val candidateCallId = DataFormatUtil.parseParamAsString(dataMap, "call_id")
            YRLog.info(
                TAG,
                "-->> initWetRtcMsgHandler candidate event resultParams $dataMap"
            )
            if (!isSessionIdValid(sessionId) || !isCallIdValid(candidateCallId)) {
                return@registerHandler
            }
            if (connectionDelegate.isFailedCallId(candidateCallId)) {
                return@registerHandler
            }
            YRLog.info(
                TAG,
                "-->> initWetRtcMsgHandler candidate event offerIsAnswered ${connectionDelegate.isConnected()}"
            )
            val sdpMid = DataFormatUtil.parseParamAsString(dataMap, "WebrtcSdpMid")
            val sdpMLineIndex = DataFormatUtil.parseParamAsDouble(dataMap, "WebrtcSdpMLineIndex").toInt()
            val sdpCandidate = DataFormatUtil.parseParamAsString(dataMap, "WebrtcCandidate")
            val number = DataFormatUtil.parseParamAsDouble(dataMap, "Number").toInt()
            val iceCandidate = IceCandidate(sdpMid, sdpMLineIndex, sdpCandidate)
            // Before the delegate reports a connection, candidates go to the delegate's own
            // addIceCandidate rather than straight to the peer connection; only the direct path
            // passes the Number field.
            if (connectionDelegate.isConnected()) {
                connectionDelegate.peerConnection?.addIceCandidate(iceCandidate, number)
            } else {
                connectionDelegate.addIceCandidate(iceCandidate)
            }
        }

        webrtcMsgHandler.registerHandler(WebSocketApi.getEventName("ReportStatus")) { resultDataMap ->
            val dataMap = DataFormatUtil.parseParamAsMap(resultDataMap, "data")
            val sessionId = DataFormatUtil.parseParamAsString(dataMap, "SessionId")
            YRLog.e(TAG, "-->> initWetRtcMsgHandler report status resultParams $dataMap")
            if (!isSessionIdValid(sessionId)) {
                return@registerHandler
            }
            val status = DataFormatUtil.parseParamAsDouble(dataMap, "status").toInt()
            val timeStamp = DataFormatUtil.parseParamAsDouble(dataMap, "Timestamp").toLong()
            val pts = DataFormatUtil.parseParamAsDouble(dataMap, "PTS").toLong()
            // Status 0 counts only when the key is really present; 2 and 3 are reported only while
            // the stored call action is playback (1).
            if (dataMap.containsKey("status") && status == 0) {
                // Listeners are told the device timestamp first, then
                // InitWetRtcMsgHandlerSyncTimestamp receives the timestamp and PTS wrapped in
                // Ref.LongRef holders.
                mainThread {
                    YRLog.info(TAG, "-->> initWetRtcMsgHandler report status timestamp $timeStamp pts $pts")
                    callbacks.forEach {
                        it.value.onTimestampChanged(timeStamp)
                    }
                }
                mainThread(InitWetRtcMsgHandlerSyncTimestamp(this@WebRtcConnection, Ref.LongRef().apply { element = timeStamp }, Ref.LongRef().apply { element = pts }))
            } else if (status == 2 && callModeOption.callAction == 1) {
                callbacks.forEach {
                    it.value.onReceivePlaybackDamagedFile()
                }
            } else if (status == 3 && callModeOption.callAction == 1) {
                callbacks.forEach {
                    it.value.onReceivePlaybackFinish()
                }
            }
        }
    }

    /**
     * Acts only on a real change of online status for this device. Example: with deviceOnline
     * true, OnlineStatus 1 returns at the equality check; 0 flips it to false, and a later 1 flips
     * it back and, with a session id and no connected state, forces the expiry to 0 and
     * reconnects.
     */
    private fun handleDeviceOnOffLine(dataMap: Map<String, Any?>) {
        YRLog.info(TAG, "-->> handleDeviceOnOffLine dataMap $dataMap")
        val uuid = DataFormatUtil.parseParamAsString(dataMap, "uuid")
        YRLog.e(TAG, "-->> handleDeviceOnOffLine online uuid $uuid")
        if (uuid.isEmpty() || deviceId != uuid) {
            return
        }
        val data = DataFormatUtil.parseParamAsMap(dataMap, "data")
        if (!data.containsKey("OnlineStatus")) {
            return
        }
        val online = DataFormatUtil.parseParamAsDouble(data, "OnlineStatus").toInt() == 1
        YRLog.info(TAG, "-->> handleDeviceOnOffLine uuid $uuid online $online deviceOnline $deviceOnline")
        if (deviceOnline == online) {
            return
        }
        YRLog.info(TAG, "-->> handleDeviceOnOffLine uuid $uuid online $online state $connectionState")
        deviceOnline = online
        if (deviceOnline && hasSessionId && !isPlayerConnected()) {
            // Forcing expired to 0 lets updateConnectionModel accept any following model whose
            // expired is above 0.
            updateExpiredTime(sessionId, 0L, true)
            reconnect(scene = "online")
        }
    }

    /**
     * An empty id never matches, even when the current session id is also empty.
     */
    fun isSessionIdValid(sessionId: String) : Boolean {
        return sessionId.isNotEmpty() && this.sessionId == sessionId
    }

    /**
     * Same rule for call ids: empty never matches.
     */
    fun isCallIdValid(callId: String) : Boolean {
        return callId.isNotEmpty() && callId == this.callId
    }

    /**
     * Accepts a model only when no expiry is stored yet or the new expiry is strictly later, and
     * only if it carries a videoCallModel. Example: stored 1000, new 1000 is rejected; new 1200 is
     * stored, ICE servers are rebuilt and any live peer connection gets the new configuration.
     */
    fun updateConnectionModel(model: WebRtcConnectionModel?) : Boolean {
        YRLog.e(TAG, "-->> updateConnectionModel connectionModel ${JsonConvertUtil.convertToJson(model)}")
        val modelExpired = connectionModel?.videoCallModel?.expired
        val updateAble = modelExpired == null || (modelExpired < (model?.videoCallModel?.expired ?: 0L))
        if (!updateAble || model?.videoCallModel == null) {
            return false
        }
        this.connectionModel = model
        // Entries without an iceurl are dropped by createIceServers.
        val iceUrlsList = createIceServers(model.videoCallModel?.user_ices ?: listOf())
        // 配置 ICE 服务器地址
        val rtcConfig = PeerConnection.RTCConfiguration(iceUrlsList)
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
        rtcConfig.keyType = PeerConnection.KeyType.RSA
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        rtcConfig.disableIPv6OnWifi = false
        rtcConfig.disableIpv6 = false
        YRLog.e(TAG, "-->> updateConnectionModel connectionModel setConfiguration peerConnection is null ${connectionDelegate.peerConnection == null}")
        // The result of setConfiguration is only logged; the model is kept even when there is no
        // peer connection to configure.
        val updateIsSuccess = connectionDelegate.peerConnection?.setConfiguration(rtcConfig) ?: false
        // Marks the peer connection for rebuilding at the next createSdpOffer that finds it
        // disposable.
        needRecreate = true
        debugLogInfo("updateConnectionModel")
        YRLog.e(TAG, "-->> updateConnectionModel connectionModel setConfiguration peerConnection end updateIsSuccess $updateIsSuccess")
        playerVC.sessionId = sessionId
        return updateAble
    }

    /**
     * Changes the expiry only for the current session, and only upward unless forceUpdate is set.
     * Example: with 500 stored, 400 is ignored; with forceUpdate true it is written, which is how
     * handleDeviceOnOffLine resets it to 0.
     */
    fun updateExpiredTime(sessionId: String, expiredTime: Long, forceUpdate: Boolean = false) {
        val updateAble = if (
            isSessionIdValid(sessionId)) {
            val modelExpired = connectionModel?.videoCallModel?.expired ?: 0L
            (expiredTime > modelExpired || forceUpdate)
        } else {
            false
        }
        YRLog.e(TAG, "-->> updateConnectionModel $sessionId expiredTimeUpdateAble $updateAble")
        debugLogInfo("updateConnectionModel expiredTime")
        if (updateAble) {
            connectionModel?.videoCallModel?.expired = expiredTime
        }
    }

    fun updateProtocolVersion(protocolVersion: Int) {
        YRLog.e(TAG, "-->> updateProtocolVersion protocolVersion $protocolVersion")
        this.protocolVersion = protocolVersion
    }

    fun updateConnectionState(scene: String, state: String) {
        YRLog.info(TAG, "-->> updateConnectionState scene $scene state $state")
        connectionState = state
    }

    /**
     * Receives peer connection state from the delegate and stores it as a string in
     * connectionState, clears the reconnect window on terminal states, then through mainThread
     * notifies listeners and either replays the last action or checks for a reconnect.
     */
    private fun handleOnIceConnectionChange(state: PeerConnection.PeerConnectionState?) {
        YRLog.info(TAG, "-->> handleOnIceConnectionChange state $state")
        if (state == PeerConnection.PeerConnectionState.DISCONNECTED) {
            // The first-frame reset goes through mainThread(500L) and happens only if the state
            // still reads disconnected then, so a quick recovery keeps the current frame.
            mainThread(500L) {
                if (isPlayerDisconnected()) {
                    playerVC.resetFirstFrame(callModeOption.callAction, callId)
                }
            }
        }
        updateConnectionState(
            "OnIceConnectionChange",
            WebRtcDataUtil.convertConnectionState(state)
        )
        // Once connected, the next offer must rebuild the peer connection instead of reusing it.
        if (isPlayerConnected()) {
            needRecreate = true
        }
        // Zeroing reconnectStartTime ends the 15 s busy window so the next reconnect can start at
        // once; the pending retry is dropped only on connected or failed, and stays for
        // disconnected or complete.
        if (isConnectionFinished()) {
            reconnectStartTime = 0L
            if (isPlayerFailed() || isPlayerConnected()) {
                removeReconnectTask()
            }
        }
        // Exceptions thrown while replaying or checking for a reconnect are caught and logged.
        mainThread {
            notifyPlayerState(sessionId, deviceId, WebRtcDataUtil.convertConnectionState(state))
            try {
                YRLog.e(TAG, "-->> handleOnIceConnectionChange playerIsConnected ${isPlayerConnected()} playerIsFailed ${isPlayerFailed()} ")
                if (isPlayerConnected()) {
                    replayOnConnected()
                } else if (isPlayerFailed()) {
                    checkReconnectOnFailed(false, "onConnectionFailed")
                }
            } catch (e : Exception) {
                YRLog.e(TAG, "-->> handleOnIceConnectionChange e $e")
            }
        }
    }

    /**
     * Repeats the last startLive (action 0) or startPlayback (action 1, with its stored timestamp)
     * once connected; action 2 and other values do nothing.
     */
    private fun replayOnConnected() {
        YRLog.info(TAG, "-->> replayOnConnected playerIsConnected ${isPlayerConnected()} callAction ${callModeOption.callAction}")
        if (!isPlayerConnected()) {
            return
        }
        when (callModeOption.callAction) {
            0 -> startLive {}
            1 -> startPlayback(callModeOption.timeStamp) {}
        }
    }

    /**
     * Stores the timeout flag for isPlayerAvailable, then reconnects through mainThread(1000L)
     * only if the device is online and either the state is failed or timeout is true. Example:
     * online, state connecting and timeout false returns without reconnecting.
     */
    internal fun checkReconnectOnFailed(timeout : Boolean = false, type : String = "fail") {
        YRLog.e(TAG, "-->> checkReconnectOnFailed fail timeout $timeout type $type deviceOnline $deviceOnline connectionTimeout $connectionTimeout")
        connectionTimeout = timeout
        if (!deviceOnline) {
            return
        }
        if (!isPlayerFailed() && !timeout) {
            return
        }
        mainThread(1000L) {
            reconnect(
                scene = "on fail"
            )
        }
    }

    /**
     * Writes a multi-line dump of session, expiry, state, call action, audio flags and the model
     * as JSON to the error log.
     */
    fun debugLogInfo(scene : String) {
        val debugLog = "-->> debugLogInfo $scene begin \n" +
                "sessionId $sessionId \n" +
                "playerVideoCallInfoExpired valid ${isVideoCallInfoExpired()} \n" +
                "connectState $connectionState \n" +
                "callAction ${callModeOption.callAction} \n" +
                "enableSpeaker $enableSpeaker \n" +
                "enableMic $enableMic \n" +
                "connectionModel ${JsonConvertUtil.convertToJson(connectionModel)} \n" +
                "-->> debugLogInfo $scene end \n"
        YRLog.e(TAG, debugLog)
    }

    /**
     * Servers with a username get that username, the password (empty when null) and a secure TLS
     * certificate policy; others get the bare URL.
     */
    private fun createIceServers(iceModelList: List<WebRtcIceModel>): List<PeerConnection.IceServer> {
        val iceUrlsList = mutableListOf<PeerConnection.IceServer>()
        val effectiveIceList = iceModelList.filter { !it.iceurl.isNullOrEmpty() }
        effectiveIceList.forEach {
            val iceBuilder = if (it.username.isNullOrEmpty()) {
                PeerConnection.IceServer.builder(it.iceurl)
            } else {
                PeerConnection.IceServer.builder(it.iceurl)
                    .setUsername(it.username)
                    .setPassword(it.password ?: "")
                    .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
            }
            iceUrlsList.add(iceBuilder.createIceServer())
        }
        YRLog.e(TAG, "-->> createIceUrls iceServers\n $iceUrlsList")
        return iceUrlsList
    }

    /**
     * On a WebSocket state change, waits through mainThread(1000L), then acts only if connected
     * and a call was under way or a state was recorded: disconnected triggers reconnect directly,
     * failed goes through checkReconnectOnFailed, and other states do nothing.
     */
    private fun addWebSocketConnectionCallback(deviceId: String) {
        WebRtcController.addConnectStateCallback(deviceId) { isConnected ->
            YRLog.e(TAG, "-->> addWebSocketConnectionCallback isConnected $isConnected")
            mainThread(1000L) {
                val checkState = playerIsOnCall() || !isConnectionStateEmpty()
                YRLog.e(TAG, "-->> addWebSocketConnectionCallback isConnected $isConnected checkState $checkState state $connectionState")
                if (!isConnected || !checkState) {
                    return@mainThread
                }
                if (isPlayerDisconnected()) {
                    reconnect(scene = "ws connect")
                } else if (isPlayerFailed()) {
                    checkReconnectOnFailed(false, "onWebSocketConnect fail")
                }
            }
        }
    }

    private fun removeNetworkChangeCallback() {
        NetWorkManager.removeNetworkChangeCallback(this)
    }

    private fun unregisterController(deviceId: String) {
        WebRtcController.removeConnectStateCallback(deviceId)
    }

    /**
     * Registered with this object as key, which removeNetworkChangeCallback uses. A connect event
     * reconnects after mainThread(5000L); connected and disconnected are only forwarded to
     * listeners as a network environment map.
     */
    private fun addNetworkChangeCallback() {
        NetWorkManager.addNetworkChangeCallback(this) { event ->
            YRLog.e(TAG, "-->> network change state $event internet available ${NetWorkManager.isInternetAvailable()}")
            when (event) {
                "connect" -> {
                    mainThread(5000L) {
                        YRLog.e(TAG, "-->> network connect callback")
                        reconnect(scene = "network")
                    }
                }
                "connected", "disconnected" -> {
                    notifyCallbacksData(mapOf("type" to "network", "data" to mapOf("state" to event)))
                }
            }
        }
    }

    private fun clearCallbacks() {
        if (callbacks.isNotEmpty()) {
            callbacks.clear()
        }
    }

    private fun notifyPlayerState(sessionId: String, deviceId : String, state: String) {
        callbacks.forEach {
            it.value.onConnectionChanged(sessionId, deviceId, state)
        }
    }

    private fun notifyCallbacksData(data: Map<String, Any?>) {
        callbacks.forEach {
            it.value.onEnvironmentChanged(data)
        }
    }

    /**
     * Only a successful code 2 reply carrying OnlineStatus updates deviceOnline; unlike
     * handleDeviceOnOffLine it never starts a reconnect.
     */
    fun refreshDeviceAtr() {
        webrtcMsgHandler.queryDeviceAtr(deviceId) { result, code, dataMap ->
            if (result && code == 2 && dataMap.containsKey("OnlineStatus")) {
                deviceOnline = DataFormatUtil.parseParamAsDouble(dataMap, "OnlineStatus").toInt() == 1
                YRLog.e(TAG, "-->> refreshDeviceAtr dataMap $dataMap deviceOnline $deviceOnline")
            }
        }
    }

    /**
     * start, connecting and connected count as on call; timeout, failed, disconnected and complete
     * do not.
     */
    private fun playerIsOnCall() : Boolean {
        YRLog.e(TAG, "-->> playerIsOnCall connectionState $connectionState")
        return connectionState == "start" || connectionState == "connecting" || isPlayerConnected()
    }

    fun isPlayerFailed() : Boolean {
        return connectionState == "failed"
    }

    fun isPlayerDisconnected() : Boolean {
        return connectionState == "disconnected"
    }

    fun isPlayerConnected() : Boolean {
        return connectionState == "connected"
    }

    /**
     * Ready means a render surface and a peer connection exist, whatever the connection state.
     */
    fun isPlayerReady() : Boolean {
        return playerVC.surfaceRenderer != null && connectionDelegate.peerConnection != null
    }

    /**
     * Has a side effect: a state still at start after a timeout is rewritten to timeout, which
     * makes playerIsOnCall false. Example: state start with connectionTimeout true returns false;
     * with connectionTimeout false it returns isPlayerReady().
     */
    fun isPlayerAvailable() : Boolean {
        if (connectionState == "start" && connectionTimeout) {
            updateConnectionState("check timeout", "timeout")
        }
        return isPlayerReady() && playerIsOnCall()
    }

    fun isConnectionStateEmpty() : Boolean {
        return connectionState == null
    }

    private fun isConnectionFinished() : Boolean {
        return isPlayerConnected() || isPlayerDisconnected() || isPlayerFailed() || connectionState == "complete"
    }

    /**
     * A missing model or expiry becomes 0, and the stored value is multiplied by 1000 before
     * WebRtcDataUtil.isExpired judges it.
     */
    fun isVideoCallInfoExpired() : Boolean {
        return WebRtcDataUtil.isExpired((connectionModel?.videoCallModel?.expired ?: 0L) * 1000L)
    }

    /**
     * Applies the stored audio flags, enables video, and attaches the surface renderer as a sink
     * when one exists.
     */
    private fun enableTracks() {
        connectionDelegate.localAudioTrack?.setEnabled(enableSpeaker)
        connectionDelegate.remoteAudioTrack?.setEnabled(enableMic)
        connectionDelegate.videoTrack?.setEnabled(true)
        if (playerVC.surfaceRenderer != null) {
            connectionDelegate.videoTrack?.addSink(playerVC.surfaceRenderer)
        }
    }

    /**
     * Records action 0 first; when not yet connected it answers true at once and leaves the switch
     * to replayOnConnected once the state reaches connected.
     */
    fun startLive(callback: (Boolean) -> Unit) {
        playerVC.showLoading(true, "start live")
        updateCallAction("startLive", 0)
        if (!isPlayerConnected()) {
            callback(true)
            return
        }
        enableTracks()
        sendSwitchCmd(0, 0L) { callback(it) }
    }

    /**
     * Also stores the timestamp, so replayOnConnected and reconnect resume playback at it.
     */
    fun startPlayback(timeStamp: Long, callback: (Boolean) -> Unit) {
        playerVC.showLoading(true, "start playback")
        updateCallAction("startPlayback", 1)
        callModeOption.timeStamp = timeStamp
        if (!isPlayerConnected()) {
            callback(true)
            return
        }
        enableTracks()
        sendSwitchCmd(1, timeStamp) { callback(it) }
    }

    /**
     * Hides loading and stops through stopPlayer, which stores action 2 and sends switch action 2.
     */
    fun stopLive(callback: (Boolean) -> Unit) {
        playerVC.showLoading(false, "stop live")
        stopPlayer { callback(it) }
    }

    /**
     * Starts a new call only when there is no peer connection or the current one can be disposed;
     * otherwise it only logs. Actions 0 and 1 show loading and store that action, 2 leaves the
     * stored action alone, and any other value is stored as 2.
     */
    fun createSdpOffer(callAction: Int, timeStamp: Long = 0L, trickleIce : Boolean = false, codecMode: Int = 1, enableSpeaker : Boolean = false, enableMic : Boolean = false, quality: Int = 1, scene: String = "") {
        YRLog.info(TAG, "-->> createSdpOffer callAction $callAction scene $scene")
        // 根据不同的playType，显示不同的视图
        when (callAction) {
            0 -> {
                playerVC.showLoading(true, "create offer")
                updateCallAction("create offer", 0)
            }
            1 -> {
                playerVC.showLoading(true, "create offer")
                updateCallAction("create offer", 1)
            }
            2 -> {
            }
            else -> {
                updateCallAction("create offer", 2)
            }
        }
        // The timestamp is stored even when no offer is sent, so a later reconnect uses it.
        callModeOption.timeStamp = timeStamp
        if (connectionDelegate.peerConnection == null || connectionDelegate.peerConnection?.canDispose() == true) {
            // The state becomes start before the session and WebSocket checks, so an early return
            // below still leaves it at start.
            updateConnectionState("create offer", "start")
            notifyPlayerState(sessionId, deviceId, "start")
            callStartTime = System.currentTimeMillis()
            connectionTimeout = false
            // Options are saved so reconnect can rebuild the same offer.
            callModeOption.trickleIce = trickleIce
            callModeOption.codecMode = codecMode
            callModeOption.enableSpeaker = enableSpeaker
            callModeOption.enableMic = enableMic
            callModeOption.quality = quality
            // An existing peer connection gets an ICE restart whether or not it is rebuilt below.
            connectionDelegate.peerConnection?.restartIce()
            // Example: an existing disposable connection is reused while needRecreate is false,
            // and is rebuilt after a model update, a connected state or a reconnect.
            val recreatePeerConnection = connectionDelegate.peerConnection == null || (connectionDelegate.peerConnection?.canDispose() == true && needRecreate)
            YRLog.info(TAG, "-->> createSdpOffer callAction $callAction scene $scene recreatePeerConnection $recreatePeerConnection")
            if (recreatePeerConnection) {
                createPeerConnection()
                // Re-applied so the freshly created peer connection receives setCallMode for the
                // current action.
                updateCallAction("create offer", callModeOption.callAction)
            }
            lastBytesReceived = 0
            // The answered flag is cleared and the delegate's call started; the SDP answer handler
            // sets the flag back and calls stopCall.
            connectionDelegate.setAnswered(false)
            connectionDelegate.startCall()
            val sdpMediaConstraints = MediaConstraints()
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true")
            )
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
            )
            // IceRestart asks for fresh ICE credentials in the offer, alongside receiving both
            // video and audio.
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair("IceRestart", "true")
            )
            val checkSessionIdIsNotEmpty = hasSessionId
            YRLog.info(TAG, "-->> createSdpOffer callAction $callAction checkSessionIdIsNotEmpty $checkSessionIdIsNotEmpty webSocketIsConnected ${WebRtcController.webSocketConnected}")
            // Without a session id the offer is abandoned after this setup.
            if (!hasSessionId) {
                callStartTime = 0L
                return
            }
            // With the WebSocket down, the controller is asked to refresh its connect state and no
            // offer is sent.
            if (!WebRtcController.webSocketConnected) {
                WebRtcController.updateWebSocketConnectState()
                return
            }
            // A new callId is made only here, right before the offer, so replies tied to any
            // earlier call are rejected from now on.
            callId = WebRtcDataUtil.generateCallId()
            YRLog.info(TAG, "-->> createSdpOffer callAction $callAction callId $callId")
            connectionDelegate.setCallId(callId)
            configurePeerConnection()
            // The offer is sent only after setLocalDescription succeeds; the callAction string
            // sent is the argument as given, not the value stored above.
            connectionDelegate.peerConnection?.createOffer(object : ConnectionSdpObserver("create offer", deviceId, callId) {
                override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                    runWithChecking(this@WebRtcConnection.callId) {
                        if (sessionDescription == null) {
                            YRLog.e(TAG, "-->> createSdpOffer onCreateSuccess sessionDescription is null callId ${this@WebRtcConnection.callId}")
                            return@runWithChecking
                        }
                        YRLog.e(TAG, "-->> createSdpOffer onCreateSuccess callId ${this@WebRtcConnection.callId}")
                        connectionDelegate.peerConnection?.setLocalDescription(object : SdpObserver {
                            override fun onCreateSuccess(description: SessionDescription?) {}

                            override fun onSetSuccess() {
                                webrtcMsgHandler.sendSdpOffer(
                                    sessionId,
                                    sessionDescription.description,
                                    "offer",
                                    trickleIce,
                                    enableSpeaker,
                                    enableMic,
                                    this@WebRtcConnection.callId,
                                    "$callAction"
                                ) { result, code, _ ->
                                    YRLog.info(TAG, "-->> createSdpOffer send offer result $result code $code callAction $callAction")
                                }
                            }

                            override fun onCreateFailure(error: String?) {}

                            override fun onSetFailure(error: String?) {
                                YRLog.e(TAG, "-->> createSdpOffer setLocalDescription fail error $error")
                            }
                        }, sessionDescription)
                    }
                }

                override fun onSetSuccess() {
                    runWithChecking(this@WebRtcConnection.callId) {
                        YRLog.e(TAG, "-->> createSdpOffer onSetSuccess callId ${this@WebRtcConnection.callId}")
                    }
                }

                // Create failure hides loading; the other failures are only logged.
                override fun onCreateFailure(msg: String?) {
                    runWithChecking(this@WebRtcConnection.callId) {
                        YRLog.e(TAG, "-->> createSdpOffer onCreateFailure callId ${this@WebRtcConnection.callId}")
                        playerVC.showLoading(false, "create offer fail")
                    }
                }

                override fun onSetFailure(msg: String?) {
                    runWithChecking(this@WebRtcConnection.callId) {
                        YRLog.e(TAG, "-->> createSdpOffer onSetFailure callId ${this@WebRtcConnection.callId}")
                    }
                }
            }, sdpMediaConstraints)
        } else {
            YRLog.info(TAG, "-->> createSdpOffer callAction $callAction scene $scene canDispose false")
        }
    }

    /**
     * Switches the device speaker path, meaning the local audio track and audio recording. An
     * unchanged flag answers true without any message; otherwise the change is applied only after
     * a code 2 reply whose enableSpeakerRet is present and 0. EnableMic is sent as false here.
     */
    fun enableTalk(enableSpeaker: Boolean, callback: (Boolean) -> Unit) {
        YRLog.e(TAG, "-->> enableTalk enable speaker $enableSpeaker")
        if (!hasSessionId) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["SessionId"] = sessionId
        options["EnableSpeaker"] = enableSpeaker
        options["EnableMic"] = false
        options["call_id"] = callId
        if (this.enableSpeaker == enableSpeaker) {
            YRLog.e(TAG, "-->> enableTalk enable speaker success")
            callback(true)
            return
        }
        webrtcMsgHandler.sendTalk(options) { result, code, resultParams ->
            if (code == 2 && result) {
                val dataMap = DataFormatUtil.parseParamAsMap(resultParams, "data")
                val enableSpeakerRet = DataFormatUtil.parseParamAsDouble(dataMap, "enableSpeakerRet").toInt()
                var enableSpeakerSuccess = false
                if (dataMap.containsKey("enableSpeakerRet") && enableSpeakerRet == 0) {
                    enableSpeakerSuccess = true
                    YRLog.e(TAG, "-->> enableTalk enable speaker success")
                } else {
                    YRLog.e(TAG, "-->> enableTalk enable speaker fail")
                }
                if (!enableSpeakerSuccess) {
                    callback(false)
                    return@sendTalk
                }
                setEnableSpeaker(enableSpeaker)
                connectionDelegate.localAudioTrack?.setEnabled(enableSpeaker)
                connectionDelegate.peerConnection?.setAudioRecording(enableSpeaker)
                callback(enableSpeakerSuccess)
            }
        }
    }

    /**
     * Purely local: sets the flag, the remote audio track and audio playout, and answers true
     * whenever a session id exists.
     */
    fun enableWaveout(enableMic: Boolean, callback: (Boolean) -> Unit) {
        YRLog.e(TAG, "-->> enableWaveout enable mic $enableMic")
        if (!hasSessionId) {
            callback(false)
            return
        }
        if (this.enableMic == enableMic) {
            YRLog.e(TAG, "-->> enableWaveout enable mic success")
            callback(true)
            return
        }
        setEnableMic(enableMic)
        connectionDelegate.remoteAudioTrack?.setEnabled(enableMic)
        connectionDelegate.peerConnection?.setAudioPlayout(enableMic)
        YRLog.e(TAG, "-->> enableWaveout enable mic success")
        callback(true)
    }

    /**
     * When the speaker flag is unchanged and enableMic is true, only playout is turned on locally
     * and no message is sent. Otherwise both flags are applied only if the reply reports both
     * results as 0. Example: enableMicRet 0 with enableSpeakerRet 1 answers false and changes
     * nothing.
     */
    fun enableTalkAndWaveout(enableSpeaker : Boolean, enableMic : Boolean, callback: (Boolean) -> Unit) {
        if (!hasSessionId) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["SessionId"] = sessionId
        options["EnableSpeaker"] = enableSpeaker
        options["EnableMic"] = enableMic
        options["call_id"] = callId
        if (this.enableSpeaker == enableSpeaker && enableMic) {
            setEnableMic(enableMic)
            connectionDelegate.remoteAudioTrack?.setEnabled(enableMic)
            connectionDelegate.peerConnection?.setAudioPlayout(enableMic)
            callback(true)
            return
        }
        webrtcMsgHandler.sendTalk(options) { result, code, resultParams ->
            if (code == 2 && result) {
                val dataMap = DataFormatUtil.parseParamAsMap(resultParams, "data")
                val enableMicRet = DataFormatUtil.parseParamAsDouble(dataMap, "enableMicRet").toInt()
                val enableSpeakerRet = DataFormatUtil.parseParamAsDouble(dataMap, "enableSpeakerRet").toInt()
                val micRet = enableMicRet == 0
                val speakerRet = enableSpeakerRet == 0
                var enableMicSuccess = false
                // At least one of the result keys must be present before the two results are
                // judged.
                if ((dataMap.containsKey("enableMicRet") || dataMap.containsKey("enableSpeakerRet"))) {
                    if (micRet) {
                        YRLog.e(TAG, "-->> enableTalkAndWaveout talk enable mic success")
                    } else {
                        YRLog.e(TAG, "-->> enableTalkAndWaveout talk enable mic fail")
                    }
                    if (speakerRet) {
                        YRLog.e(TAG, "-->> enableTalkAndWaveout talk enable speaker success")
                    } else {
                        YRLog.e(TAG, "-->> enableTalkAndWaveout talk enable speaker fail")
                    }
                    if (micRet && speakerRet) {
                        enableMicSuccess = true
                    }
                } else {
                    YRLog.e(TAG, "-->> enableTalkAndWaveout talk fail")
                }
                if (!enableMicSuccess) {
                    callback(false)
                    return@sendTalk
                }
                setEnableSpeaker(enableSpeaker)
                setEnableMic(enableMic)
                connectionDelegate.localAudioTrack?.setEnabled(enableSpeaker)
                connectionDelegate.remoteAudioTrack?.setEnabled(enableMic)
                connectionDelegate.peerConnection?.setAudioRecording(enableSpeaker)
                connectionDelegate.peerConnection?.setAudioPlayout(enableMic)
                callback(enableMicSuccess)
            }
        }
    }

    fun removeReconnectTask() {
        YRLog.e(TAG, "-->> reconnect removeReconnectTask")
        reconnectTask?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    /**
     * Posts a retry 15 s out, replacing any earlier one. Example: a reconnect starts at t=0,
     * another request at t=5 s schedules this task for t=20 s, when the window has passed and
     * reconnect can start again unless the state is connected.
     */
    fun addReconnectTask() {
        removeReconnectTask()
        YRLog.e(TAG, "-->> reconnect addReconnectTask")
        reconnectTask = Runnable {
            if (!isPlayerConnected()) {
                reconnect(scene = "reconnect task")
            }
        }
        mainHandler.postDelayed(
            reconnectTask!!, reconnectDelay
        )
    }

    /**
     * Same as reconnect, but asks the controller to force-refresh the video call info.
     */
    fun forceReconnect() {
        reconnect("", true)
    }

    /**
     * Starts only when no attempt began in the last 15 s, codecMode is 1 and the controller is not
     * already connecting this device; it refreshes call info through WebRtcController, then marks
     * the peer connection for rebuild and sends a new offer with the saved action, timestamp and
     * audio flags. Busy cases with codecMode 1 fall back to a posted retry; other codec modes do
     * nothing.
     */
    internal fun reconnect(scene : String = "", forceRefresh: Boolean = false) {
        if (released) return
        YRLog.info(TAG, "-->> reconnect scene $scene isReconnecting ${isReconnecting()} playerIsOnCall ${playerIsOnCall()} connectionIsInitStart ${WebRtcController.isConnecting(deviceId)}")
        if (!isReconnecting() && callModeOption.codecMode == 1 && !WebRtcController.isConnecting(deviceId)) {
            YRLog.e(TAG, "-->> reconnect start")
            reconnectStartTime = System.currentTimeMillis()
            resetBeforeReconnect(deviceId = deviceId, forceRefresh = forceRefresh) {
                if (released) return@resetBeforeReconnect
                needRecreate = true
                // Trickle ICE is off and codecMode and quality are 1 here, whatever the original
                // offer used.
                createSdpOffer(callModeOption.callAction, callModeOption.timeStamp, false, 1, callModeOption.enableSpeaker, callModeOption.enableMic, 1, scene = "reconnect")
            }
        } else if (callModeOption.codecMode == 1) {
            YRLog.e(TAG, "-->> reconnect wait")
            addReconnectTask()
        }
    }

    /**
     * Example: started at 100000 ms, it is busy at 110000 ms (10000 < 15000) and free at 116000
     * ms; a zero start time reads as free.
     */
    private fun isReconnecting() : Boolean {
        return System.currentTimeMillis() - reconnectStartTime < reconnectDelay
    }

    fun setEnableMic(enableMic: Boolean) {
        this.enableMic = enableMic
    }

    fun setEnableSpeaker(enableSpeaker: Boolean) {
        this.enableSpeaker = enableSpeaker
    }

    /**
     * Action 0 is sent by startLive, 1 by startPlayback and 2 by stopPlayer. The callback fires
     * only on a code 1 reply, with its success flag; a code 2 reply for this session and call is
     * only logged according to Ret.
     */
    private fun sendSwitchCmd(action: Int, timeStamp: Long, callback: (Boolean) -> Unit) {
        if (!hasSessionId) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["SessionId"] = sessionId
        options["Action"] = action
        options["Timestamp"] = timeStamp
        options["call_id"] = callId
        webrtcMsgHandler.sendSwitch(options) { success, code, resultParams ->
            if (code == 1) {
                callback(success)
            } else if (code == 2 && success) {
                val data = DataFormatUtil.parseParamAsMap(resultParams, "data")
                val resultSessionId = DataFormatUtil.parseParamAsString(data, "SessionId")
                val resultCallId = DataFormatUtil.parseParamAsString(data, "call_id")
                YRLog.info(TAG, "-->> sendSwitchCmd switch video \n $data ")
                if (!isSessionIdValid(resultSessionId) || !isCallIdValid(resultCallId)) {
                    return@sendSwitch
                }
                val ret = DataFormatUtil.parseParamAsDouble(data, "Ret").toInt()
                if (data.containsKey("Ret") && ret == 0) {
                    YRLog.info(TAG, "-->> sendSwitchCmd switch video success")
                } else {
                    YRLog.e(TAG, "-->> sendSwitchCmd switch video fail")
                }
            }
        }
    }

    /**
     * Same reply handling as sendSwitchCmd: code 1 reaches the callback, a matching code 2 reply
     * is only logged by Ret.
     */
    private fun sendSeekCmd(timeStamp: Long, callback: (Boolean) -> Unit) {
        if (!hasSessionId) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["SessionId"] = sessionId
        options["Timestamp"] = timeStamp
        options["call_id"] = callId
        YRLog.info(TAG, "-->> sd seek to $timeStamp ${DateTimeUtil.getUtcTimeString(timeStamp * 1000, "yyyy-MM-dd HH:mm:ss")} ")
        webrtcMsgHandler.sendSeek(options) { success, code, resultParams ->
            if (code == 1) {
                callback(success)
            } else if (code == 2 && success) {
                val data = DataFormatUtil.parseParamAsMap(resultParams, "data")
                val resultSessionId = DataFormatUtil.parseParamAsString(data, "SessionId")
                val resultCallId = DataFormatUtil.parseParamAsString(data, "call_id")
                YRLog.info(TAG, "-->> sd seek to $timeStamp rsp \n $data ")
                if (!isSessionIdValid(resultSessionId) || !isCallIdValid(resultCallId)) {
                    return@sendSeek
                }
                val ret = DataFormatUtil.parseParamAsDouble(data, "Ret").toInt()
                if (data.containsKey("Ret") && ret == 0) {
                    YRLog.info(TAG, "-->> sd seek to $timeStamp success")
                } else {
                    YRLog.e(TAG, "-->> sd seek to $timeStamp fail")
                }
            }
        }
    }

    /**
     * Reads bytesReceived from each stats entry whose key starts with RTCInboundRTPVideoStream and
     * reports the growth since the last reading, never below 0. Example: last 50000 and now 80000
     * gives 30000; if the counter drops to 20000 the report is 0 and 20000 becomes the new base.
     */
    fun queryStats(callback : (Long) -> Unit) {
        connectionDelegate.peerConnection?.getStats { report -> mainThread {
            val statsMap: Map<String, RTCStats?> = report.statsMap
            var inBytes: BigInteger? = null
            for ((key, value) in statsMap) {
                if (key.startsWith("RTCInboundRTPVideoStream")) {
                    // The value is taken only when it is a BigInteger; any other type yields no
                    // report for that entry.
                    inBytes = value?.members?.get("bytesReceived") as? BigInteger
                    inBytes?.let {
                        val bytesReceived = it.toLong()
                        var distance = bytesReceived - lastBytesReceived
                        lastBytesReceived = bytesReceived
                        if (distance < 0) {
                            distance = 0
                        }
                        callback(distance)
                    }
                }
            }
        } }
    }

    /**
     * On a successful code 1 reply to enabling, every audio path is also turned off locally;
     * disabling changes nothing locally.
     */
    fun enableAlarm(enable : Boolean, callback: (Boolean) -> Unit) {
        if (!hasSessionId) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["onoff"] = if (enable) 1 else 0
        webrtcMsgHandler.sendAlarmCmd(options) { success, code, _ ->
            if (code == 1) {
                YRLog.e(TAG, "-->> enableAlarm $enable enableSuccess $success")
                if (success && enable) {
                    setEnableSpeaker(false)
                    setEnableMic(false)
                    connectionDelegate.localAudioTrack?.setEnabled(false)
                    connectionDelegate.remoteAudioTrack?.setEnabled(false)
                    connectionDelegate.peerConnection?.setAudioRecording(false)
                    connectionDelegate.peerConnection?.setAudioPlayout(false)
                }
                callback(success)
            }
        }
    }

    /**
     * The timestamp is stored first so a reconnect resumes at the seek position.
     */
    fun startSeekSDVideo(timeStamp: Long, callback: (Boolean) -> Unit) {
        callModeOption.timeStamp = timeStamp
        sendSeekCmd(timeStamp) { callback(it) }
    }

    fun addCallback(key: Any, callback: WebRtcPlayerMergeCallback) {
        callbacks[key] = callback
    }

    fun removeCallback(key: Any) {
        if (callbacks.containsKey(key)) {
            callbacks.remove(key)
        }
    }

    /**
     * Refuses when nothing is recording or no peer connection exists; otherwise hands the stored
     * path to the caller before clearing it.
     */
    fun stopRecording(callback: (Boolean, String) -> Unit) {
        if (recordingPath.isEmpty() || connectionDelegate.peerConnection == null) {
            callback(false, "")
            return
        }
        connectionDelegate.peerConnection?.stopRecorder(2)
        callback(true, recordingPath)
        recordingPath = ""
    }

    /**
     * Zeroes the timestamp base so the record timestamp callback counts play time from this
     * recording's first timestamp.
     */
    fun startRecording(path: String, callback: (Boolean, String) -> Unit) {
        if (path.isEmpty() || connectionDelegate.peerConnection == null) {
            callback(false, "")
            return
        }
        baseTimestamp = 0L
        lastPlayTime = 0L
        recordingPath = path
        connectionDelegate.peerConnection?.startRecorder(2, path)
        callback(true, recordingPath)
    }

    fun captureImage(path: String, callback: (Boolean, String) -> Unit) {
        playerVC.screenshot(path, callback)
    }

    /**
     * Stores the action, then pushes it to the peer connection and the view controller through
     * updateCallMode.
     */
    fun updateCallAction(scene: String, callAction : Int) {
        YRLog.info(TAG, "-->> updateCallAction scene $scene callAction $callAction")
        callModeOption.callAction = callAction
        updateCallMode(scene, callAction)
    }

    /**
     * The view controller resets its first frame for the new action and the current callId.
     */
    private fun updateCallMode(scene: String, callAction: Int) {
        YRLog.info(TAG, "-->> updateCallMode scene $scene callAction $callAction callMode $callAction")
        connectionDelegate.peerConnection?.setCallMode(callAction)
        playerVC.resetFirstFrame(callAction, callId)
    }

    /**
     * Final teardown: listeners are removed and released is set first so queued reconnect blocks
     * bail out, then after destroyPlayer the handler, peer connections, view, factory and EGL base
     * are released in that order, so peer connections close before their factory and EGL goes
     * after the renderer.
     */
    fun releaseConnection(callback: (Boolean) -> Unit) {
        removeNetworkChangeCallback()
        unregisterController(deviceId)
        released = true
        removeReconnectTask()
        clearCallbacks()
        destroyPlayer {
            webrtcMsgHandler.release()
            connectionDelegate.closeAllPeerConnections()
            playerVC.release()
            peerConnectionFactory.dispose()
            rootEglBase.release()
            callback(true)
        }
    }

    /**
     * Answers true at once when no surface or peer connection exists; otherwise stops the player,
     * sends a stop video command and answers true without waiting for either reply.
     */
    fun destroyPlayer(callback: (Boolean) -> Unit) {
        if (!isPlayerReady()) {
            callback(true)
            return
        }
        stopPlayer {}
        sendStopVideoCmd("destroy player", {}, {})
        callback(true)
    }

    fun getMsgHandler() : WebRtcMsgHandler {
        return webrtcMsgHandler
    }

    internal fun getLogTag() = TAG

    /**
     * Stops recording, mutes every audio path, detaches the renderer from the video track, stores
     * action 2 and sends switch action 2; the callback gets the switch reply.
     */
    private fun stopPlayer(callback: (Boolean) -> Unit) {
        // 停止音视频录制
        stopRecording { _, _ -> }
        playerVC.resetFirstFrame(callModeOption.callAction, callId)
        setEnableSpeaker(false)
        setEnableMic(false)
        connectionDelegate.localAudioTrack?.setEnabled(false)
        connectionDelegate.remoteAudioTrack?.setEnabled(false)
        connectionDelegate.peerConnection?.setAudioRecording(false)
        connectionDelegate.peerConnection?.setAudioPlayout(false)
        if (playerVC.surfaceRenderer != null) {
            connectionDelegate.videoTrack?.setEnabled(false)
            connectionDelegate.videoTrack?.removeSink(playerVC.surfaceRenderer)
        }
        updateCallAction("stopPlayer", 2)
        sendSwitchCmd(2, 0L) { callback(it) }
    }

    /**
     * Refreshes the call info through WebRtcController and passes only its validity flag on to the
     * callback.
     */
    internal fun resetBeforeReconnect(deviceId: String, forceRefresh : Boolean, callback : (Boolean) -> Unit) {
        WebRtcController.refreshVideoCall(
            deviceId,
            forceRefresh,
            callback = { isValid, _ -> callback(isValid) }
        )
    }

    /**
     * Applies the model's timeouts, replacing any value of 3 or less, or a missing config, with
     * 12. Example: sdpanswertimeout 8 stays 8, while 2 becomes 12.
     */
    fun configurePeerConnection() {
        EventTrackController.updateConnectionEventOfCallId(deviceId, callId)
        connectionDelegate.peerConnection?.setPeerConnectionInfo(deviceId, callId)
        val rtcConfig = connectionModel?.videoCallModel?.rtcconfig
        var sdpTimeout = 12
        var respTimeout = 12
        var frameTimeout = 12
        if (rtcConfig != null) {
            sdpTimeout = if (rtcConfig.sdpanswertimeout > 3) rtcConfig.sdpanswertimeout else 12
            respTimeout = if (rtcConfig.responsetimeout > 3) rtcConfig.responsetimeout else 12
            frameTimeout = if (rtcConfig.framestimeout > 3) rtcConfig.framestimeout else 12
        }
        connectionDelegate.peerConnection?.setPeerConnectionCfg(sdpTimeout, respTimeout, frameTimeout)
    }

    /**
     * Clears needRecreate and has the delegate build a peer connection from the model's ICE list,
     * wiring in order: state changes, local candidates, recorder start, recorder stop, recorder
     * timestamps and an empty final handler.
     */
    fun createPeerConnection() {
        needRecreate = false
        connectionDelegate.createPeerConnection(
            connectionModel?.videoCallModel?.user_ices ?: emptyList(),
            { handleOnIceConnectionChange(it) },
            {
                val sdpMid = it?.sdpMid ?: ""
                val sdpMLineIndex = it?.sdpMLineIndex ?: 0
                val sdpCandidate = it?.sdp ?: ""
                if (sdpCandidate.isNotEmpty() && !sdpCandidate.contains("::1") && !sdpCandidate.contains("127.0.0.1") && hasSessionId) {
                    YRLog.e(TAG, "-->> onIceCandidate call sdp $sdpCandidate")
                    val options = mutableMapOf<String, Any>()
                    options["SessionId"] = sessionId
                    options["WebrtcCandidate"] = sdpCandidate
                    options["WebrtcSdpMid"] = sdpMid
                    options["WebrtcSdpMLineIndex"] = sdpMLineIndex
                    options["call_id"] = callId
                    webrtcMsgHandler.sendIceCandidate(options) { _, _, _ -> }
                }
            },
            { code ->
                callbacks.forEach { (_, callback) ->
                    callback.onRecordStatusChanged(
                        "start",
                        code == 0,
                        recordingPath
                    )
                }
            },
            { code ->
                callbacks.forEach { (_, callback) ->
                    callback.onRecordStatusChanged(
                        "stop",
                        code == 0,
                        recordingPath
                    )
                }
            },
            { timestamp ->
                if (baseTimestamp <= 0L) {
                    // The first timestamp after startRecording becomes the base.
                    baseTimestamp = timestamp.toLong()
                    lastPlayTime = 0
                }
                // Example: base 1000000 and timestamp 1270000 give 270000 / 90000 = 3; listeners
                // hear 3 only if it exceeds the last value, so repeats within the same unit are
                // skipped.
                val playTime = (timestamp - baseTimestamp) / 90000
                if ((playTime - lastPlayTime) > 0) {
                    lastPlayTime = playTime
                    callbacks.forEach { (_, callback) ->
                        callback.onRecordTimestampChanged(lastPlayTime)
                    }
                }
            },
            { }
        )
        YRLog.e(TAG, "-->> createPeerConnection protocolVersion $protocolVersion")
        connectionDelegate.peerConnection?.setProtocolCapabilities(protocolVersion)
    }

    /**
     * Sends only when a session id exists and the peer connection reports canDispose true;
     * otherwise callback gets false. callback receives the first reply through mainThread, and
     * resultCallback the second through mainThread(500L).
     */
    fun sendStopVideoCmd(
        scene: String = "",
        resultCallback: (Boolean) -> Unit = {},
        callback: (Boolean) -> Unit
    ) {
        YRLog.e(TAG, "-->> sendStopVideoCmd scene $scene")
        if (!hasSessionId || connectionDelegate.peerConnection?.canDispose() != true) {
            callback(false)
            return
        }
        val options = mutableMapOf<String, Any>()
        options["SessionId"] = sessionId
        options["call_id"] = callId
        webrtcMsgHandler.sendStopVideo(options, { success ->
            YRLog.e(TAG, "-->> sendStopVideoCmd callback result $success ")
            mainThread { callback(success) }
        }) { success, _ ->
            YRLog.e(TAG, "-->> sendStopVideoCmd resultCallback result $success ")
            mainThread(500L) { resultCallback(success) }
        }
    }

}
