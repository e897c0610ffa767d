/*
 * Keeps one IWsManager per connection identifier and routes the connect, send, config and state
 * calls to it by that key. connect builds a manager only when none exists for the identifier and
 * then starts it, while disconnect stops it and drops it from the map. registerWebSocketMonitor
 * watches app front/back changes and network changes, and it calls checkAndReconnectAll when the
 * app comes to the front or when the network returns while the app is in front. All three map
 * helpers reject an empty key.
 */
package com.braderix.websocket.controller

import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.braderix.websocket.tools.NetworkChangedListener
import com.braderix.websocket.tools.YRNetworkMonitor
import com.braderix.websocket.wswraper.IWsManager
import com.braderix.websocket.wswraper.WsConnectionModel
import com.braderix.websocket.wswraper.WsManager
import com.braderix.websocket.wswraper.WsOkHttpManager
import com.braderix.websocket.wswraper.WsStatus
import com.braderix.websocket.wswraper.isValid
import com.braderix.websocket.wswraper.toClientModel

internal object YRWebSocketManager {
    /**
     * Keyed by connection identifier, holding at most one manager per key.
     */
    private val wsManagers = mutableMapOf<String, IWsManager>()
    /**
     * Set by the onBack listener; while true, network recovery does not trigger reconnects.
     */
    var appOnBackground = false
        private set

    // Time the app went to the background, 0 while it is in front
    var backgroundTime = 0L
        private set
    private val logTag = logTag(this::class.java.simpleName)

    fun connect(model: WsConnectionModel): Boolean {
        if (!model.isValid()) return false
        // An existing manager for the identifier is reused, so a second connect with new url or
        // headers only restarts the first manager.
        getManager(model.identifier) ?: addManager(model.identifier, createWsManager(model))
        // Looked up again so startConnect runs on whichever manager is now stored.
        getManager(model.identifier)?.startConnect("YRWebSocketManager connect")
        return true
    }

    fun disconnect(key: String): Boolean {
        // An unknown key still returns true, so repeated disconnects succeed.
        getManager(key) ?: return true
        getManager(key)?.stopConnect()
        removeManager(key)
        return true
    }

    fun sendText(key: String, text: String): Boolean {
        YRLog.i("-->> key $key requestText \n$text", logTag)
        // False means only that no manager exists for the key; the outcome of sendMessage is not
        // reported.
        getManager(key) ?: return false
        getManager(key)?.sendMessage(text)
        return true
    }

    fun updateConfig(key: String, configure: Map<String, Any>?): Boolean {
        getManager(key) ?: return false
        getManager(key)?.updateConfigure(configure)
        return true
    }

    /**
     * For example, CONNECTING yields {"state": "start_connecting"}, any status other than
     * CONNECTED or CONNECTING gives "disconnected", and an unknown key gives an empty map.
     */
    fun getConnectionState(key: String): Map<String, String> {
        val manager = getManager(key) ?: return emptyMap()
        val result = mutableMapOf<String, String>()
        when (manager.status()) {
            WsStatus.CONNECTED -> result["state"] = "connected"
            WsStatus.CONNECTING -> result["state"] = "start_connecting"
            else -> result["state"] = "disconnected"
        }
        return result
    }

    /**
     * Each manager gets its own OkHttp client built from the model and a listener bound to the
     * identifier, so callbacks are reported under the same key.
     */
    fun createWsManager(model: WsConnectionModel): IWsManager {
        return WsManager.Builder(model.context)
            .client(WsOkHttpManager.createClient(model.toClientModel()))
            .wsUrl(model.url)
            .headers(model.headers)
            .retryCount(model.retryCount)
            .retryInterval(model.retryInterval)
            .identifier(model.identifier)
            .listener(YRWsListener(model.identifier))
            .build()
    }

    fun registerWebSocketMonitor() {
        YRActivityManager.addOnAppStatusListener(object : YRActivityManager.OnAppStatusListener {
            override fun onBack() {
                YRLog.i("-->> registerWebSocketMonitor onBack", logTag)
                appOnBackground = true
                // Wall-clock milliseconds of the move to background.
                backgroundTime = System.currentTimeMillis()
            }

            override fun onFront() {
                YRLog.i("-->> registerWebSocketMonitor onFront", logTag)
                appOnBackground = false
                backgroundTime = 0L
                // Reconnects on return to front without checking network state.
                checkAndReconnectAll("onFront")
            }

        })

        YRNetworkMonitor.register(YRActivityManager.application)
        YRNetworkMonitor.addListener(object : NetworkChangedListener {
            override fun onNetworkChanged(isConnected: Boolean) {
                YRLog.i("-->> onNetworkChanged isConnected $isConnected appOnBackground $appOnBackground", logTag)
                // A reconnect while in background is skipped here and happens through onFront
                // instead.
                if (isConnected && !appOnBackground) {
                    checkAndReconnectAll("network connected")
                }
            }
        })
    }

    // Reconnects every manager that is not working
    @Synchronized
    fun checkAndReconnectAll(scene: String) {
        // The object-wide lock keeps the front and network listeners from running this loop at the
        // same time.
        wsManagers.forEach {
            YRLog.i("-->> checkAndReconnectAll $scene isWorking ${it.value.isWorking()}", logTag)
            if (!it.value.isWorking()) {
                it.value.startConnect("YRWebSocketManager checkAndReconnectAll")
            }
        }
    }

    /**
     * For example, logTag("YRWsListener") gives "YRWebSocket-YRWsListener".
     */
    fun logTag(tag: String) = "YRWebSocket-$tag"

    fun getManager(key: String): IWsManager? {
        if (key.isEmpty()) {
            return null
        }
        return wsManagers[key]
    }

    fun addManager(key: String, wsManager: IWsManager) {
        if (key.isEmpty()) {
            return
        }
        // A previous manager under the key is removed from the map without stopConnect being
        // called on it.
        removeManager(key)
        wsManagers[key] = wsManager
    }

    fun removeManager(key: String) {
        if (key.isEmpty()) {
            return
        }
        // A key that is not in the map is a no-op.
        val contained = wsManagers.containsKey(key)
        if (!contained) return
        wsManagers.remove(key)
    }

}
