/*
 * Map-based helpers over GatewayParingCacheManager for hub pairing. Device info is kept per device
 * id as a map whose "child" entry lists sub-device maps, each identified by a "uuid" field.
 * Writers replace or append children, or pass info fetched from the middle service to
 * addDeviceInfo; readers pull the child list back out and look up one child by uuid, optionally
 * converting it to BindDevice. Hub lists are fetched from the middle service and filtered by IPC
 * type.
 */
package com.braderix.yrxipc.paring.util

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice
import com.braderix.yripc.bean.IpcType

object GatewayParingCacheHelper {

    /**
     * Writes a map holding only the "child" entry through updateDeviceInfo; null or empty input
     * becomes an empty list, so the key is still written.
     */
    fun updateChild(deviceId: String, list: List<Map<String, Any?>>?) {
        val data = LinkedHashMap<String, Any?>()
        data["child"] = if (list.isNullOrEmpty()) listOf<Any>() else list
        GatewayParingCacheManager.updateDeviceInfo(deviceId, data)
    }


    fun addChild(deviceId: String, subMap: Map<String, Any?>) {
        GatewayParingCacheManager.addChild(deviceId, subMap)
    }
    /**
     * 比较两个list
     *
     * @param listA  集合a
     * @param listB  集合b
     * @return 存在于 b 中但不存在于 a 中的数据
     */

