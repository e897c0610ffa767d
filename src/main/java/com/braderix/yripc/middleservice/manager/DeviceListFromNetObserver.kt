/*
 * Handles a network device-list fetch by reporting the contents of the device cache. With
 * forceFromNet set, an error falls back to getDeviceListFromCache with false as its flag; without
 * forceFromNet, the error goes to errorCallback.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.braderix.yripc.bean.DeviceInfo
import com.braderix.yripc.middleservice.helper.YRXHomeHelper
import rx.Observer

private class DeviceListFromNetObserver(private val forceFromNet: Boolean,
                                        private val account: String,
                                        private val errorCallback: ((isReqSuccess: Boolean, msg: String?) -> Unit),
                                        private val mapListCallback: ((List<Map<String, Any?>>) -> Unit)
) : Observer<List<DeviceInfo>> {

    override

    fun onCompleted() {
    }

    override

    fun onError(e: Throwable?) {
        if (forceFromNet) {
            YRDeviceCacheManager.getDeviceListFromCache(account, false, errorCallback, mapListCallback)
        } else {
            errorCallback(false, "getDeviceListFromNet onError ${e?.message}")
        }
    }

    override

    fun onNext(deviceList: List<DeviceInfo>) {
        // The map list is built from YRDeviceInfoManager.getAllDevices rather than from
        // deviceList, and that method is called twice: once for the log and once for the build.
        val deviceInfoList = YRDeviceInfoManager.getAllDevices()
        YRLog.log(TAG, "-->> getDeviceListFromNet deviceInfoList $deviceInfoList")
        val deviceMapList = YRXHomeHelper.buildDeviceList(YRDeviceInfoManager.getAllDevices())
        mapListCallback(deviceMapList)
    }
}
