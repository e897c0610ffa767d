/*
 * Keeps the WebRTC peer connections of one device in a map keyed by generated ids, with one id
 * marked as current. createPeerConnection makes a new current id, releases and drops every other
 * entry, and builds the native connection from ICE models. It wires an observer that forwards each
 * callback to caller lambdas through runWithChecking, then attaches a local audio track. The call
 * controls and track accessors all resolve the current delegate, so they return null or false, or
 * do nothing, until createPeerConnection has run. Call ids whose connection reported FAILED are
 * kept in a set until setCallId is given that id again.
 */
package com.braderix.webrtc.connection

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.google.gson.reflect.TypeToken
import com.braderix.webrtc.bean.WebRtcIceModel
import com.braderix.webrtc.controller.EventTrackController
import com.braderix.webrtc.controller.WebRTCNetworkController
import com.braderix.webrtc.util.WebRtcDataUtil
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoTrack

/**
 * deviceId goes into the log tag, into each PeerConnectionDelegate and observer, and into every
 * EventTrackController call; peerConnectionFactory builds the connection, the audio source and
 * track, and the local stream.
 */
class WebRtcConnectionDelegate(private var deviceId: String, private var peerConnectionFactory: PeerConnectionFactory) {
    private var logTag = WebRtcConnectionDelegate::class.java.simpleName
    /**
     * Call ids that reached FAILED in onConnectionChange or were added through addFailedCallId; an
     * id leaves the set only when setCallId receives it.
     */
    private var failedCallIds: MutableSet<String> = mutableSetOf()
    /**
     * After createPeerConnection, only the entry for the current id is left in this map.
     */
    private var peerConnections: MutableMap<String, PeerConnectionDelegate> = mutableMapOf()
    /**
     * Empty until createPeerConnection. getPeerConnectionDelegate returns null for an empty id,
     * which is what makes every current-based accessor return null beforehand.
     */
    private var peerConnectionId = ""
    /**
     * Read when a connection fails, not when it is created; while it is still empty,
     * addFailedCallId ignores it and the failure is not recorded.
     */
    private var callId: String = ""

    init {
        // The tag is replaced so every log line carries the device, e.g.
        // "WebRtcConnectionDelegate-cam1" for deviceId "cam1".
        logTag = "WebRtcConnectionDelegate-$deviceId"
    }

    /**
     * An empty id is ignored and the previous call id stays. Reusing an id clears its failed mark,
     * so isFailedCallId returns false for it again.
     */
    fun setCallId(callId: String) {
        XLogHelper.debug(logTag, "-->> updateCallId callId $callId")
        if (callId.isEmpty()){
            return
        }
        if (failedCallIds.contains(callId)) {
            failedCallIds.remove(callId)
        }
        this.callId = callId
    }

    /**
     * Empty ids are ignored, and the set stores an id only once, however often it fails.
     */
    fun addFailedCallId(callId: String) {
        if (callId.isEmpty()){
            return
        }
        if (!failedCallIds.contains(callId)) {
            failedCallIds.add(callId)
        }
    }

    /**
     * The first delegate stored under an id is kept; a later one for the same id is neither stored
     * nor released here.
     */
    fun addPeerConnection(peerConnectionId: String, peerConnectionDelegate: PeerConnectionDelegate) {
        if (peerConnectionId.isEmpty()){
            return
        }
        if (!peerConnections.containsKey(peerConnectionId)) {
            this.peerConnections[peerConnectionId] = peerConnectionDelegate
        }
    }

    /**
     * The candidate is discarded when there is no current delegate, e.g. before
     * createPeerConnection or after closeAllPeerConnections.
     */
    fun addIceCandidate(iceCandidate: IceCandidate) {
        val peerConnectionDelegate = getCurrentPeerConnectionDelegate()
        if (peerConnectionDelegate != null) {
            peerConnectionDelegate.addPendingIceCandidate(iceCandidate)
        }
    }

    /**
     * Returns false early for an empty id or an empty set, before the lookup.
     */
    fun isFailedCallId(callId: String): Boolean {
        XLogHelper.debug(logTag, "-->> updateCallId callId $callId")
        if (callId.isEmpty()) {
            return false
        }
        if (failedCallIds.isEmpty()) {
            return false
        }
        val isFailedId = failedCallIds.contains(callId)
        XLogHelper.debug(logTag, "-->> updateCallId callId $callId isFailedId $isFailedId")
        return isFailedId
    }

