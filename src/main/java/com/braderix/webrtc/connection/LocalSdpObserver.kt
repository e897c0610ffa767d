/*
 * Observes the setting of the local description and routes each of the four SDP events to its own
 * callback through runWithChecking from the base observer. The error text and session description
 * from the events are not passed on.
 */
package com.braderix.webrtc.connection

import org.webrtc.SessionDescription

class LocalSdpObserver(private val connection: WebRtcConnection, deviceId: String, callId: String) : ConnectionSdpObserver("setLocalDescription", deviceId, callId) {

    override fun onCreateFailure(error: String?) {
        // Uses the connection's callId as it is when the event arrives, not the callId given to
        // the constructor.
        runWithChecking(connection.callId, LocalSdpCreateFailureCallback(connection))
    }

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        runWithChecking(connection.callId, LocalSdpCreateSuccessCallback(connection))
    }

    override fun onSetFailure(error: String?) {
        runWithChecking(connection.callId, LocalSdpSetFailureCallback(connection))
    }

    override fun onSetSuccess() {
        runWithChecking(connection.callId, LocalSdpSetSuccessCallback(connection))
    }
}
