/*
 * Adapts an Rx stream of device attribute maps to plain callbacks. Every emitted map is logged and
 * forwarded to successCallback. An error becomes errorCallback(false, ...) with the exception
 * message, and completion is ignored.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import rx.Observer

class P2PDeviceAttributeFromCmdObserver(
    private val errorCallback: (isAdded: Boolean, msg: String) -> Unit,
    private val successCallback: (map: Map<String, Any>) -> Unit
) : Observer<Map<String, Any>> {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        errorCallback.invoke(false, "onError error " + e.message)
    }

    override fun onNext(resultMap: Map<String, Any>) {
        YRLog.log(TAG, "-->> getP2PDeviceAttributeFromCmd resultMap " + resultMap)
        successCallback.invoke(resultMap)
    }
}
