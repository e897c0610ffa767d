/*
 * Hands the cached device map list to mapListCallback. With forceFromNet set, a cache error or an
 * empty list triggers YRDeviceCacheManager.getDeviceListFromNet with false as its flag. Without
 * forceFromNet, an error goes to errorCallback and an empty list is passed on unchanged.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import rx.Observer

private class DeviceListFromCacheObserver(private val forceFromNet: Boolean,
                                          private val account: String,
                                          private val errorCallback: ((isReqSuccess: Boolean, msg: String?) -> Unit),
                                          private val mapListCallback: ((List<Map<String, Any?>>) -> Unit)
) : Observer<List<Map<String, Any?>>> {

    override

    fun onCompleted() {
    }

    override

    fun onError(e: Throwable?) {
        if (forceFromNet) {
            YRDeviceCacheManager.getDeviceListFromNet(account, false, errorCallback, mapListCallback)
        } else {
            errorCallback(false, "-->> getDeviceListFromCache onError ${e?.message}  ")
        }
    }

    override

    fun onNext(result: List<Map<String, Any?>>) {
        YRLog.log(TAG, "-->> getDeviceListFromCache result $result ")

        //异常情况，从网络获取
        if (result.isNullOrEmpty() && forceFromNet) {
            // The return stops the empty cache result from also reaching mapListCallback.
            YRDeviceCacheManager.getDeviceListFromNet(account, false, errorCallback, mapListCallback)
            return
        }
        mapListCallback(result)
    }
}
