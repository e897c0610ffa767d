/*
 * Turns a device's complex setting, possibly null, into an attribute map through YRP2PHelper and
 * tags it with the device id as uuid and its identifier as device_model. The map goes to
 * resultCallback before it is stored in the settings cache and the account's database.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.YRLog
import com.braderix.yripc.greendao.processor.DeviceComplexSetting
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper

internal class P2PSettingInfoFromNetCallback(
    private val deviceId: String,
    private val resultCallback: (map: Map<String, Any?>) -> Unit,
    private val account: String
) : (DeviceComplexSetting?) -> Unit {

    override fun invoke(setting: DeviceComplexSetting?) {
        val resultMap = YRP2PHelper.getDeviceAttrs(deviceId, setting).toMutableMap()
        YRLog.log(YRDeviceCacheManager.TAG, "-->> getP2PSettingInfoFromNet FromNet resultMap:$resultMap")
        resultMap["uuid"] = deviceId
        resultMap["device_model"] =
            YRDeviceInfoManager.getDeviceIdentifier(deviceId) ?: ""
        resultCallback.invoke(resultMap)
        YRSettingInfoManager.saveSettings(deviceId, resultMap)
        YRIPCHelper.updateDeviceSettingInfoInDb(account, deviceId, resultMap)
    }
}
