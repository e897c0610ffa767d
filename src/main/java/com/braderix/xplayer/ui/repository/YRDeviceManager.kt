/*
 * Keeps an in-memory registry of devices keyed by id, reports "add", "remove" and "update" events
 * to registered listeners, and adds or drops P2P connections to match each stored model. A lookup
 * that misses starts an asynchronous fetch whose reply enters through addDevice, so the device
 * shows up on a later call or through an "add" event. updateDevice edits the name and switch state
 * of stored models, and clearDevices empties the map without events.
 */
package com.braderix.xplayer.ui.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.checkIsP2PProtocol
import com.braderix.xplayer.p2p.YRP2PConnectionManager
import com.braderix.xplayer.ui.helper.PlayerHelper

object YRDeviceManager {
    private val TAG = this::class.java.simpleName

    /**
     * Keeps insertion order, and storing an existing id again replaces the model but keeps its
     * place in getDevices.
     */
    private val devices = linkedMapOf<String, PlatformDeviceModel>() //deviceId = device
    /**
     * Lambdas compare by reference here, so removal needs the same instance that was added.
     */
    private val deviceOnChangeCallbacks = mutableListOf<(event: String, deviceId: String) -> Unit>()

    private fun refreshDevice(deviceId: String) {
        val params = mutableMapOf<String, Any>()
        params["isRequestHttp"] = false
        params["deviceId"] = deviceId
        // The reply lands after getDevice has already returned null, and each model built from it
        // goes through addDevice.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/getdeviceinfo",
            params
        ){data ->
            XLogHelper.e(TAG, "-->> refreshDevice response $data")
            val map = data?.responsed as? Map<String, Any?>
            XLogHelper.e(TAG, "-->> refreshDevice device $map")
            if(map != null) {
                val list: MutableList<Map<String, Any?>> = mutableListOf()
                list.add(map)
                val devices = PlayerHelper.toPlatformDeviceModels(list)
                devices?.forEach {
                    addDevice(it)
                }
            }
        }
    }

    fun addDevice(deviceModel: PlatformDeviceModel) {
        if(deviceModel.deviceId.isEmpty())
            return

        // Must come before checkIsP2PDevice, which reads the protocol from the stored model; a
        // device that is not P2P has any connection removed.
        devices[deviceModel.deviceId] = deviceModel
        // Also fires when an existing id is replaced, and runs before the P2P connection changes.
        notifyDeviceOnChangeCallback("add", deviceModel.deviceId)
        // p2p 设备添加连接
        if(checkIsP2PDevice(deviceModel.deviceId)) {
            YRP2PConnectionManager.addConnection(deviceModel.deviceId)
        } else {
            YRP2PConnectionManager.removeConnection(deviceModel.deviceId)
        }

    }

    fun addDeviceOnChangeCallback(callback: (event: String, deviceId: String) -> Unit) {
        if(deviceOnChangeCallbacks.contains(callback))
            return

        deviceOnChangeCallbacks.add(callback)
    }

    fun getDevice(deviceId: String): PlatformDeviceModel? {
        if(deviceId.isEmpty())
            return null

        // Each call that misses starts another fetch until a reply has been stored.
        if(devices[deviceId] == null) {
            refreshDevice(deviceId)
        }

        return devices[deviceId]
    }

    fun getDevices(): List<PlatformDeviceModel> {
        val ret: MutableList<PlatformDeviceModel> = ArrayList(devices.size)
        for ((key, device) in devices) {
            ret.add(device)
        }
        return ret
    }

    fun notifyDeviceOnChangeCallback(event: String, deviceId: String) {
        // Listeners must not add or remove callbacks while being notified, since forEach walks the
        // live list.
        deviceOnChangeCallbacks.forEach {
            it.invoke(event, deviceId)
        }
    }

    fun removeDevice(deviceId: String) {
        if(deviceId.isEmpty())
            return

        if(devices.containsKey(deviceId)) {
            // Read before removal, because afterwards checkIsP2PDevice would find no model and
            // give false.
            val isP2PDevice = checkIsP2PDevice(deviceId)
            devices.remove(deviceId)
            notifyDeviceOnChangeCallback("remove", deviceId)
            // p2p 设备移除连接
            if(isP2PDevice) {
                YRP2PConnectionManager.removeConnection(deviceId)
            }
        }
    }

    fun removeDeviceOnChangeCallback(callback: (event: String, deviceId: String) -> Unit) {
        if(deviceOnChangeCallbacks.contains(callback))
            deviceOnChangeCallbacks.remove(callback)
    }

    fun updateDevice(deviceMap: Map<String, Any?>) {
        val deviceId = DataFormatUtil.parseParamAsString(deviceMap, YR_PLATFORM_PARAM_KEY_UUID)
        if(deviceId.isEmpty())
            return

        // Gives at most one "update" event per call even when both fields change, and none when
        // nothing was applied.
        var needCallback = false
        // 修改name
        if(devices.containsKey(deviceId)) {
            if(deviceMap.containsKey("name")) {
                val name = DataFormatUtil.parseParamAsString(deviceMap, "name")
                devices[deviceId]?.run {
                    this.name = name
                    needCallback = true
                }
            }

            //  开关状态切换
            if (deviceMap.containsKey("open_status")) {
                val status = DataFormatUtil.parseParamAsInt(deviceMap, "open_status")
                val isOpen = status == 1
                //  修改开关状态,通过修改对象来修改列表里的值
                devices[deviceId]?.eventSchema?.toMutableMap()?.apply {
                    if (this.containsKey("switch")) {
                        val switchData = DataFormatUtil.parseParamAsMap(this, "switch").toMutableMap()
                        if(switchData.isNotEmpty()) {
                            switchData["value"] = isOpen
                            this["switch"] = switchData.toMap()

                            devices[deviceId]?.run {
                                this.eventSchema = this@apply.toMap()
                                needCallback = true
                            }
                        }
                    }
                }
            }

            if(needCallback) notifyDeviceOnChangeCallback("update", deviceId)
        }
    }

    /**
     * @description: 是否是p2p 设备
     * @param deviceId
     * @return Boolean
     */
    private fun checkIsP2PDevice(deviceId: String): Boolean{
        if(deviceId.isEmpty() || deviceId.length <= 0)
            return false

        return devices[deviceId]?.checkIsP2PProtocol() ?: false
    }

    fun clearDevices() {
        // Fires no "remove" events, and P2P connections and listeners stay as they are.
        devices.clear()
    }
}
