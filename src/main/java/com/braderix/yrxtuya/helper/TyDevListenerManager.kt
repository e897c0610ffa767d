/*
 * Keeps one device handle per device id and forwards that device's SDK callbacks as event maps
 * over the middle-service bus. refreshDeviceListenerList syncs the map to a given device list. Ids
 * seen for the first time get a new instance from ThingHomeSdk and a registered listener, and
 * stored ids missing from the list are unregistered and dropped. Each callback drops events with a
 * null or empty id, then builds a map with an event name and the id under uuid and passes it to
 * notifyDeviceChange. clear unregisters every stored handle and empties the map.
 */
package com.braderix.yrxtuya.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean

object TyDevListenerManager {

    /**
     * Keyed by device id; exist checks for an entry here, so a refresh never registers a stored id
     * a second time.
     */
    private val deviceListenerMap: MutableMap<String, IThingDevice> = mutableMapOf()

    private fun addDeviceListener(deviceId: String, value: IThingDevice) {
        if (deviceId.isEmpty()) {
            return
        }
        deviceListenerMap[deviceId] = value
    }

    private fun registerDevListener(device: IThingDevice) {
        val resultMap = mutableMapOf<String, Any>()

        device.registerDevListener(object : IDevListener {
            override fun onDevInfoUpdate(devId: String?) {
                XLogHelper.e(javaClass.name, "-->> IDevListener onDevInfoUpdate devId:$devId")

                if (devId == null || devId.isEmpty()) {
                    return
                }

                notifyDeviceChange(mapOf(
                    "event" to "onDevInfoUpdate",
                    "uuid" to devId
                ))

            }

            override fun onDpUpdate(devId: String?, dpStr: String?) {
                XLogHelper.e(javaClass.name, "-->> IDevListener onDpUpdate devId:$devId dpStr:$dpStr")

                if (devId == null || devId.isEmpty() || dpStr == null || dpStr.isEmpty()) {
                    return
                }

                // The dp string goes under both dpStr and data, as the status flags do in the
                // other callbacks, so receivers can read the payload from data.
                notifyDeviceChange(mapOf(
                    "event" to "onDpUpdate",
                    "uuid" to devId,
                    "dpStr" to dpStr,
                    "data" to dpStr
                ))

            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
                XLogHelper.e(javaClass.name, "-->> IDevListener onNetworkStatusChanged devId:$devId status:$status")

                if (devId == null || devId.isEmpty()) {
                    return
                }

                notifyDeviceChange(mapOf(
                    "event" to "onNetworkStatusChanged",
                    "uuid" to devId,
                    "status" to status,
                    "data" to status
                ))
            }

            override fun onRemoved(devId: String?) {
                XLogHelper.e(javaClass.name, "-->> IDevListener onRemoved devId:$devId")

                if (devId == null || devId.isEmpty()) {
                    return
                }

                notifyDeviceChange(mapOf(
                    "event" to "onRemoved",
                    "uuid" to devId
                ))
            }

            override fun onStatusChanged(devId: String?, online: Boolean) {
                XLogHelper.e(javaClass.name, "-->> IDevListener onStatusChanged devId:$devId online:$online")

                if (devId == null || devId.isEmpty()) {
                    return
                }

                notifyDeviceChange(mapOf(
                    "event" to "onStatusChanged",
                    "uuid" to devId,
                    "online" to online,
                    "data" to online
                ))
            }

        })
    }

    private fun removeDeviceListener(deviceId: String) {
        if (exist(deviceId)) {
            deviceListenerMap.remove(deviceId)
        }
    }

    /**
     * Unregisters each handle before clearing, so no SDK listener outlives its map entry.
     */
    fun clear() {
        deviceListenerMap.forEach { (_, value) ->
            unRegisterDevListener(value)
        }
        deviceListenerMap.clear()
    }

    fun refreshDeviceListenerList(deviceList: List<DeviceBean>) {
        // Collects every id in the incoming list, including ones already stored, so the second
        // pass can find stale entries.
        val exitDeviceList = mutableListOf<String>()
        deviceList.forEach { deviceBean ->
            if (!exist(deviceBean.devId)) {
                val iTuyaDevice = ThingHomeSdk.newDeviceInstance(deviceBean.devId)
                addDeviceListener(deviceBean.devId, iTuyaDevice)
                registerDevListener(iTuyaDevice)
            }

            exitDeviceList.add(deviceBean.devId)
        }

        // Iterate over a copy, entries are removed from the map inside the loop
        deviceListenerMap.toMap().forEach {(id, deviceInstance) ->
            if (!exitDeviceList.contains(id)) {
                // For a stored map {A, B} and a list [B, C], C was created and registered above, B
                // is kept as is, and here A is unregistered and removed.
                unRegisterDevListener(deviceInstance)
                removeDeviceListener(id)
            }
        }
    }

    /**
     * Empty ids always count as absent.
     */
    private fun exist(deviceId: String): Boolean {
        return deviceId.isNotEmpty() && deviceListenerMap[deviceId] != null
    }

    /**
     * The response is only logged, so a failed delivery is not reported back to the SDK callback.
     */
    internal fun notifyDeviceChange(resultMap: Map<String, Any>) {
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/notifydevicechange", resultMap) { response ->
            YRLog.printLog(TAG, "-->> notifyDeviceChange response ${response}")
        }
    }

    private fun unRegisterDevListener(device: IThingDevice) {
        device.unRegisterDevListener()
    }
}
