package com.braderix.webrtc.connection

/**
 * Told when a new WebRtcConnection has finished its set-up.
 */
interface WebRtcConnectionInitCallback {
    fun onWebRtcInitEnd()
}
