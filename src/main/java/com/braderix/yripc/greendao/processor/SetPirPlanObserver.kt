/*
 * Handles the server reply to a PIR schedule upload for one command key. An error or a reply whose
 * code is not 1000 marks dataMap as failed with a message. A 1000 reply reports success, records
 * pirPlanList as the key's attribute, builds a device plan from deviceConfig and passes it, along
 * with the same resultCallback, to DeviceCmdApi.syncPirPlan.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.bean.PIRPlanConfig
import com.braderix.yripc.middleservice.helper.PirScheduleHelper
import rx.Observer

class SetPirPlanObserver(
    private val dataMap: MutableMap<String, Any?>,
    private val cmdKey: String,
    private val resultMap: MutableMap<String, Any?>,
    private val resultCallback: (Map<String, Any?>) -> Unit,
    private val deviceId: String,
    private val pirPlanList: List<PIRPlanConfig>,
    private val deviceConfig: DeviceConfig
) : Observer<BaseResponse<*>> {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        dataMap["state"] = false
        dataMap["msg"] = "cmdKey:$cmdKey setPirPlan onError: $e "
        resultMap[cmdKey] = dataMap
        resultCallback(resultMap)
    }

    override fun onNext(t: BaseResponse<*>?) {
        // Only code 1000 counts as success; a null response falls into the failure branch and its
        // message shows null.
        if (t != null && t.code == 1000) {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            DeviceCmdApi.updateAttr(
                deviceId,
                cmdKey,
                pirPlanList
            )
            // Success has already been reported by this point, so when buildPirPlan returns null
            // the device sync is skipped and nothing more is sent to the caller.
            val pirPlan = PirScheduleHelper.buildPirPlan(deviceConfig)
            if (pirPlan != null) {
                DeviceCmdApi.syncPirPlan(
                    deviceId,
                    cmdKey,
                    pirPlan,
                    resultCallback
                )
            }
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "cmdKey:$cmdKey setPirPlan response: $t"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
        }
    }
}
