/*
 * Handles a WebRTC reply to a settings request. Code 1000 adds the device id as uuid to the data,
 * reports it, merges it into the settings cache and writes the merged settings to the database.
 * Otherwise, the first request falls back to getSettingInfoFromCache with the same callbacks, and
 * a later one reports failure through callback.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.yripc.middleservice.helper.YRIPCHelper

internal class WebrtcSettingInfoFromNetHandler(
    private val deviceId: String,
    private val resultCallback: (map: Map<String, Any?>) -> Unit,
    private val account: String,
    private val isFirstRequest: Boolean,
    private val callback: (isAdded: Boolean, msg: String) -> Unit
) : (String, Map<String, Any?>) -> Unit {
    override fun invoke(msgId: String, payloadMap: Map<String, Any?>) {
        YRLog.log(
            YRDeviceCacheManager.TAG,
            "-->> resultCallback key:$msgId payloadMap:$payloadMap "
        )
        val code = DataFormatUtil.parseParamAsDouble(payloadMap, "code").toInt()
        val realCode = (code == 1000)
        val resultMap = DataFormatUtil.parseParamAsMap(payloadMap, "data").toMutableMap()
        if (realCode) {
            resultMap["uuid"] = deviceId
            resultCallback.invoke(resultMap)
            // The database receives getSettings, the merged cache, not only the fields in this
            // reply.
            YRSettingInfoManager.saveSettings(deviceId, resultMap)
            YRIPCHelper.updateDeviceSettingInfoInDb(
                account,
                deviceId,
                YRSettingInfoManager.getSettings(deviceId)
            )
        } else {
            // Non-first failures stop here, so only a first request reaches the cache lookup.
            if (!isFirstRequest) {
                callback.invoke(false, "-->> getWebrtcSettingInfoFromNet msg:$msgId  payloadMap:$payloadMap")
                return
            }
            YRDeviceCacheManager.getSettingInfoFromCache(
                account,
                deviceId,
                false,
                callback,
                resultCallback
            )
        }
    }
}
