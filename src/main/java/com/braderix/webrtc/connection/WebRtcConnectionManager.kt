/*
 * Keeps one process-wide registry that maps device IDs to connections. An empty ID is never
 * stored, and looking it up gives false or null.
 */
package com.braderix.webrtc.connection

/**
 * 设备连接管理器，使用WebRtcConnection
 * 根据设备ID管理连接对象
 */
internal object WebRtcConnectionManager {
  /**
   * Returns this same object, for callers that expect an instance accessor.
   */
  val instance: WebRtcConnectionManager get() = this

  // 存储连接对象的Map，key为设备ID
  private val connections = mutableMapOf<String, WebRtcConnection>()

  fun addConnection(
    deviceId: String,
    connection: WebRtcConnection
  ) {
    if (deviceId.isEmpty()) return
    // Adding a second connection under an existing ID replaces the first one.
    connections[deviceId] = connection
  }

  fun hasConnection(deviceId: String): Boolean {
    if (deviceId.isEmpty()) return false
    return connections[deviceId] != null
  }

  fun getConnection(deviceId: String): WebRtcConnection? {
    if (deviceId.isEmpty()) return null
    return connections[deviceId]
  }

  fun removeConnection(deviceId: String) {
    // An empty ID fails this check, so nothing is removed.
    if (hasConnection(deviceId)) {
      connections.remove(deviceId)
    }
  }
}
