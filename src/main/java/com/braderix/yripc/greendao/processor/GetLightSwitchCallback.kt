/*
 * Reads the light switch state out of a nested response shaped as {cmdKey: {"state": Boolean,
 * "data": LedBrightness}} and reports it. Every branch writes "state" plus "data" or "msg" into
 * dataMap, stores dataMap under cmdKey in resultMap, then calls resultCallback once.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.bean.LedBrightness

internal class GetLightSwitchCallback(
    private val cmdKey: String,
    private val dataMap: MutableMap<String, Any>,
    private val resultMap: MutableMap<String, Any>,
    private val resultCallback: (Map<String, Any>) -> Unit,
    private val deviceId: String
) :
    (Map<String, Any?>) -> Unit {

    override fun invoke(responseMap: Map<String, Any?>) {
        val innerResultMap = DataFormatUtil.parseParamAsMap(responseMap, cmdKey)
        val innerState = DataFormatUtil.parseParamAsBoolean(innerResultMap, "state")
        // The data is read only when the inner state is true. Otherwise a failure is reported
        // through dataMap and resultMap.
        if (innerState) {
            // A missing "data" entry, or one of another type, becomes null through the safe cast,
            // so it takes the failure branch instead of throwing.
            val ledBrightness = (
                    innerResultMap["data"] as? LedBrightness
                    )
            if (ledBrightness == null) {
                dataMap["state"] = false
                dataMap["msg"] = "ledBrightness is null"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                // Only the status field is reported and passed to DeviceCmdApi.updateAttr; for
                // example status 1 gives resultMap {cmdKey: {"data": 1, "state": true}}.
                dataMap["data"] = ledBrightness.status
                DeviceCmdApi.updateAttr(deviceId, cmdKey, ledBrightness.status)
                dataMap["state"] = true
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "state is false"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }
}
