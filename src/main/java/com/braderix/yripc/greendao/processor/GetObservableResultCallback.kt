/*
 * Logs the response map and forwards it unchanged to the RxJava SingleSubscriber, so a plain
 * callback result becomes a Single emission.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.logger.YRLog
import rx.SingleSubscriber

internal class GetObservableResultCallback(private val resultCallback: SingleSubscriber<in Map<String, Any>>) :
    (Map<String, Any>) -> Unit {

    override fun invoke(responseMap: Map<String, Any>) {
        YRLog.d(DeviceCmdApi.TAG, "-->> DeviceCmdApi createGetObservable valueMap $responseMap")
        resultCallback.onSuccess(responseMap)
    }
}
