/*
 * Holds the listeners registered for one device, each under a caller-chosen key, and hands every
 * dispatched event and its data map to each of them.
 */
package com.braderix.xplayer.p2p

class YRP2PConnection(deviceId: String) {
    var deviceId = ""
    var listeners: MutableMap<Any, (evnet: String, dataMap: Map<String, Any?>) -> Unit> = mutableMapOf()

    init {
        this.deviceId = deviceId
    }

    /**
     * A key that is already present keeps its first listener, so adding again under the same key
     * does not replace it.
     */
    fun addListener(key: Any, listener: (evnet: String, dataMap: Map<String, Any?>) -> Unit) {
        if (listeners.containsKey(key)) {
            return
        }

        listeners[key] = listener
    }

    fun removeListener(key: Any) {
        if (!listeners.containsKey(key)) {
            return
        }

        listeners.remove(key)
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun dispatchEvent(evnet: String, dataMap: Map<String, Any?>) {
        for ((_, value) in listeners) {
            value(evnet, dataMap)
        }
    }
}
