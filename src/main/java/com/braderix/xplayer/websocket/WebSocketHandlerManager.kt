/*
 * Keeps one WebSocketHandler per device id, creating it on the first register call and updating
 * its model on later calls; an empty id never creates a handler.
 */
package com.braderix.xplayer.websocket

object WebSocketHandlerManager {
	val handlers = mutableMapOf<String, WebSocketHandler>()
	fun register(deviceId: String, model: String) {
		if (deviceId.isNotEmpty() && handlers[deviceId] == null) {
			handlers[deviceId] = WebSocketHandler(deviceId, model)
		}
		if (handlers[deviceId] != null && !handlers[deviceId]?.model.equals(model, ignoreCase = true)) {
			handlers[deviceId]?.model = model
		}
	}

	fun getHandler(deviceId: String): WebSocketHandler? {
		if (deviceId.isEmpty()) {
			return null
		}
		return handlers[deviceId]
	}
}
