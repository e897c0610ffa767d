/*
 * Base PeerConnection.Observer that logs each connection, ICE, stream, track, recording and
 * call-info callback under a device-scoped tag, and is bound to one peerConnectionId. Subclasses
 * override the callbacks they need and wrap their work in runWithChecking, so events arriving for
 * a different connection id are ignored. The recording and call-info callbacks are part of the
 * Observer interface this class implements.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

open class PeerConnectionObserver(deviceId: String, var peerConnectionId: String) :
    PeerConnection.Observer {

    private var logTag = this.javaClass.simpleName

    init {
        // Replaces the simple-name tag set by the initializer, so subclasses log under this tag
        // rather than their own class name.
        logTag = "PeerConnectionObserver-$deviceId"
    }

    fun runWithChecking(peerConnectionId: String, block: (String) -> Unit) {
        XLogHelper.i(logTag, "-->> runWithChecking current peerConnectionId ${this.peerConnectionId} check peerConnectionId ${peerConnectionId}")
        // Matching is exact string equality: with peerConnectionId "pc1", a check of "pc1" runs
        // the block with "pc1", while "pc2", "" or a stale id does nothing beyond the log line.
        if (isCurrentPeerConnection(peerConnectionId)) {
            block.invoke(peerConnectionId)
        }
    }

    /**
     * Received Candidate Address
     */
    override fun onIceCandidate(iceCandidate: IceCandidate?) {
        // Only logs; a local candidate goes nowhere unless a subclass overrides this.
        XLogHelper.e(logTag, "-->> onIceCandidate ")
    }

    /**
     * Remote ice candidate address deleted
     */
    override fun onIceCandidatesRemoved(iceCandidateArray: Array<out IceCandidate>?) {
        XLogHelper.e(logTag, "-->> onIceCandidatesRemoved ")
    }

    /**
     * This method is called when audio and video channels are opened
     */
    override fun onAddStream(mediaStream: MediaStream?) {
        XLogHelper.e(logTag, "-->> onAddStream ")
    }

    /**
     * Remote stream removed
     */
    override fun onRemoveStream(mediaStream: MediaStream?) {
        XLogHelper.e(logTag, "-->> onRemoveStream ")
    }

    override fun onRenegotiationNeeded() {
        XLogHelper.e(logTag, "-->> onRenegotiationNeeded ")
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
        XLogHelper.e(logTag, "-->> onSignalingChange state $signalingState")
    }

    override fun onStartRecordStatuse(status: Int) {
        XLogHelper.e(logTag, "-->> onStartRecordStatus ret $status")
    }

    override fun onReportRecordTimestamp(timestamp: Int) {
        XLogHelper.e(logTag, "-->> onReportRecordTimestamp time $timestamp")
    }

    override fun onStopRecordStatuse(status: Int) {
        XLogHelper.e(logTag, "-->> onStopRecordStatus ret $status")
    }

    override fun onIceConnectionReceivingChange(change: Boolean) {
        XLogHelper.e(logTag, "-->> onIceConnectionReceivingChange changed $change")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
        XLogHelper.e(logTag, "-->> onIceConnectionChange state $iceConnectionState")
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
        XLogHelper.e(logTag, "-->> onIceGatheringChange state $iceGatheringState")
    }

    /**
     * Notification of openness of data channels
     */
    override fun onDataChannel(dataChannel: DataChannel?) {
        XLogHelper.e(logTag, "-->> onDataChannel ")
    }

    /**
     * Remote track added
     */
    override fun onAddTrack(rtpReceiver: RtpReceiver?, mediaStreamArray: Array<out MediaStream>?) {
        XLogHelper.e(logTag, "-->> onAddTrack ")
    }

    override fun onCallInfoReport(report: String, ret: Int, type: Int) {
        // Calls the interface default before logging, keeping whatever that default does.
        super.onCallInfoReport(report, ret, type)
        XLogHelper.e(logTag, "-->> onCallInfoReport rtcStatsReport $report")
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
        // Same order here: the interface default runs first, then the new state is logged.
        super.onConnectionChange(newState)
        XLogHelper.e(logTag, "-->> onConnectionChange state $newState")
    }

    /**
     * Determine if this is the current peerConnection
     */
    fun isCurrentPeerConnection(checkPeerConnectionId: String?): Boolean {
        // Null or empty ids never match, so an observer created with an empty peerConnectionId
        // rejects every check.
        return !checkPeerConnectionId.isNullOrEmpty() && checkPeerConnectionId == peerConnectionId
    }
}
