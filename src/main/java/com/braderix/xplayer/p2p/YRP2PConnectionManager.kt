/*
 * Keeps one connection object per device id and routes events to their listeners. The SDK
 * connect-state callbacks and the middle service's network-state notifications are turned into
 * named events with a data map. These go through dispatchEvent, either to the connection whose id
 * matches or to every connection. Events reach listeners only after registerConnectStateListener
 * has attached both sources. clearConnections empties the shared map and detaches them again.
 */
package com.braderix.xplayer.p2p

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.listener.OnConnectStateChangedListener
import com.braderix.xplayer.ui.helper.PlayerHelper

object YRP2PConnectionManager {

    private val logTag = YRP2PConnectionManager::class.java.simpleName

    /**
     * Keyed by device id; an event for an id with no entry here reaches nobody.
     */
    val connections: MutableMap<String, YRP2PConnection> = mutableMapOf()

    /**
     * An empty id is ignored, and an existing entry is kept, so its listeners survive repeated
     * calls for the same device.
     */
    fun addConnection(deviceId: String) {
        if (deviceId.isEmpty()) {
            return
        }

        if (!connections.containsKey(deviceId)) {
            connections[deviceId] = YRP2PConnection(deviceId)
        }
    }

    /**
     * Returns null for any id that has no connection in the map.
     */
    fun getConnection(deviceId: String): YRP2PConnection? {
        if (deviceId.isEmpty() && !connections.containsKey(deviceId)) {
            return null
        }

        return connections[deviceId]
    }

    /**
     * When no application is available, neither the SDK listener nor the network listener gets
     * registered.
     */
    fun registerConnectStateListener() {
        val application: Application? = YRActivityManager.application
        application?.let {
            DeviceCmdService.getInstance(it).setOnConnectStateChangedListener(connectStateListener)

            registerNetworkListener()
        }
    }

    // Without a device id the event goes to every connection
    fun dispatchEvent(evnet: String, dataMap: Map<String, Any?>, deviceId: String? = null) {
        if (deviceId == null || deviceId.isEmpty()) {
            for ((_, value) in connections) {
                value.dispatchEvent(evnet, dataMap)
            }
            return
        }

        // An id with no connection is dropped silently by the safe call.
        connections[deviceId]?.dispatchEvent(evnet, dataMap)
    }

    fun removeConnection(deviceId: String) {
        if (deviceId.isEmpty()) {
            return
        }

        if (connections.containsKey(deviceId)) {
            // Listeners are cleared before removal, so a reference still held elsewhere no longer
            // reaches them.
            connections[deviceId]?.clearListeners()
            connections.remove(deviceId)
        }
    }

    /**
     * Unlike removeConnection, this does not clear each connection's listeners before dropping it.
     */
    fun clearConnections() {
        connections.clear()

        val application: Application? = YRActivityManager.application
        application?.let {
            DeviceCmdService.getInstance(it).setOnConnectStateChangedListener(null)

            unregisterNetworkListener()
        }
    }

    /**
     * The SDK uuid is used as the device id, so a null uuid makes a connected or disconnected
     * event go to every connection.
     */
    val connectStateListener = object: OnConnectStateChangedListener {
        override fun onChangeServer(uuid: String?) {
            XLogHelper.e(logTag, "-->> onChangeServer uuid " + uuid)
        }

        override fun onConnLoopExit(uuid: String?) {
            XLogHelper.e(logTag, "-->> onConnLoopExit uuid " + uuid)
        }

        override fun onConnected(uuid: String?) {
            XLogHelper.e(logTag, "-->> onConnected uuid " + uuid)

            var dataMap: MutableMap<String, Any?> = mutableMapOf()
            dataMap["state"] = "connected"

            dispatchEvent("onConnectionChanged", dataMap, uuid)
        }

        override fun onDisconnected(uuid: String?) {
            XLogHelper.e(logTag, "-->> onDisconnected uuid " + uuid)

            var dataMap: MutableMap<String, Any?> = mutableMapOf()
            dataMap["state"] = "disconnected"

            dispatchEvent("onConnectionChanged", dataMap, uuid)
        }

        // The connect type is sent only when code is 0, but both tracking calls run whatever the
        // code; a null uuid becomes an empty string.
        override fun onEveryConnectTimeResult(uuid: String?, connectType: Int, code: Int) {
            XLogHelper.e(logTag, "-->> onEveryConnectTimeResult uuid " + uuid + " connectType " + connectType + " code " + code)

            if (code == 0) {
                PlayerHelper.sendConnectType(uuid ?: "", connectType)
            }
            PlayerHelper.trackDevicePlayback5(uuid ?: "")
            PlayerHelper.trackDevicePlayback7(uuid ?: "")
        }

        override fun onEveryConnectTimeStart(uuid: String?, connectType: Int) {
            XLogHelper.e(logTag, "-->> onEveryConnectTimeStart uuid " + uuid + " connectType " + connectType)
            PlayerHelper.trackDeviceInfo(uuid ?: "")
            // The connect type is sent at every attempt's start and, on a result with code 0, sent
            // once more.
            PlayerHelper.sendConnectType(uuid ?: "", connectType)
        }

        override fun onStartLiveConnectionInfo(uuid: String?, connectType: Int, sessionID: Int) {
            XLogHelper.e(logTag, "-->> onStartLiveConnectionInfo uuid " + uuid + " connectType " + connectType + " sessionID " + sessionID)
        }

        override fun onStartLiveResult(uuid: String?, code: Int, msg: String?) {
            XLogHelper.e(logTag, "-->> onStartLiveResult uuid " + uuid + " code " + code + " msg " + msg)
        }

        override fun onStartSDCardPlaybackConnectionInfo(uuid: String?, connectType: Int, psessionID: Int) {
            XLogHelper.e(logTag, "-->> onStartSDCardPlaybackConnectionInfo uuid " + uuid + " connectType " + connectType + " psessionID " + psessionID)
        }
    }

    fun registerNetworkListener() {
        // Registers with this object as owner; unregisterNetworkListener passes the same owner on
        // the remove route.
        YRMiddleServiceManager.listening(
            "yrcx://yrnative/network_state/add",
            this,
            mapOf(),
            { ret: YRMiddleServiceResponse<*>? ->
                XLogHelper.e(
                    logTag, "-->> registerNetworkListener response " + ret
                )

                // If the response is not a map, the state stays null and nothing is dispatched.
                val dataMap: Map<String, Any?>? = (ret as? Map<String, Any?>)
                val state: String? = dataMap?.let { DataFormatUtil.parseParamAsString(it, "state") }
                // Only settled network states are forwarded; "connect" is ignored
                if (state == "connected" || state == "disconnected") {
                    // With no device id this reaches every connection, for example with type
                    // "network" and data holding state "disconnected".
                    dispatchEvent("onEnvironmentChanged", mapOf("type" to "network", "data" to mapOf("state" to state)))
                }
            })
    }

    fun unregisterNetworkListener() {
        // The response is only logged; nothing else depends on whether removal succeeded.
        YRMiddleServiceManager.listening(
            "yrcx://yrnative/network_state/remove",
            this,
            mapOf(),
            { ret: YRMiddleServiceResponse<*>? ->
                XLogHelper.e(
                    logTag, "-->> unregisterNetworkListener response " + ret
                )
            })
    }
}
