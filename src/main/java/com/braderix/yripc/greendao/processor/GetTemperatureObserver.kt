/*
 * Extracts the "temperature" map from a response and reports it for one command. onNext needs code
 * 1000 and non-null data, then round-trips the data through JSON to read it back with String keys.
 * onError reports the exception message. Each path fills dataMap, stores it under cmdKey in
 * resultMap and invokes resultCallback once.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.middleservice.helper.MapHelper
import rx.Observer

class GetTemperatureObserver(
    private val dataMap: MutableMap<String, Any>,
    private val resultMap: MutableMap<String, Any>,
    private val cmdKey: String,
    private val resultCallback: (Map<String, Any>) -> Unit,
    private val deviceId: String
) : Observer<BaseResponse<Map<*, *>>> {

    override fun onError(e: Throwable?) {
        dataMap["state"] = false
        dataMap["msg"] = "setTemperature onError ${e?.message}"
        resultMap[cmdKey] = dataMap
        resultCallback.invoke(resultMap)
    }

    override fun onNext(baseResponse: BaseResponse<Map<*, *>>?) {
        if (baseResponse != null && baseResponse.code == 1000 && baseResponse.data != null) {
            // The untyped Map<*, *> is serialized to JSON and parsed back with a TypeToken to get
            // the Map<String, Any> that DataFormatUtil is given below.
            val tempJsonString = JsonConvertUtil.convertToJson(baseResponse.data)
            val tempDataMap = MapHelper.convertData(tempJsonString, object : TypeToken<Map<String, Any>>() {})
            // A missing key and an empty temperature map both fail; for example {"temperature":
            // {}} reports state false with the whole response text in msg.
            if (tempDataMap != null && tempDataMap.containsKey("temperature") && DataFormatUtil.parseParamAsMap(
                    tempDataMap, "temperature"
                ).isNotEmpty()
            ) {
                dataMap["data"] = DataFormatUtil.parseParamAsMap(tempDataMap, "temperature")
                DeviceCmdApi.updateAttr(deviceId, cmdKey, DataFormatUtil.parseParamAsMap(tempDataMap, "temperature"))
                dataMap["state"] = true
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getTemperature onNext response:$baseResponse"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "getTemperature onNext response:$baseResponse"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    override fun onCompleted() {
    }
}
