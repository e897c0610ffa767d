/*
 * Applies the outcome of a device attribute write. For each key in the returned map it looks up
 * the requested values under that key in sourceMap. For a few known keys it writes them to the
 * database and the attribute cache, then passes the returned map to successCallback. Errors become
 * errorCallback(false, ...) with the exception message.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import rx.Observer

class SetP2PDeviceAttributeObserver(
    private val errorCallback: (isAdded: Boolean, msg: String) -> Unit,
    private val successCallback: (map: Map<String, Any?>) -> Unit,
    private val sourceMap: Map<String, Any>,
    private val account: String,
    private val deviceId: String
) : Observer<Map<String, Any>> {
    override fun onError(e: Throwable) {
        errorCallback.invoke(false, "onError error " + e.message)
    }

    override fun onCompleted() {

    }

    override fun onNext(resultMap: Map<String, Any>) {
        XLogHelper.log(TAG, "-->> setP2PDeviceAttribute onNext resultMap " + resultMap)
        // The returned keys only choose which attributes to store; the values come from sourceMap.
        // For example, a resultMap with DeviceName and a sourceMap of {DeviceName: {DeviceName:
        // Porch}} stores the name Porch. Unknown keys are skipped but still reach successCallback.
        for (entry in resultMap) {
            val settingsMap = DataFormatUtil.parseParamAsMap(sourceMap, entry.key)
            if (entry.key.equals("DeviceName", true)) {
                val attrMap: MutableMap<String, Any> = mutableMapOf()
                attrMap["name"] = DataFormatUtil.parseParamAsString(settingsMap, "DeviceName")
                YRIPCHelper.updateDeviceInfoInDb(true, account, deviceId, attrMap)
            }
            // The notification switch goes both to the in-memory attributes and, as is_notice, to
            // the database.
            if (entry.key.equals("NotificationSW", true)) {
                val attrMap: MutableMap<String, Any?> = mutableMapOf()
                val settings = DataFormatUtil.parseParamAsMap(sourceMap, "NotificationSW")
                attrMap["NotificationSW"] =
                    DataFormatUtil.parseParamAsInt(settings, "NotificationSW")
                YRDeviceCacheManager.updateAttr(
                    deviceId,
                    attrMap
                )

                val noticeMap = mapOf("is_notice" to DataFormatUtil.parseParamAsInt(settings, "NotificationSW"))
                YRIPCHelper.updateDeviceInfoInDb(true, account, deviceId, noticeMap)
            }
            if (entry.key.equals("CameraOnOff", true)) {
                val attrMap: MutableMap<String, Any?> = mutableMapOf()
                attrMap["open_status"] = DataFormatUtil.parseParamAsInt(settingsMap, "CameraOnOff")
                YRIPCHelper.updateDeviceInfoInDb(true, account, deviceId, attrMap)
            }
        }
        successCallback.invoke(resultMap)
    }
}
