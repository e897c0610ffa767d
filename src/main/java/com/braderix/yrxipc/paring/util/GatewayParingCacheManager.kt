/*
 * Keeps one process-wide, in-memory cache of device info keyed by device id, where each entry is
 * usually a map of fields. addDeviceInfo creates or replaces an entry. updateDeviceInfo and
 * addChild only change entries that already exist, merging in fields or appending to the "child"
 * list.
 */
package com.braderix.yrxipc.paring.util

import com.mivizo.base.utils.DataFormatUtil

object GatewayParingCacheManager {
    private var deviceInfoMap = mutableMapOf<String, Any>()

    fun addChild(deviceId: String, subMap: Map<String, Any?>){
        if(deviceId.isEmpty() || subMap.isEmpty()){
            return
        }

        // A missing entry or a non-map value yields a fresh empty map here. updateDeviceInfo
        // ignores ids with no stored entry, so a child is recorded only after addDeviceInfo has
        // stored the device.
        var deviceInfo = deviceInfoMap[deviceId] as? MutableMap<String, Any>
        if(deviceInfo.isNullOrEmpty()){
            deviceInfo = mutableMapOf<String, Any>()
        }

        var child = DataFormatUtil.parseParamAsList<Any>(deviceInfo, "child") as? MutableList<Any>
        if(child.isNullOrEmpty()){
            child = mutableListOf()
        }
        child.add(subMap)

        updateDeviceInfo(deviceId, mapOf("child" to child))
    }

    fun addDeviceInfo(deviceId: String, value: Any){
        if(deviceId.isEmpty()){
            return
        }

        deviceInfoMap[deviceId] = value
    }

    fun getDeviceInfo(deviceId: String): MutableMap<String, Any>?{
        if(deviceId.isEmpty() || !exist(deviceId)) {
            return null
        }

        return deviceInfoMap.get(deviceId) as MutableMap<String, Any>
    }

    fun removeDeviceInfo(deviceId: String){
        if(exist(deviceId)) {
            deviceInfoMap.remove(deviceId)
        }
    }

    fun updateDeviceInfo(deviceId: String?, valueMap: Map<String, Any?>?){
        if(deviceId == null || deviceId.isEmpty() || valueMap.isNullOrEmpty()){
            return
        }

        if(!exist(deviceId)) return

        var oldDeviceInfo = deviceInfoMap.get(deviceId)
        // If the stored value is not a map, or is an empty map, a new map replaces it and only the
        // incoming keys remain. Otherwise keys are merged into the existing map, overwriting any
        // that match, including with null.
        if(oldDeviceInfo == null || oldDeviceInfo !is MutableMap<*, *> || oldDeviceInfo.isEmpty()){
            oldDeviceInfo = mutableMapOf<String, Any>()
        }

        valueMap.forEach {
            (oldDeviceInfo as MutableMap<String, Any?>).put(it.key, it.value)
        }

        deviceInfoMap[deviceId] = oldDeviceInfo
    }

    private fun exist(deviceId: String): Boolean{
        return !(deviceId.isEmpty() || deviceInfoMap.get(deviceId) == null)
    }

    fun clearAll(){
        deviceInfoMap.clear()
    }
}
