/*
 * Receives the device map from the network fetch and hands it to mapCallback. With forceFromNet
 * set, an error, a reqFail map or an empty map falls back to
 * YRDeviceCacheManager.getDeviceInfoFromCache, called with false as its third argument. Without
 * forceFromNet, an error goes to errorCallback and a reqFail map yields an empty map.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.braderix.yripc.middleservice.helper.YRXHomeHelper
import rx.Observer

private class DeviceInfoFromNetObserver(
    private val forceFromNet: Boolean,
    private val account: String,
    private val deviceId: String,
    private val errorCallback: ((isReqSuccess: Boolean, msg: String?) -> Unit),
    private val mapCallback: ((map: Map<String, Any?>) -> Unit)
) : Observer<Map<String, Any?>> {

    override

    fun onCompleted() {
    }

    override

    fun onError(e: Throwable?) {
        YRLog.log(TAG, "-->> getDeviceInfoFromNet onError " + e?.message + " ")
        if (forceFromNet) {
            YRDeviceCacheManager.getDeviceInfoFromCache(
                account, deviceId, false, errorCallback, mapCallback)
        } else {
            errorCallback(false, "-->> getDeviceInfoFromNet onError ${e?.message} ")
        }
    }

    override

    fun onNext(map: Map<String, Any?>) {
        YRLog.log(TAG, "-->> getDeviceInfoFromNet onNext $map ")

        // reqFail is checked first, so a failed fetch never reaches the assembly step below.
        if (DataFormatUtil.parseParamAsBoolean(map, "reqFail")) {
            if (forceFromNet) {
                YRDeviceCacheManager.getDeviceInfoFromCache(
                    account, deviceId, false, errorCallback, mapCallback
                )
            } else {
                mapCallback(LinkedHashMap<String, Any>())
            }
            return
        }

        //网络请求数据的情况
        if (map.isNullOrEmpty() && forceFromNet) {
            //如果是为空的情况，从缓存中取数据
            YRDeviceCacheManager.getDeviceInfoFromCache(
                account, deviceId, false, errorCallback, mapCallback
            )
            return
        }

        //组装数据
        val result: MutableMap<String, Any?> = LinkedHashMap()
        // The result is a copy of map with a gw2Info entry added from
        // YRXHomeHelper.get4gDeviceInfo. When forceFromNet is false, an empty map still reaches
        // this step and produces a map that holds only gw2Info.
        result.putAll(map)
        val gw2Info = YRXHomeHelper.get4gDeviceInfo(map)
        result["gw2Info"] = gw2Info
        mapCallback(result)
    }
}