    fun receiveDefectList(listA: List<Map<String, Any?>>?, listB: List<Map<String, Any?>>?): List<Map<String, Any?>> {
        YRLog.d("-->> receiveDefectList listA:$listA  listB:$listB ")
        val resultList: MutableList<Map<String, Any?>> = ArrayList()
        // Null or empty B means nothing is new; null or empty A means every B entry is copied as
        // is, without any uuid check.
        if (listB.isNullOrEmpty()) {
            return resultList
        } else if (listA.isNullOrEmpty()) {
            resultList.addAll(listB)
            return resultList
        }
        // Each B entry is compared with each A entry. Example: A uuids [x] and B uuids [X, y] give
        // [y], because uuids match ignoring case.
        val iterator = listB.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (!haveContain(element, listA)) {
                resultList.add(element)
            }
        }
        YRLog.d("-->> receiveDefectList resultList:$resultList")
        return resultList
    }

    /**
     * An empty uuid on either side never matches, so such B entries are returned by
     * receiveDefectList as missing from A.
     */
    private fun haveContain(dataMap: Map<String, Any?>, listA: List<Map<String, Any?>>): Boolean {
        for (valueMap in listA) {
            val uuidA = DataFormatUtil.parseParamAsString(dataMap,"uuid" )
            val uuidB = DataFormatUtil.parseParamAsString(valueMap,"uuid" )
            if (uuidA.isNotEmpty() && uuidB.isNotEmpty() && uuidA.equals(uuidB, ignoreCase = true)) {
                return true
            }
        }
        return false
    }


    /**
     * Null values are dropped here and never reach the cache manager.
     */
    fun addDeviceInfo(deviceId: String, value: Any?) {
        if (null != value) {
            GatewayParingCacheManager.addDeviceInfo(deviceId, value)
        }
    }

    /**
     * Returns the last child whose uuid equals deviceId ignoring case, or null when puid or
     * deviceId is empty or nothing matches; the loop keeps scanning after a hit, so a later
     * duplicate wins.
     */
    fun getChild(puid: String?, deviceId: String?): Map<String, Any?>? {
        if (puid.isNullOrEmpty()) {
            return null
        }
        val deviceChild = getDeviceChild(puid)
        var target: Map<String, Any?>? = null
        if (!deviceId.isNullOrEmpty() && deviceChild.isNotEmpty()) {
            for ((_, value) in deviceChild.withIndex()) {
                if (DataFormatUtil.parseParamAsString(value,"uuid" ).equals(deviceId,true)) {
                    target = value
                }
            }
        }
        return target
    }

    /**
     * Never returns null: a null id, no cached info or no "child" key all give an empty list. The
     * result is a fresh list, so adding or removing items doesn't alter the cached one.
     */
    fun getDeviceChild(deviceId: String?): List<Map<String, Any?>> {
        val childInfoList: MutableList<Map<String, Any?>> = ArrayList()
        if (null != deviceId) {
            val deviceInfo = GatewayParingCacheManager.getDeviceInfo(deviceId)
            if (null != deviceInfo && deviceInfo.containsKey("child")) {
                val childInfoList1: List<Map<String, Any?>> = DataFormatUtil.parseParamAsList(deviceInfo,"child")
                childInfoList.addAll(childInfoList1)
            }
        }
        return childInfoList
    }

    /**
     * Gives an empty string when no info is cached for this uuid.
     */
    fun getDeviceType(uuid: String): String {
        val deviceInfo = GatewayParingCacheManager.getDeviceInfo(uuid)
        return if (deviceInfo.isNullOrEmpty()) {
            ""
        } else
            DataFormatUtil.parseParamAsString(deviceInfo,"type" )

    }



    /**
     * Only result code 1000 counts as success; the payload is serialized to JSON and parsed back
     * to get a plain map before caching. Other codes or an empty map leave the cache unchanged.
     */
    fun updateGatewayScanCache(deviceId: String){
        val result = YRMiddleServiceManager.request(
            "yrcx://yripc/getdeviceinfo", mapOf(
                "deviceId" to deviceId))
        if (result?.code == 1000){
            val responseMap = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(result.responsed),
                object : TypeToken<Map<String, Any?>>() {})
            YRLog.d("-->> updateGatewayScanCache deviceId:$deviceId responseMap:$responseMap" )
            if (!responseMap.isNullOrEmpty()){
                addDeviceInfo(deviceId, responseMap)
            }
        }
    }

    /**
     * Keeps hubs whose type equals IPC_300_HUB ignoring case; any code other than 1000 or a failed
     * parse yields an empty list.
     */
    fun getHubV1List(): List<GatewayDevice> {
        val resultList: MutableList<GatewayDevice> = ArrayList()
        val result = YRMiddleServiceManager.request("yrcx://yripc/gethublistorigindata", emptyMap())
        if (result?.code == 1000){
            val responseList = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(result.responsed),
                object : TypeToken<List<GatewayDevice>>() {})
            YRLog.d("-->> getHubV1List responseList:$responseList" )
            if (null != responseList){
                val iterator = responseList.iterator()
                val v1HubList: MutableList<GatewayDevice> = ArrayList()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (element.type.isNotEmpty() && element.type.equals(IpcType.IPC_300_HUB.type,true)){
                        v1HubList.add(element)
                    }
                }
                resultList.addAll(v1HubList)
            }
        }
        return resultList
    }

    /**
     * Same request and parsing as getHubV1List, filtered on IPC_500_HUB instead.
     */
    fun getHubV2List(): List<GatewayDevice> {
        val resultList: MutableList<GatewayDevice> = ArrayList()
        val result = YRMiddleServiceManager.request("yrcx://yripc/gethublistorigindata", emptyMap())
        if (result?.code == 1000){
            val responseList = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(result.responsed),
                object : TypeToken<List<GatewayDevice>>() {})
            YRLog.d("-->> getHubV1List responseList:$responseList" )
            if (null != responseList){
                val iterator = responseList.iterator()
                val v2HubList: MutableList<GatewayDevice> = ArrayList()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (element.type.isNotEmpty() && element.type.equals(IpcType.IPC_500_HUB.type,true)){
                        v2HubList.add(element)
                    }
                }
                resultList.addAll(v2HubList)
            }
        }
        return resultList
    }

    /**
     * Returns null unless both ids are given and a matching child with at least one field exists;
     * the child map goes through JSON into BindDevice, so its keys must match BindDevice's field
     * names.
     */
    fun getSubBindDevice(puid: String?, deviceId: String?): BindDevice?{
        if (puid.isNullOrEmpty() || deviceId.isNullOrEmpty()){
            return null
        }
        val child = getChild(puid, deviceId)
        if (child.isNullOrEmpty()){
            return null
        }
        return JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(child), BindDevice::class.java)
    }

    fun clearAll(){
        GatewayParingCacheManager.clearAll()
    }
}
