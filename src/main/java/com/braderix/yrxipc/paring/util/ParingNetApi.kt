/*
 * Wraps four asynchronous requests made through YRMiddleServiceManager.requestAsync, each of which
 * builds a parameter map, sends it to a yrcx route and reports the outcome through a callback
 * rather than a return value. getDeviceInfo and updateName call yripc routes and pass back the
 * service's errorMsg. checkChild and getGatewayChildList share one pattern against the yrbusiness
 * network/get route, sending a "path" and version v2 and unwrapping two layers of status before
 * converting the inner "data". The object keeps no state, so calls may be made in any order.
 */
package com.braderix.yrxipc.paring.util

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.google.gson.reflect.TypeToken

object ParingNetApi {

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(deviceId: String, isRequestHttp: Boolean, callback: (Boolean, String, Map<String, Any>?) -> Unit){
        // The Boolean flag is passed on unchanged next to the device id.
        val paramsMap = mapOf("deviceId" to deviceId, "isRequestHttp" to isRequestHttp)
        YRMiddleServiceManager.requestAsync("yrcx://yripc/getdeviceinfo", paramsMap){
            YRLog.info("ParingNetApi" ,"-->> getDeviceInfo paramsMap:${paramsMap} response:${it}" )
            // Only code 1000 is treated as success; any other code or a null response reports
            // failure with no map.
            if (it != null && it.code == 1000) {
                // The payload is serialized back to JSON and reparsed as a string-keyed map, so
                // whatever object type the service returns comes out in one shape.
                val resultValue: Map<String, Any>? = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(it.responsed), object : TypeToken<Map<String, Any>>(){})
                // Even with code 1000, a null or empty map counts as failure, though the map is
                // still handed to the callback.
                val success = resultValue.isNullOrEmpty().not()
                callback(success, it.errorMsg?:"", resultValue)
            } else {
                // errorMsg falls back to an empty string, so callers never receive a null message.
                callback(false, it?.errorMsg?:"", null)
            }
        }
    }

    /**
     * 检查是网关子设备
     */
    fun checkChild(deviceId: String, callback: ((Boolean, Map<String, Any>?) -> Unit)?) {
        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["requestParam"] = mapOf("uuid" to deviceId)
        paramsMap["version"] = "v2"
        paramsMap["path"] = "device/check-child"
        // The reply is nested: outer code 1000, then httpCode 200, then data.code 1000 must all
        // hold before data.data is used. For example,
        // {"httpCode":200,"data":{"code":1000,"data":{...}}} gives success with the inner map.
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", paramsMap){ response ->
            if (response.code == 1000 && response.responsed != null) {
               try {
                   val resultMap = JsonConvertUtil.convertData<Map<String, Any?>>(response.responsed.toString(), object : TypeToken<Map<String, Any?>>(){})
                   // Gson reads JSON numbers into untyped maps as doubles, so the value is parsed
                   // as a double and then truncated to an Int.
                   val httpCode = DataFormatUtil.parseParamAsDouble(resultMap, "httpCode").toInt()
                   if (httpCode == 200) {
                       val dataMap = DataFormatUtil.parseParamAsMap(resultMap, "data")
                       val code = DataFormatUtil.parseDouble(dataMap["code"]).toInt()
                       if (code == 1000 && dataMap.isNullOrEmpty().not() && dataMap.containsKey("data")) {
                           val resultValue: Map<String, Any>? = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(dataMap["data"]), object : TypeToken<Map<String, Any>>(){})
                           callback?.invoke(true, resultValue)
                       } else {
                           callback?.invoke(false, null)
                       }
                   } else {
                       callback?.invoke(false, null)
                   }
               } catch (e: Exception) {
                   // Any exception while converting or reading the reply becomes a plain failure
                   // with null data and is then logged.
                   callback?.invoke(false, null)
                   YRLog.info(ParingNetApi.TAG ,"-->>getGatewayChildList Exception=$e" )
               }
            } else {
                // The callback is nullable: with null the request still runs, but its result is
                // dropped.
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 获取网关子设备列表
     */
    fun getGatewayChildList(deviceId: String, callback: ((Boolean, List<Map<String, Any>>?) -> Unit)?) {
        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["requestParam"] = mapOf("uuid" to deviceId)
        paramsMap["version"] = "v2"
        paramsMap["path"] = "device/gateway-child-list"
        // Uses the same nested checks as checkChild, but the inner data is parsed as a list of
        // maps.
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", paramsMap){ response ->
            if (response.code == 1000 && response.responsed != null) {
                try {
                    val resultMap = JsonConvertUtil.convertData<Map<String, Any?>>(response.responsed.toString(), object : TypeToken<Map<String, Any?>>(){})
                    val httpCode = DataFormatUtil.parseParamAsDouble(resultMap, "httpCode").toInt()
                    if (httpCode == 200) {
                        val dataMap = DataFormatUtil.parseParamAsMap(resultMap, "data")
                        val code = DataFormatUtil.parseDouble(dataMap["code"]).toInt()
                        if (code == 1000 && dataMap.isNullOrEmpty().not() && dataMap.containsKey("data")) {
                            // An empty inner JSON array still reports success, with an empty list.
                            val resultValue: List<Map<String, Any>>? = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(dataMap["data"]), object : TypeToken<List<Map<String, Any>>>(){})
                            callback?.invoke(true, resultValue)
                        } else {
                            callback?.invoke(false, null)
                        }
                    } else {
                        callback?.invoke(false, null)
                    }
                } catch (e: Exception) {
                    callback?.invoke(false, null)
                    YRLog.info(ParingNetApi.TAG ,"-->>getGatewayChildList Exception=$e" )
                }
            } else {
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 修改设备名称
     */
    fun updateName(uuid: String, name: String, callback: (Boolean, String) -> Unit){
        val keyList = arrayListOf<Map<String, Any>>()
        // The new name is sent twice: once as a flat DeviceName parameter and once nested inside
        // keyList.
        keyList.add(mapOf("DeviceName" to mapOf("DeviceName" to name)))
        val paramsMap = mapOf("deviceId" to uuid, "DeviceName" to name, "keyList" to keyList)
        YRMiddleServiceManager.requestAsync("yrcx://yripc/settings/set", paramsMap){
            YRLog.info("ParingNetApi" ,"-->> updateName paramsMap:${paramsMap} response:${it}" )
            if (it != null && it.code == 1000){
                val resultValue: Map<String, Any?>? = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(it.responsed), object : TypeToken<Map<String, Any?>>(){})
                // The outcome comes from the DeviceName value in the reply, so code 1000 on its
                // own does not make this report success.
                val success = DataFormatUtil.parseParamAsBoolean(resultValue, "DeviceName")
                callback(success, it.errorMsg?:"")
            } else {
                callback(false, it?.errorMsg?:"")
            }
        }
    }

}
