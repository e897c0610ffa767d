/*
 * Process-wide in-memory registry of gateway info maps keyed by uuid, following the same load,
 * save, update and remove pattern as the device registry. Unlike that registry, updateGateway
 * merges into a copy and replaces the entry. A map obtained earlier from getGateway therefore
 * keeps the old values.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil

object YRGatewayManager {

    private var gateways: MutableMap<String, Any> = mutableMapOf()

    fun putGateway(uuid: String, deviceInfo: Any) {
        if (uuid.isEmpty()) return
        gateways[uuid] = deviceInfo
    }

    fun loadGateways(gatewayList: List<Map<String, Any?>>?, clearAll: Boolean) {
        if (clearAll) {
            clear()
        }
        // Clearing runs first, so clearAll with a null or empty list still empties the registry.
        if (gatewayList.isNullOrEmpty()) return
        gatewayList.forEach {
            val uuid = DataFormatUtil.parseParamAsString(it, "uuid")
            if (uuid.isNotEmpty()) {
                putGateway(uuid, it)
            }
        }
    }

    fun getGateway(uuid: String): MutableMap<String, Any?>? {
        if(uuid.isEmpty() || !containsGateway(uuid)) return null
        val data = gateways[uuid]
        return data!! as MutableMap<String, Any?>
    }

    fun getAllGateways(): List<Map<String, Any?>> {
        val list = ArrayList<Map<String,Any?>>()
        gateways.forEach{
            list.add(it.value as Map<String,Any?>)
        }
        return list
    }


    fun removeGateway(uuid: String){
        if(containsGateway(uuid)) gateways.remove(uuid)
    }

    fun updateGateway(uuid: String, deviceInfo: Map<String, Any?>?) {
        if (uuid.isEmpty() || deviceInfo.isNullOrEmpty()||!containsGateway(uuid))return
        // The copy means the stored map is replaced, not mutated.
        val deviceMap = (gateways[uuid]!! as Map<String, Any?>).toMutableMap()
        deviceInfo.forEach {
            deviceMap[it.key] = it.value
        }
        if(deviceMap.isNotEmpty()){
            gateways[uuid] = deviceMap
        }
    }

    /**
     * Unknown uuids store the caller's map instance itself. Known ones are merged key by key,
     * where null values overwrite existing ones.
     */
    fun saveGateway(uuid: String?, deviceInfo: Map<String, Any?>?) {
        if (uuid.isNullOrEmpty() || deviceInfo.isNullOrEmpty())return
        if(containsGateway(uuid)){
            updateGateway(uuid,deviceInfo)
        }else{
            putGateway(uuid,deviceInfo)
        }
    }


    fun clear() {
        gateways.clear()
    }

    private fun containsGateway(uuid: String): Boolean{
        // A uuid mapped to null counts as absent.
        return uuid.isNotEmpty() && gateways[uuid]!=null
    }


}
