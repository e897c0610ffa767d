/*
 * Reports the outcome of a set-temperature request for one command. When the response has code
 * 1000, state true is reported and the original requestMap, not anything taken from the response,
 * goes to DeviceCmdApi.updateAttr. Any other response, or an error, writes state false with a msg.
 * Both onNext and onError hand resultCallback resultMap with dataMap under cmdKey.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.bean.BaseResponse
import rx.Observer

class SetAmbientTempObserver(
    private val dataMap: MutableMap<String, Any>,
    private val resultMap: MutableMap<String, Any>,
    private val cmdKey: String,
    private val resultCallback: (Map<String, Any>) -> Unit,
    private val deviceId: String,
    private val requestMap: Map<String, Any>
) : Observer<BaseResponse<*>> {

    override fun onError(e: Throwable?) {
        dataMap["state"] = false
        dataMap["msg"] = "setTemperature onError ${e?.message}"
        resultMap[cmdKey] = dataMap
        resultCallback.invoke(resultMap)
    }

    override fun onNext(baseResponse: BaseResponse<*>?) {
        if (baseResponse != null && baseResponse.code == 1000) {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            DeviceCmdApi.updateAttr(deviceId, cmdKey, requestMap)
            resultCallback.invoke(resultMap)
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "setTemperature onNext response:$baseResponse"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    override fun onCompleted() {

    }
}
