package com.braderix.yripc.cache

import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.DeviceConnInfo
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

/**
 * The P2P connections handed to the SDK, keyed by the connected uuid (a camera, or a hub with its
 * sub-devices). An entry goes when its device goes offline or its secret changes, so that the next
 * connect builds it again.
 */
class DeviceConnectionCache private constructor() {

    private val connections = LinkedHashMap<String, DeviceConnInfo>()

    val allDeviceConnInfo: List<DeviceConnInfo>
        @Synchronized get() = connections.values.toList()

    @Synchronized
    fun addConnections(list: List<DeviceConnInfo>?) {
        list?.forEach { info ->
            if (!info.uuid.isNullOrEmpty()) {
                connections[info.uuid] = info
            }
        }
    }

    @Synchronized
    fun isConnectionExist(uuid: String?): Boolean = !uuid.isNullOrEmpty() && connections.containsKey(uuid)

    fun isExisted(uuid: String?): Boolean = isConnectionExist(uuid)

    /** Ready = the same uuid is connected with the same sub-devices. */
    @Synchronized
    fun isConnectionReady(connInfo: DeviceConnInfo?): Boolean {
        val cached = connInfo?.uuid?.let { connections[it] } ?: return false
        return sameId(cached.sub1UUID, connInfo.sub1UUID) && sameId(cached.sub2UUID, connInfo.sub2UUID)
                && sameId(cached.sub3UUID, connInfo.sub3UUID) && sameId(cached.sub4UUID, connInfo.sub4UUID)
    }

    /** Drops the connections of the listed devices that went offline or whose secret changed. */
    fun filterInvalidConnection(devices: List<Map<String, Any?>?>?) {
        devices?.forEach { device ->
            if (device != null) {
                filter(YRDeviceAttrHelper.getUuid(device), device)
            }
        }
    }

    /** As filterInvalidConnection, for hubs: a hub's connection carries its sub-devices. */
    fun filterPDeviceInvalidConnection(devices: List<Map<String, Any?>?>?) {
        devices?.forEach { device ->
            if (device != null) {
                val uuid = YRDeviceAttrHelper.getPuuid(device).ifEmpty { YRDeviceAttrHelper.getUuid(device) }
                filter(uuid, device)
            }
        }
    }

    private fun filter(uuid: String, device: Map<String, Any?>) {
        val cached = synchronized(this) { connections[uuid] } ?: return
        val secret = YRDeviceAttrHelper.getSecret(device)
        if (YRDeviceAttrHelper.getOnline(device) == 0 || (secret.isNotEmpty() && secret != cached.secret.orEmpty())) {
            removeConnection(uuid)
        }
    }

    fun removeConnection(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        synchronized(this) { connections.remove(uuid) }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).removeConnDevice(uuid)
    }

    @Synchronized
    fun clearCache() {
        connections.clear()
    }

    fun log(tag: String, list: List<DeviceConnInfo>?) {
        list?.forEach { YRLog.d(tag, "-->> connect ${it.uuid} subs ${it.sub1UUID},${it.sub2UUID},${it.sub3UUID},${it.sub4UUID}") }
    }

    fun log() {
        log(TAG, allDeviceConnInfo)
    }

    private fun sameId(a: String?, b: String?) = a.orEmpty().equals(b.orEmpty(), true)

    companion object {
        private const val TAG = "DeviceConnectionCache"
        private val instance = DeviceConnectionCache()

        @JvmStatic
        fun getInstance(): DeviceConnectionCache = instance
    }
}
