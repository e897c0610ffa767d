/*
 * Runs once an offer has been created. It first sets the created SDP as the local description on
 * the peer connection. Then, if the connection has a session id, it packs that SDP, the device ICE
 * servers and the call settings captured at construction into one map. It sends the map through
 * the message handler. Nothing happens when the session description is null.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper
import org.webrtc.SessionDescription

internal class SendOfferCallback(private val connection: WebRtcConnection,
                                  private val sessionDescription: SessionDescription?,
                                  private val callAction: Int,
                                  private val timeStamp: Long,
                                  private val trickleIce: Boolean,
                                  private val codecMode: Int,
                                  private val enableSpeaker: Boolean,
                                  private val enableMic: Boolean,
                                  private val quality: Int) : (String) -> Unit {

    override fun invoke(content: String) {
        XLogHelper.info(connection.getLogTag(), "-->> create offer onCreateSuccess ")
        // The content argument is unused; the SDP comes only from the description passed in at
        // construction.
        sessionDescription?.also { desc ->
            val localSdp = connection.connectionDelegate.peerConnection
                ?.setLocalSdpOffer(
                    LocalSdpObserver(
                        connection,
                        connection.deviceId,
                        connection.callId), desc.description)
            // The local description is still set when there is no session id; only sending the
            // offer is skipped.
            if (!connection.hasSessionId) {
                return
            }
            val snapshot = mutableMapOf<String, Any?>()
            snapshot["SessionId"] = connection.sessionId

            // Parallel lists with one entry per device ICE server, in the same order. A missing
            // field becomes an empty string, so the indices of the three lists stay aligned.
            val deviceIceUrl = mutableListOf<String>()
            val deviceIceUserName = mutableListOf<String>()
            val deviceIcePassWord = mutableListOf<String>()
            // If the model, video call model or device_ices is null, the lists stay empty but are
            // still sent.
            connection.connectionModel?.videoCallModel?.device_ices?.apply {
                this.forEach {
                    deviceIceUrl.add(it.iceurl ?: "")
                    deviceIceUserName.add(it.username ?: "")
                    deviceIcePassWord.add(it.password ?: "")
                }
            }
            snapshot["IceUrl"] = deviceIceUrl
            snapshot["IceUsername"] = deviceIceUserName
            snapshot["IcePassword"] = deviceIcePassWord
            // A missing peer connection or null result from setLocalSdpOffer sends an empty SDP
            // instead of stopping.
            snapshot["WebrtcSdp"] = localSdp ?: ""
            snapshot["Action"] = callAction
            snapshot["Timestamp"] = timeStamp
            snapshot["TrickleICE"] = trickleIce
            snapshot["CodecMode"] = codecMode
            snapshot["EnableSpeaker"] = enableSpeaker
            snapshot["EnableMic"] = enableMic
            snapshot["Quality"] = quality
            snapshot["call_id"] = connection.callId
            // SendOfferDataCallback ignores the send result, so a failed send is not acted on
            // here.
            connection.getMsgHandler().sendSdpOffer(snapshot, SendOfferDataCallback)
        }
    }
}
