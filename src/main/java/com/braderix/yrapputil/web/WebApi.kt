/*
 * Wraps network calls made through the middle service, plus helpers that read their replies.
 * sendGet fills in fixed signing and version values and hands off to sendRequest, which packs
 * every argument into one map for the yrbusiness network route. Each reply is logged in
 * handleResponse before reaching the caller's callback. getResponseDataMap, getData and getCode
 * pick fields out of a reply or out of an already parsed map.
 */
package com.braderix.yrapputil.web

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog

object WebApi {

    private fun handleResponse(
        callback: (response: YRMiddleServiceResponse<*>) -> Unit,
        response: YRMiddleServiceResponse<*>
    ) {
        YRLog.d(WebApi::class.java.name, "-->> debug WebApi requestAsync code ${response.code} response ${response.responsed} ")
        callback(response)
    }



    fun getData(dataMap: Map<String, Any?>?): Any? {
        return try {
            dataMap?.get("data") ?: null
        } catch (e: Exception) {
            null
        }
    }


    /**
     * The code is read as a double and then truncated, so a value such as 1000.0 becomes 1000.
     */
    fun getCode(dataMap: Map<String, Any?>?) =
        DataFormatUtil.parseParamAsDouble(dataMap, "code").toInt()



    fun getResponseDataMap(response: YRMiddleServiceResponse<*>): Map<String, Any?>? {
        // 1000 is the success code of the middle service
        if (response.code == 1000) {
            val convertData =
                JsonConvertUtil.convertData<Map<String, Any?>>(DataFormatUtil.parseString(response.responsed))
            return convertData?.let { DataFormatUtil.parseParamAsMap(it, "data") }
        }
        return null
    }

    fun sendRequest(
        requestType: String, signType: String, hostTag: String, version: String, path: String,
        requestParams: Map<String, Any>, headers: Map<String, String>,
        callback: (response: YRMiddleServiceResponse<*>) -> Unit
    ) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrbusiness/network/${requestType}", mapOf(
                "signType" to signType,
                "hostTag" to hostTag,
                "version" to version,
                "path" to path,
                "requestHeaders" to headers,
                "requestParam" to requestParams
            )
        ) {
            handleResponse(callback, it)
        }
    }


    /**
     * Pins signType to "1" and version to "v2", and sends no extra headers by default.
     */
    fun sendGet(
        hostTag: String,
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = mapOf(),
        callback: (response: YRMiddleServiceResponse<*>) -> Unit
    ) {
        WebApi.sendRequest(
            "get", "1", hostTag, "v2",
            path, requestParams,
            headers,
            callback
        )
    }

}
