/*
 * Process-wide in-memory registry of device info maps keyed by device uuid. Callers fill it
 * through loadDevices, loadList or saveDevice, and remove entries by uuid, by parent uuid, or all
 * at once. Entries are stored as given and cast back to maps when read. Merges through
 * updateDevice write into the stored map itself, so a map obtained earlier from getDevice sees the
 * change.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper

object YRDeviceInfoManager {

    /**
     * getDevice returns the stored object, so a caller's edits to it change the registry.
     */
    private var devices: MutableMap<String, Any?> = mutableMapOf()

    private fun putDevice(uuid: String, deviceInfo: Any?) {
        if (uuid.isEmpty()) return
        devices[uuid] = deviceInfo
    }

    /**
     * The uuid is read from the "uuid" field. A later duplicate replaces the earlier map whole
     * instead of merging.
     */
    fun loadDevices(deviceList: List<Map<String, Any?>>?, clearAll: Boolean) {
        if (clearAll) {
            clear()
        }
        deviceList?.forEach {
            val uuid = DataFormatUtil.parseParamAsString(it, "uuid")
            if (uuid.isNotEmpty()) {
                putDevice(uuid, it)
            }
        }
    }

    // Drops every device whose parent uuid matches the given one
    fun removeDevicesByUuid(uuid: String) {
        val newDevices = mutableMapOf<String, Any?>()
        devices.forEach {
            val deviceInfo = it.value as MutableMap<String, Any?>
            // A device is kept unless the given uuid is non-empty, matches its parent uuid
            // ignoring case, and is not "1". Passing "1" in any case removes nothing.
            if (!(uuid.isNotEmpty() && YRDeviceAttrHelper.getPuuid(deviceInfo).equals(uuid, ignoreCase = true) && !uuid.equals("1",true))) {
                newDevices[it.key] = it.value
            }
        }
        // Filtering into a fresh map and swapping it in avoids removing entries while iterating.
        devices = newDevices
    }

    fun getDevice(uuid: String): MutableMap<String, Any?>?{
        if(uuid.isEmpty() || !containsDevice(uuid)) return null
        val data = devices[uuid]
        return data!! as MutableMap<String, Any?>
    }

    fun getAllDevices(): List<Map<String, Any?>> {
        val list = ArrayList<Map<String,Any?>>()
        devices.forEach {
            list.add(it.value as Map<String, Any?>)
        }
        return list
    }

    fun getDeviceIdentifier(uuid: String): String?{
        val data =  getDevice(uuid)
        // getDevice already returns null for empty or unknown uuids. This check adds only the
        // empty-map case.
        if(uuid.isEmpty() || !containsDevice(uuid)|| data.isNullOrEmpty()) return null
        return YRDeviceAttrHelper.getType(data)
    }

    fun isDeviceActive(uuid: String):Boolean{
        val data =  getDevice(uuid)
        if(uuid.isEmpty() || !containsDevice(uuid)|| data == null) return false
        val onlineType = YRDeviceAttrHelper.getOnlineType(data);
        // Only an online type of exactly 1 counts as active.
        return onlineType ==1
    }


    fun removeDevice(uuid: String){
        if( containsDevice(uuid) )devices.remove(uuid)
    }

    /**
     * Unknown uuids are ignored here; saveDevice adds them. Incoming keys overwrite one by one,
     * including with null. For example, {"name":"A","online":0} merged with {"online":1} gives
     * {"name":"A","online":1}.
     */
    fun updateDevice(uuid: String?, deviceInfo: Map<String, Any?>?) {
        if (uuid.isNullOrEmpty() || deviceInfo.isNullOrEmpty() || !containsDevice(uuid))return
        val deviceData = devices[uuid]!! as MutableMap<String, Any?>
        for((key,value) in deviceInfo){
            deviceData[key] = value
        }
        devices[uuid] = deviceData
    }

    /**
     * A new uuid stores the caller's map instance itself.
     */
    fun saveDevice(uuid: String?, deviceInfo: Map<String, Any?>?) {
        if (uuid.isNullOrEmpty() || deviceInfo.isNullOrEmpty())return
        if(!containsDevice(uuid)){
            putDevice(uuid,deviceInfo)
        }else{
            updateDevice(uuid,deviceInfo)
        }
    }

    /**
     * Unlike loadDevices, this never clears, takes the uuid from YRDeviceAttrHelper, and merges
     * into existing entries.
     */
    fun loadList(deviceInfoList: List<Map<String, Any?>>?) {
        deviceInfoList?.forEach {
            val uuid =YRDeviceAttrHelper.getUuid(it)
            if(uuid.isEmpty()  )return@forEach
            if(containsDevice(uuid)){
                updateDevice(uuid, it.toMutableMap())
            }else{
                putDevice(uuid, it)
            }
        }
    }



    fun clear() {
        devices.clear()
    }

    private fun containsDevice(uuid: String): Boolean{
        // A uuid mapped to null counts as absent.
        return uuid.isNotEmpty() && devices[uuid]!=null
    }


}