    /**
     * Works in two passes: the first drops models without an iceurl, and the second adds
     * credentials only when a username is present, using "" for a missing password. Example:
     * [a/user u/pw null, ""/x, b] gives two servers, "a" with u and "", then "b" without
     * credentials, in input order.
     */
    fun createIceServers(iceModels: List<WebRtcIceModel>): List<PeerConnection.IceServer> {
        val iceServers: MutableList<PeerConnection.IceServer> = mutableListOf()
        val aliveModels: MutableList<WebRtcIceModel> = mutableListOf()

        iceModels.forEach { iceModel ->
            if(iceModel.iceurl != null && !iceModel.iceurl.isNullOrEmpty()) {
                aliveModels.add(iceModel)
            }
        }

        aliveModels.forEach { iceModel ->
            val iceServer = if (iceModel.username != null && !iceModel.username.isNullOrEmpty()){
                PeerConnection.IceServer.builder(iceModel.iceurl).setUsername(iceModel.username).setPassword(iceModel.password?:"").createIceServer()
            }else{
                PeerConnection.IceServer.builder(iceModel.iceurl).createIceServer()
            }
            iceServers.add(iceServer)
        }
        // Only the urls are logged, the credentials stay out of the log
        XLogHelper.debug(logTag, "-->> createIceUrls iceServers\n ${iceServers.map { it.urls }}")
        return iceServers
    }

