package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil

/**
 * Holds per-device settings in memory only, keyed by device id.
 */
object YRSettingInfoManager {

    private var deviceSettings = mutableMapOf<String, Any?>()

    /**
     * An empty id is ignored. The first save stores the given map itself, and later saves merge
     * into it, with new keys overwriting old ones.
     */
    fun saveSettings(deviceId: String, value: MutableMap<String, Any?>) {
        if (deviceId.isEmpty()) {
            return
        }
        if (!containsDevice(deviceId)) {
            deviceSettings.put(deviceId, value)
        } else {
            mergeSettings(deviceId, value)
        }

    }

    fun saveSettingList(list: MutableList<MutableMap<String, Any?>>) {
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            // Entries without a uuid are skipped.
            val uuid = DataFormatUtil.parseParamAsString(it, "uuid")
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
           // Returns the cached map itself, so changes by the caller alter the cache.
           return deviceSettings[deviceId] as? MutableMap<String, Any?>

        }
        return null
    }

    fun removeSettings(deviceId: String) {
        if (containsDevice(deviceId)) {
            deviceSettings.remove(deviceId)
        }
    }

    fun mergeSettings(deviceId: String, valueMap: MutableMap<String, Any?>?) {
        if (deviceId.isEmpty() || valueMap.isNullOrEmpty()) {
            return
        }
        // If the stored value is not a mutable map, it is replaced rather than merged.
        val oldSettings = deviceSettings[deviceId] as? MutableMap<String, Any?>
        val finalMap : MutableMap<String, Any?> = oldSettings ?: mutableMapOf()
        finalMap.putAll(valueMap)
        if (finalMap.isNotEmpty()) {
            deviceSettings.put(deviceId, finalMap)
        }
    }

    fun clearSettings() {
        deviceSettings.clear()
    }

    fun containsDevice(deviceId: String) : Boolean{
        // An entry whose value is null counts as absent.
        return deviceId.isNotEmpty() && deviceSettings[deviceId] != null
    }
}
