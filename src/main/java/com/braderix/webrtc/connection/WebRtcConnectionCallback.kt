/*
 * Declares the events a connection reports to its listeners: connect and disconnect, state and
 * session changes, received data, timestamp and bit rate.
 */
package com.braderix.webrtc.connection

/**
 * WebRTC连接回调接口
 */
interface WebRtcConnectionCallback {
  fun onConnected()
  fun onDisconnected()
  fun onStateChanged(state: String, isSuccess: Boolean, path: String?)
  fun onSessionStateChanged(sessionId: String, deviceId: String, state: String)
  fun onDataReceived(data: Map<String, Any>)
  fun onTimestampChanged(timeStamp: Long)
  fun onBitRateChanged(bitRate: Long)
}