    /**
     * The order matters: a fresh id is set first so the stale sweep treats every existing entry as
     * old, and then the new delegate is registered under it. Every observer callback calls super,
     * then runs its body through runWithChecking.
     */
    fun createPeerConnection(iceModels: List<WebRtcIceModel>,
                             onConnectionChange: (PeerConnection.PeerConnectionState?) -> Unit,
                             onIceCandidate: (IceCandidate?) -> Unit,
                             onStartRecordStatus: (Int) -> Unit,
                             onStopRecordStatus: (Int) -> Unit,
                             onReportRecordTimestamp: (Int) -> Unit,
                             onCallInfoReport: (String) -> Unit
    ) {

        peerConnectionId = WebRtcDataUtil.createPeerConnectionId()
        XLogHelper.info(logTag, "-->> createPeerConnection peerConnectionId $peerConnectionId")

        // Unless the generated id matches an existing key, every stored delegate is released and
        // removed here.
        removeStalePeerConnections()

        val peerConnectionDelegate = PeerConnectionDelegate(deviceId)
        addPeerConnection(peerConnectionId, peerConnectionDelegate)

        val peerObserver = object : PeerConnectionObserver(deviceId, peerConnectionId) {
            override fun onAddStream(mediaStream: MediaStream?) {
                super.onAddStream(mediaStream)
                runWithChecking(peerConnectionId) { peerConnectionKey ->
                    run {
                        // Only the first audio track and first video track are kept, on the
                        // delegate found for the key that runWithChecking supplies; if that key is
                        // no longer in the map, nothing is stored.
                        mediaStream?.audioTracks?.firstOrNull()?.let { audioTrack ->
                            this@WebRtcConnectionDelegate.getPeerConnectionDelegate(peerConnectionKey)?.remoteAudioTrack = audioTrack
                            XLogHelper.debug(logTag,"-->> onAddStream state ${audioTrack.state()?.name}")
                        }
                        mediaStream?.videoTracks?.firstOrNull()?.let { videoTrack ->
                            this@WebRtcConnectionDelegate.getPeerConnectionDelegate(peerConnectionKey)?.videoTrack = videoTrack
                            XLogHelper.debug(logTag,"-->> onAddStream id ${videoTrack.id()} state ${videoTrack.state()?.name}")
                        }
                    }
                }
            }

            override fun onConnectionChange(peerConnectionState: PeerConnection.PeerConnectionState?) {
                super.onConnectionChange(peerConnectionState)
                runWithChecking(peerConnectionId) {
                    run {
                        // A failure marks the current callId as failed and, if the call was
                        // already reported, restarts the reconnect event at the current time.
                        // Every state, including FAILED, is still passed on to the caller
                        // afterwards.
                        if (peerConnectionState == PeerConnection.PeerConnectionState.FAILED) {
                            addFailedCallId(callId)
                            //处于连接中的中断
                            val isReported = EventTrackController.isCallReported(deviceId, callId)
                            if (isReported){
                                EventTrackController.resetConnectionEventOfReconnecting(deviceId, System.currentTimeMillis(),"when disconnecting")
                            }
                        }
                        onConnectionChange(peerConnectionState)
                    }
                }
            }

            override fun onIceCandidate(iceCandidate: IceCandidate?) {
                super.onIceCandidate(iceCandidate)
                runWithChecking(peerConnectionId) {
                    run {
                        onIceCandidate(iceCandidate)
                    }
                }
            }

            override fun onStartRecordStatuse(result: Int) {
                super.onStartRecordStatuse(result)
                runWithChecking(peerConnectionId) {
                    run {
                        onStartRecordStatus(result)
                    }
                }
            }

            override fun onStopRecordStatuse(result: Int) {
                super.onStopRecordStatuse(result)
                runWithChecking(peerConnectionId) {
                    run {
                        onStopRecordStatus(result)
                    }
                }
            }

            override fun onReportRecordTimestamp(time: Int) {
                super.onReportRecordTimestamp(time)
                runWithChecking(peerConnectionId) {
                    run {
                        onReportRecordTimestamp(time)
                    }
                }
            }

            override fun onCallInfoReport(result: String, connectRet: Int, type: Int) {
                super.onCallInfoReport(result, connectRet, type)
                runWithChecking(peerConnectionId) {
                    run {
                        // The connection event is first closed with the end time and connectRet,
                        // and then the result string is parsed as a JSON map for the event
                        // details.
                        val connectionEndTime = System.currentTimeMillis()
                        EventTrackController.updateConnectionEvent(deviceId, connectionEndTime, connectRet)

                        val json = JsonConvertUtil.convertData<Map<String, Any>>(result, object : TypeToken<Map<String, Any>>() {})
                        XLogHelper.debug(logTag, "-->> onCallInfoReport rtcStateReportMap $json")
                        val localCandidateType = DataFormatUtil.parseParamAsString(json, "localcandidatetype")
                        val remoteCandidateType = DataFormatUtil.parseParamAsString(json, "remotecandidatetype")
                        val ipv6Type = DataFormatUtil.parseParamAsDouble(json, "haveipv6")
                        val p2pType = DataFormatUtil.parseParamAsDouble(json, "p2ptype")

                        XLogHelper.debug(logTag, "-->> onCallInfoReport connectRet $connectRet p2pType $type")
                        // The connection info for this type is stored first, then the event is
                        // posted, so the post includes the parsed report.
                        EventTrackController.updateConnectionEventOfConnectionInfo(deviceId, type, json)
                        EventTrackController.postConnectionEventOnly(deviceId, "onCallInfoReport")

                        // A non-zero connectRet counts as a failed connect and restarts the
                        // reconnect event; 0 leaves the event as posted.
                        if (connectRet != 0) {
                            EventTrackController.resetConnectionEventOfReconnecting(deviceId, System.currentTimeMillis(),"when connecting fail")
                        }

                        // The caller gets the raw report string, not the parsed map.
                        onCallInfoReport(result)
                    }
                }
            }
        }

        // The observer built above receives the callbacks of this native connection; the delegate
        // holds the connection, which may be null.
        val rtcConfiguration = createRtcConfiguration(iceModels)
        val peerConnection = peerConnectionFactory.createPeerConnection(rtcConfiguration, peerObserver)
        peerConnectionDelegate.peerConnection = peerConnection

        // The Wi-Fi AP state is turned into a flag and passed to setUseWiFiAP on the new
        // connection.
        val wifiAPEnable = WebRtcDataUtil.getWifiAPEnable(WebRTCNetworkController.getWifiApState())
        XLogHelper.info(logTag, "-->> createPeerConnection peerConnectionId $peerConnectionId wifiAPEnable $wifiAPEnable")
        peerConnectionDelegate.peerConnection?.setUseWiFiAP(wifiAPEnable)

        // Every audio processing flag is mandatory and enabled, except audio mirroring, which is
        // off.
        val audioConstraints = MediaConstraints()
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation2", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl2", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googAudioMirroring", "false"))
        audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "true"))
        // The track is stored on the delegate, which is what the localAudioTrack accessor returns.
        val localAudioSource = peerConnectionFactory.createAudioSource(audioConstraints)
        val localAudioTrack = peerConnectionFactory.createAudioTrack("AID", localAudioSource)
        peerConnectionDelegate.localAudioTrack = localAudioTrack

        // The stream "Lo" gets only the audio track. Its first audio track is added to the
        // connection under the stream id, or under "" if the id is null.
        val localMediaStream = peerConnectionFactory.createLocalMediaStream("Lo")
        peerConnectionDelegate.localAudioTrack?.let { localMediaStream.addTrack(it) }
        localMediaStream.audioTracks.firstOrNull()?.let { audioTrack ->
            peerConnection?.addTrack(audioTrack, listOf(localMediaStream.id ?: ""))

        }

        // This method adds no video track to the stream, so this branch finds nothing.
        localMediaStream.videoTracks.firstOrNull()?.let { videoTrack ->
            peerConnection?.addTrack(videoTrack, listOf(localMediaStream.id ?: ""))
        }
    }

    /**
     * Uses one bundled transport, the unified plan, a single round of candidate gathering, RSA
     * certificates and required RTCP mux. TCP candidates are off, and IPv6 is allowed, including
     * on Wi-Fi.
     */
    fun createRtcConfiguration(iceModels: List<WebRtcIceModel>): PeerConnection.RTCConfiguration {
        val iceServers = createIceServers(iceModels)
        val rtcConfiguration = PeerConnection.RTCConfiguration(iceServers)
        rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
        rtcConfiguration.keyType = PeerConnection.KeyType.RSA
        rtcConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        rtcConfiguration.disableIPv6OnWifi = false
        rtcConfiguration.disableIpv6 = false

        return rtcConfiguration
    }


    /**
     * An empty id returns null without a lookup.
     */
    fun getPeerConnectionDelegate(peerConnectionId: String): PeerConnectionDelegate?{
        if (peerConnectionId.isEmpty()){
            return null
        }
        return peerConnections[peerConnectionId]
    }

    /**
     * Each delegate is released, then the map is emptied. peerConnectionId is kept, but current
     * lookups return null until createPeerConnection runs again.
     */
    fun closeAllPeerConnections() {
        for (peerConnectionDelegate in peerConnections.values) {
            peerConnectionDelegate.release()
        }
        peerConnections.clear()
    }

    /**
     * Releasing and removing are separate passes. filter returns a new map, so
     * removePeerConnection does not change the map while it is being iterated.
     */
    fun removeStalePeerConnections() {
        for ((key, peerConnectionDelegate) in peerConnections) {
            if (key != peerConnectionId) {
                peerConnectionDelegate.release(key)
            }
        }
        peerConnections.filter { it.key != peerConnectionId }
            .forEach { removePeerConnection(it.key) }
    }

    /**
     * Only removes the entry and does not release the delegate; removeStalePeerConnections
     * releases it before calling this.
     */
    fun removePeerConnection(peerConnectionId: String) {
        if (peerConnectionId.isEmpty()){
            return
        }
        if (peerConnections.containsKey(peerConnectionId)) {
            peerConnections.remove(peerConnectionId)
        }
    }

    /**
     * Does nothing when there is no current delegate.
     */
    fun startCall () {
        getCurrentPeerConnectionDelegate()?.clearPendingIceCandidates()
    }

    /**
     * Does nothing when there is no current delegate.
     */
    fun stopCall () {
        getCurrentPeerConnectionDelegate()?.flushPendingIceCandidates()
    }

    /**
     * Reflects the ready flag set by setAnswered, not the native connection state; false with no
     * current delegate.
     */
    fun isConnected (): Boolean {
        return getCurrentPeerConnectionDelegate()?.ready?:false
    }

    /**
     * This getter and the track getters below return null before createPeerConnection or after
     * closeAllPeerConnections.
     */
    val peerConnection: PeerConnection?
        get() = getCurrentPeerConnectionDelegate()?.peerConnection

    fun getCurrentPeerConnectionDelegate (): PeerConnectionDelegate? {
        return getPeerConnectionDelegate(peerConnectionId)
    }

    val remoteAudioTrack: AudioTrack?
        get() = getCurrentPeerConnectionDelegate()?.remoteAudioTrack

    val localAudioTrack: AudioTrack?
        get() = getCurrentPeerConnectionDelegate()?.localAudioTrack

    val videoTrack: VideoTrack?
        get() = getCurrentPeerConnectionDelegate()?.videoTrack

    /**
     * Has no effect when there is no current delegate.
     */
    fun setAnswered(isAnswered: Boolean) {
        getCurrentPeerConnectionDelegate()?.ready = isAnswered
    }
}
