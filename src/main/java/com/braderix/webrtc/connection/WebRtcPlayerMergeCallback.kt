package com.braderix.webrtc.connection

/**
 * Player events of one connection, handed on to the yrwebrtc player_listen listeners.
 */
interface WebRtcPlayerMergeCallback {
    fun onEnvironmentChanged(data: Map<*, *>)
    fun onRecordStatusChanged(status: String, isSuccess: Boolean, path: String)
    fun onConnectionChanged(sessionId: String, deviceId: String, state: String)
    fun onRecordTimestampChanged(timeStamp: Long)
    fun onBitRateChanged(bitRate: Long)
    fun onReceiveFirstFrame()
    fun onLoading(isLoading: Boolean)
    fun onReceivePlaybackDamagedFile()
    fun onTimestampChanged(timeStamp: Long)
    fun onReceivePlaybackFinish()
}
