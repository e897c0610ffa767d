/*
 * Holds an in-memory cache of settings maps keyed by device id, which lives for the whole process.
 * A device's first save stores a copy of the map it is given. Later saves and updates merge new
 * keys over the stored ones, so keys are added or overwritten but never removed. The build methods
 * wrap one SDK info object in a DeviceComplexSetting and merge the attributes YRP2PHelper derives
 * from it into the cache.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.bean.DevAllSettingsV2
import com.dorbevo.sdk.device.bean.hub.CameraInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo
import com.dorbevo.sdk.device.bean.hub.HubInfo
import com.braderix.yripc.greendao.processor.DeviceComplexSetting
import com.braderix.yripc.middleservice.helper.YRP2PHelper

object YRSettingInfoManager {

    /**
     * Values are typed Any? but read back with as? MutableMap, so any entry that is not a mutable
     * map reads as null.
     */
    private var deviceSettings = mutableMapOf<String, Any?>()

    fun saveSettings(deviceId: String, value: Map<String, Any?>) {
        if (deviceId.isEmpty()) {
            return
        }
        if (!containsDevice(deviceId)) {
            // toMutableMap makes a new map, so later merges do not change the caller's map.
            deviceSettings.put(deviceId, value.toMutableMap())
        } else {
            // Merging keeps old keys; for example {a:1,b:2} merged with {b:3} becomes {a:1,b:3}.
            mergeSettings(deviceId, value)
        }

    }

    fun saveSettingList(list: List<Map<String, Any?>>) {
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            val uuid = DataFormatUtil.parseParamAsString(it, "uuid")
            // List entries without a non-empty uuid are skipped quietly.
            if (uuid.isNotEmpty()) {
                saveSettings(uuid, it)
            }
        }
    }

    fun getSettings(deviceId: String): MutableMap<String, Any?>? {
        if (deviceId.isEmpty()) {
            return null
        }
        if (containsDevice(deviceId)) {
           // Returns the stored map itself, so edits the caller makes change the cache directly.
           return deviceSettings[deviceId] as? MutableMap<String, Any?>

        }
        return null
    }

    fun removeSettings(deviceId: String) {
        if (containsDevice(deviceId)) {
            deviceSettings.remove(deviceId)
        }
    }

    fun mergeSettings(deviceId: String, valueMap: Map<String, Any?>?) {
        // A null or empty map does nothing, so merging cannot clear a device's settings.
        if (deviceId.isEmpty() || valueMap.isNullOrEmpty()) {
            return
        }
        // If the stored value is missing or is not a MutableMap, a new map is started and replaces
        // it.
        val oldSettings = deviceSettings[deviceId] as? MutableMap<String, Any?>
        val finalMap : MutableMap<String, Any?> = oldSettings ?: mutableMapOf()
        // When oldSettings exists, putAll changes the cached map in place; the put below then
        // stores that same map again.
        finalMap.putAll(valueMap)
        if (finalMap.isNotEmpty()) {
            deviceSettings.put(deviceId, finalMap)
        }
    }

    fun clearSettings() {
        deviceSettings.clear()
    }

    fun containsDevice(deviceId: String) : Boolean{
        // A key mapped to null counts as absent.
        return deviceId.isNotEmpty() && deviceSettings[deviceId] != null
    }

    fun updateSettingInfo(deviceId: String, valueMap: Map<String, Any?>?) {
        mergeSettings(deviceId, valueMap)
    }

    /** Settings a camera reported as a whole (DevAllSettingsV2); its attributes are merged in. */
    fun buildAlcSetting(deviceId: String, settings: DevAllSettingsV2): DeviceComplexSetting {
        val setting = DeviceComplexSetting()
        setting.devAllSettingsV2 = settings
        // If getDeviceAttrs gives null or an empty map, mergeSettings leaves the cache unchanged,
        // but the setting is still returned.
        mergeSettings(deviceId, YRP2PHelper.getDeviceAttrs(deviceId, setting))
        return setting
    }

    /**
     * Follows the same steps as buildAlcSetting, but fills only cameraInfo before the attributes
     * are merged.
     */
    fun buildEccameraSetting(deviceId: String, info: CameraInfo): DeviceComplexSetting {
        val setting = DeviceComplexSetting()
        setting.cameraInfo = info
        mergeSettings(deviceId, YRP2PHelper.getDeviceAttrs(deviceId, setting))
        return setting
    }

    /**
     * This overload fills doorbellInfo instead, so callers choose the path by the type of the info
     * object.
     */
    fun buildEccameraSetting(deviceId: String, info: DoorbellInfo): DeviceComplexSetting {
        val setting = DeviceComplexSetting()
        setting.doorbellInfo = info
        mergeSettings(deviceId, YRP2PHelper.getDeviceAttrs(deviceId, setting))
        return setting
    }

    /**
     * Hub info goes into hubInfo; the doorbell-hub overload below fills doorbellHubInfo instead.
     */
    fun buildAlcHubSetting(deviceId: String, info: HubInfo): DeviceComplexSetting {
        val setting = DeviceComplexSetting()
        setting.hubInfo = info
        mergeSettings(deviceId, YRP2PHelper.getDeviceAttrs(deviceId, setting))
        return setting
    }

    fun buildAlcHubSetting(deviceId: String, info: DoorbellHubInfo): DeviceComplexSetting {
        val setting = DeviceComplexSetting()
        setting.doorbellHubInfo = info
        mergeSettings(deviceId, YRP2PHelper.getDeviceAttrs(deviceId, setting))
        return setting
    }
}
