/*
 * Receives the result of an initialisation stream. Each emitted value first connects every cached
 * device and gateway, then is passed to callback. An error is logged and reported to callback as
 * false.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import rx.Observer

class InitDataObserver(
    private val callback: (isInitData: Boolean) -> Unit
) : Observer<Any> {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        XLogHelper.log(TAG, "-->> initData ${e?.message}")
        callback.invoke(false)
    }

    override fun onNext(t: Any?) {
        onInitDataResult(t as Boolean)
    }

    /**
     * This can also be called directly. The connection request is made before callback runs.
     */
    fun onInitDataResult(isInitData: Boolean) {
        YRIPCHelper.connectDevicesAndGateways(
            YRDeviceInfoManager.getAllDevices(),
            YRGatewayManager.getAllGateways(),
            true
        )
        callback.invoke(isInitData)
    }
}
