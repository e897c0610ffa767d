/*
 * Turns the server reply to a temperature-setting request into a result entry for cmdKey. Code
 * 1000 marks success and records requestMap as the key's attribute. An error, a null reply or any
 * other code marks failure with a message. resultCallback receives resultMap in every case.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.bean.BaseResponse
import rx.Observer

class SetTemperatureObserver(
    private val dataMap: MutableMap<String, Any?>,
    private val resultMap: MutableMap<String, Any?>,
    private val cmdKey: String,
    private val resultCallback: (Map<String, Any?>) -> Unit,
    private val deviceId: String,
    private val requestMap: Map<String, Any?>
) : Observer<BaseResponse<*>> {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        dataMap["state"] = false
        // The exception may be null here, in which case the message ends in null.
        dataMap["msg"] = "setTemperature onError ${e?.message}"
        resultMap[cmdKey] = dataMap
        resultCallback(resultMap)
    }

    override fun onNext(t: BaseResponse<*>?) {
        if (t != null && t.code == 1000) {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            // The whole requestMap, not a single value, is stored as the attribute, and this
            // happens before the caller is told of success.
            DeviceCmdApi.updateAttr(
                deviceId,
                cmdKey,
                requestMap
            )
            resultCallback(resultMap)
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "setTemperature onNext response:$t"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
        }
    }
}
