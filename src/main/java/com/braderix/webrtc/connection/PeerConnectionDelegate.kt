/*
 * Owns one peer connection and its tracks for a device, and queues remote ICE candidates until
 * flushPendingIceCandidates hands them to the connection; release clears the queue, disposes the
 * connection and nulls every reference.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack
import java.util.LinkedList

class PeerConnectionDelegate(deviceId: String) {

    private var logTag = PeerConnectionDelegate::class.java.simpleName

    init {
        logTag = "PeerConnectionDelegate-$deviceId"
    }

    var peerConnection: PeerConnection? = null
    var videoTrack: VideoTrack? = null

    /**
     * Audio Pushed at the Local End
     */
    var localAudioTrack: AudioTrack? = null

    /**
     * Audio Pulled from the Remote End
     */
    var remoteAudioTrack: AudioTrack? = null

    var ready = false

    /**
     * Store pending ice candidates until they are flushed to the peer connection
     */
    private var pendingIceCandidates = LinkedList<IceCandidate>()

    fun addPendingIceCandidate(iceCandidate: IceCandidate) {
        // contains compares with equals, so an equal candidate offered twice is queued once; the
        // scan is linear in the queue length.
        if (pendingIceCandidates.contains(iceCandidate)) {
            return
        }
        pendingIceCandidates.add(iceCandidate)
    }

    fun clearPendingIceCandidates() {
        try {
            pendingIceCandidates.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun flushPendingIceCandidates() {
        try {
            // Each candidate is peeked and removed only after addIceCandidate returns, so if that
            // call throws, the catch ends the loop with that candidate and all later ones still
            // queued.
            while (pendingIceCandidates.isNotEmpty()) {
                val iceCandidate = pendingIceCandidates.peek()
                XLogHelper.e(logTag, "-->> flushPendingIceCandidates sdp answer sdp ${iceCandidate?.sdp}")
                iceCandidate?.let {
                    // With no peerConnection set, the candidate is still removed below and so is
                    // dropped, not kept for later.
                    peerConnection?.addIceCandidate(it)
                }
                pendingIceCandidates.remove()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Release the connection - dispose the peer connection and set it and the tracks to null
     */
    fun release(peerConnectionId: String = "") {
        XLogHelper.e(logTag, "-->> createSdpOffer callAction release peerConnectionId ${peerConnectionId}")
        // Clearing first leaves a later flush nothing to replay onto the disposed connection.
        clearPendingIceCandidates()
        peerConnection?.restartIce()
        XLogHelper.e(logTag, "-->> createSdpOffer callAction release peerConnectionId ${peerConnectionId} dispose start")
        peerConnection?.dispose()
        XLogHelper.e(logTag, "-->> createSdpOffer callAction release peerConnectionId ${peerConnectionId} dispose end")
        // Nulling the fields makes later flushes and track lookups see no connection instead of a
        // disposed one.
        peerConnection = null
        localAudioTrack = null
        remoteAudioTrack = null
        videoTrack = null
    }

}
