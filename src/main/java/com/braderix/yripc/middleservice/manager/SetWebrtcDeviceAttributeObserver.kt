/*
 * Handles the device's reply to a settings write and mirrors the accepted values into the settings
 * cache and database. Only keys the reply marks as exactly Boolean true, that were also in the
 * requested settings and are not command keys, are taken. For those keys, the requested value is
 * merged into YRSettingInfoManager for this uuid. Name, camera and light changes are also written
 * to the device-info row. Errors only reach onResult with false, and onCompleted does nothing.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import rx.Observer

class SetWebrtcDeviceAttributeObserver(
    val onResult: (Boolean, String?) -> Unit,
    val uuid: String,
    val pUuid: String,
    val onSuccess: (Map<String, Any>) -> Unit, val settings: Map<String, Any?>,
) : Observer<Map<String, Any>> {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        onResult.invoke(false, "request error ${e.message}")
    }

    override fun onNext(resultMap: Map<String, Any>) {
        val putMap = mutableMapOf<String,Any>()
        val mSetting = settings
        val mUuid = pUuid
        val mDeviceId = uuid
        for (key in resultMap.keys) {
            // A false, missing or non-Boolean reply value skips the key. So does a key that was
            // never requested.
            if (!YRIPCHelper.isCommandKey(key) && resultMap[key] == true && mSetting.containsKey(key)) {
                // The stored value is read from this sub-map under the same key, not taken from
                // the reply.
                val setting = DataFormatUtil.parseParamAsMap(mSetting, key)
                val settingInfoMap: MutableMap<String, Any> = mutableMapOf()
                // DeviceName only updates the database name. It is not put into putMap, so the
                // cached settings keep the old name. For example, with a reply of {"LightSW":
                // true, "DeviceName": true, "Foo": false}, both are requested, lighting_status and
                // name are written, and putMap holds only LightSW.
                if (key.equals("DeviceName", ignoreCase = true)) {
                    settingInfoMap["name"] = DataFormatUtil.parseParamAsString(setting, "DeviceName")
                    // The parent uuid goes first and the device uuid second, the reverse of the
                    // constructor order.
                    YRIPCHelper.updateDeviceInfoInDb(true, mUuid, mDeviceId, settingInfoMap)
                }  else if (key.equals("CameraOnOff", ignoreCase = true)) {
                    settingInfoMap["open_status"] = DataFormatUtil.parseParamAsInt(setting, "CameraOnOff")
                    YRIPCHelper.updateDeviceInfoInDb(true, mUuid, mDeviceId, settingInfoMap)
                    putMap[key] = setting[key]!!
                }   else if (key.equals("LightSW", ignoreCase = true)) {
                    settingInfoMap["lighting_status"] = DataFormatUtil.parseParamAsInt(setting, "LightSW")
                    YRIPCHelper.updateDeviceInfoInDb(true, mUuid, mDeviceId, settingInfoMap)
                    putMap[key] = setting[key]!!
                } else {
                    putMap[key] = setting[key]!!
                }
            }
        }
        // Merge and persist run even when putMap is empty, and the full cached settings for the
        // device are saved.
        YRSettingInfoManager.mergeSettings(uuid, putMap)
        YRIPCHelper.updateDeviceSettingInfoInDb(pUuid, uuid, YRSettingInfoManager.getSettings(uuid))
        XLogHelper.i(TAG, "-->> setWebrtcDeviceAttribute resultMap:$resultMap")
        // onSuccess gets the unfiltered reply, including keys that were rejected.
        onSuccess.invoke(resultMap)
    }


}
