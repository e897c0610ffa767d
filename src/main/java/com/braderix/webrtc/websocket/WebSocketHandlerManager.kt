package com.braderix.webrtc.websocket

/**
 * Holds at most one WebSocketHandler per device id; an empty id is never stored.
 */
object WebSocketHandlerManager {

    // Map to store WebSocketHandlers per device (one handler per device)
    private val handlers: MutableMap<String, WebSocketHandler> = mutableMapOf()

    /**
     * Create WebSocketHandler for a device
     * 为设备创建WebSocketHandler
     * @param deviceId Device ID / 设备ID
     * @param model Product model / 产品模型
     */
    fun createHandler(
        deviceId: String,
        model: String
    ) {
        if (deviceId.isEmpty()) {
            return
        }

        // An existing handler is kept as is, so a model passed on a later call is ignored.
        if (handlers[deviceId] == null) {
            handlers[deviceId] = WebSocketHandler(
                deviceId = deviceId,
                model = model
            )
        }
    }

    /**
     * Get WebSocketHandler for a device
     * 获取设备的WebSocketHandler
     * @param deviceId Device ID / 设备ID
     */
    fun getHandler(deviceId: String): WebSocketHandler? {
        if (deviceId.isEmpty()) {
            return null
        }

        return handlers[deviceId]
    }

    /**
     * Remove WebSocketHandler for a device
     * 移除设备的WebSocketHandler
     * @param deviceId Device ID / 设备ID
     */
    fun removeHandler(deviceId: String) {
        if (deviceId.isEmpty()) {
            return
        }

        if (handlers[deviceId] != null) {
            // Only the map entry is dropped; a later createHandler builds a new instance.
            handlers.remove(deviceId)
        }
    }
}
