/*
 * Handles a WebRTC reply to a device attribute request. A code of 1000 wraps each data entry as a
 * state/data pair and reports it. It then merges the raw data into the settings cache and saves
 * the merged settings. Any other code falls back to the cache lookup on the first request, or
 * reports failure through callback after that.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.yripc.middleservice.helper.YRIPCHelper

internal class WebrtcDeviceAttributeFromNetHandler(
    private val resultCallback: (map: Map<String, Any?>) -> Unit,
    private val deviceId: String,
    private val account: String,
    private val isFirstRequest: Boolean,
    private val modelId: String,
    private val requestList: MutableList<String>,
    private val callback: ((isAdded: Boolean, msg: String) -> Unit)
) : (String, Map<String, Any?>) -> Unit {
    override fun invoke(msgId: String, payloadMap: Map<String, Any?>) {
        YRLog.log(
            YRDeviceCacheManager.TAG,
            "-->> resultCallback key:$msgId payloadMap:$payloadMap "
        )
        // The code is parsed as a Double, so 1000.0 becomes 1000 and counts as success.
        val code = DataFormatUtil.parseParamAsDouble(payloadMap, "code").toInt()
        val realCode = (code == 1000)
        val responseMap = DataFormatUtil.parseParamAsMap(payloadMap, "data").toMutableMap()
        if (realCode) {
            val resultMap: MutableMap<String, Map<String, Any?>> = mutableMapOf()

            for ((key, value) in responseMap) {
                // For example, data {Light: 1} becomes {Light: {state: true, data: 1}}.
                resultMap[key] = mapOf(
                    "state" to true,
                    "data" to value
                )
            }

            resultCallback.invoke(resultMap)
            YRSettingInfoManager.saveSettings(deviceId, responseMap)
            YRIPCHelper.updateDeviceSettingInfoInDb(
                account,
                deviceId,
                YRSettingInfoManager.getSettings(deviceId)
            )
        } else {
            // Returning after the cache fallback keeps callback from also reporting failure for
            // the first request.
            if (isFirstRequest) {
                YRDeviceCacheManager.getDeviceAttributeFromCache(
                    account,
                    deviceId,
                    modelId,
                    requestList,
                    false,
                    callback,
                    resultCallback
                )
                return
            }
            callback.invoke(false, "-->> getWebrtcDeviceAttributeFromNet fail msgId:$msgId payloadMap:$payloadMap")
        }
    }
}
