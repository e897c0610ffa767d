/*
 * Switches the light by taking the LedBrightness returned by an earlier query, setting its status
 * to the requested value and writing the whole object back through DeviceCmdService. The query
 * response is read as {cmdKey: {"state": Boolean, "data": LedBrightness}}, and the requested
 * status comes from requestMap under the same cmdKey. Each path writes state plus data or msg into
 * dataMap, places it under cmdKey in resultMap and invokes resultCallback once; on success that
 * call happens inside the setLightBrightness callback.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.LedBrightness
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

internal class SetLightSwitchCallback(
    private val cmdKey: String,
    private val dataMap: MutableMap<String, Any?>,
    private val resultMap: MutableMap<String, Any?>,
    private val resultCallback: (Map<String, Any?>) -> Unit,
    private val requestMap: Map<String, Any?>,
    private val deviceId: String
) : (Map<String, Any?>) -> Unit {

    override fun invoke(responseMap: Map<String, Any?>) {
        val innerResultMap = DataFormatUtil.parseParamAsMap(responseMap, cmdKey)
        if (DataFormatUtil.parseParamAsBoolean(innerResultMap, "state")) {
            val ledBrightness =
                (innerResultMap["data"] as? LedBrightness)
            if (ledBrightness == null) {
                dataMap["state"] = false
                dataMap["msg"] = "ledBrightness is null"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                //开关
                val status = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                ledBrightness.status = status
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .setLightBrightness(deviceId, ledBrightness) { code ->
                        if (code == 0) {
                            dataMap["data"] = status
                            DeviceCmdApi.updateAttr(deviceId, cmdKey, status)
                            dataMap["state"] = true
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "ledBrightness set code:$code"
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        }
                    }
            }
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "get ledBrightness is null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }
}
