/*
 * Passes a network gateway list to mapListCallback. When forceFromNet is set and the fetch either
 * errors or reports failure, it falls back to the local gateway cache instead. Without
 * forceFromNet, an error goes to errorCallback.
 */
package com.braderix.yripc.middleservice.manager

import rx.Observer

private class GatewayListFromNetObserver(private val forceFromNet: Boolean,
                                         private val account: String,
                                         private val errorCallback: ((isReqSuccess: Boolean, msg: String?) -> Unit),
                                         private val mapListCallback: ((List<Map<String, Any?>>) -> Unit)
) : Observer<List<Map<String, Any?>>> {

    override

    fun onCompleted() {
    }

    override

    fun onError(e: Throwable?) {
        //从网络获取失败，走本地逻辑
        if (forceFromNet) {
            //从本地获取数据
            YRDeviceCacheManager.getGatewayListFormCache(account, false, errorCallback, mapListCallback)
        } else {
            errorCallback(false, "getGatewayListFormNet onError ${e?.message}")
        }
    }

    override

    fun onNext(deviceItems: List<Map<String, Any?>>) {
        // Failure is read only from a reqFail key in the first item. An empty list, or a failure
        // without forceFromNet, is passed through unchanged.
        if (!deviceItems.isNullOrEmpty() && deviceItems[0].containsKey("reqFail") && forceFromNet) {
            //从本地获取数据
            YRDeviceCacheManager.getGatewayListFormCache(account, false, errorCallback, mapListCallback)
            return
        }
        mapListCallback(deviceItems)
    }
}
