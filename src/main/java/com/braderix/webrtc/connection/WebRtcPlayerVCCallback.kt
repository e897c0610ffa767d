package com.braderix.webrtc.connection

/**
 * Receives player readiness, active-state changes and timestamp updates.
 */
interface WebRtcPlayerVCCallback {
    /**
     * webrtc player ready.
     */
    fun onPlayerReady()

    /**
     * active true or false.
     */
    fun onActiveChanged(active: Boolean)

    /**
     * webrtc timestamp.
     */
    fun onTimestamp(timeStamp: Long)
}
