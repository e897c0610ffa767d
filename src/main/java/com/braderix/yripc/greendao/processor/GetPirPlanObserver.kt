/*
 * Turns a device-config response into the PIR plan result for one command. onNext checks the
 * response, writes "state" plus "data" or "msg" into dataMap, stores it under cmdKey in resultMap
 * and invokes resultCallback. onError reports the same failure message, and onCompleted does
 * nothing, so all reporting happens in onNext or onError.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.middleservice.helper.PirScheduleHelper
import rx.Observer

class GetPirPlanObserver(
    private val dataMap: MutableMap<String, Any>,
    private val deviceId: String,
    private val cmdKey: String,
    private val resultMap: MutableMap<String, Any>,
    private val resultCallback: (Map<String, Any?>) -> Unit
) :
    Observer<BaseResponse<DeviceConfig>> {

    override fun onNext(deviceConfigResponse: BaseResponse<DeviceConfig>?) {
        // Success needs a non-null response, code 1000 and a non-null pirPlanList; non-null data
        // with a null pirPlanList still fails.
        if (deviceConfigResponse != null && deviceConfigResponse.code == 1000 && deviceConfigResponse.data?.pirPlanList != null) {
            dataMap["state"] = true
            dataMap["data"] = deviceConfigResponse.data?.pirPlanList!!
            DeviceCmdApi.updateAttr(deviceId, cmdKey, deviceConfigResponse.data?.pirPlanList!!)
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            // The result has already gone to resultCallback before the plan is built; syncPirPlan
            // gets the same callback, and only when createPirPlan returns a non-null plan.
            val pirPlan = PirScheduleHelper.createPirPlan(deviceConfigResponse.data)
            if (pirPlan != null) {
                DeviceCmdApi.syncPirPlan(deviceId, cmdKey, pirPlan, resultCallback)
            }
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "cmdKey:$cmdKey getPirPlan error "
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        dataMap["state"] = false
        dataMap["msg"] = "cmdKey:$cmdKey getPirPlan error "
        resultMap[cmdKey] = dataMap
        resultCallback.invoke(resultMap)
    }

}
