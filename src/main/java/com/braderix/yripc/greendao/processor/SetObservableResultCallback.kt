/*
 * Flattens a nested set-command response into {cmdKey: Boolean} and delivers it to an RxJava
 * SingleSubscriber. For example {cmdKey: {"state": true}} becomes {cmdKey: true}.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import rx.SingleSubscriber
import java.util.LinkedHashMap

internal class SetObservableResultCallback(
    private val cmdKey: String,
    private val resultCallback: SingleSubscriber<in Map<String, Any>>
) : (Map<String, Any?>) -> Unit {

    override fun invoke(responseMap: Map<String, Any?>) {
        try {
            YRLog.d(DeviceCmdApi.TAG, "-->> DeviceCmdApi createSetObservable valueMap $responseMap")
            val dataMap = LinkedHashMap<String, Any>()
            dataMap[cmdKey] = DataFormatUtil.parseParamAsBoolean(
                DataFormatUtil.parseParamAsMap(responseMap, cmdKey),
                "state"
            )
            YRLog.d(DeviceCmdApi.TAG, "-->> DeviceCmdApi createSetObservable resultMap $dataMap")
            resultCallback.onSuccess(dataMap)
        } catch (e: Exception) {
            val dataMap = LinkedHashMap<String, Any>()
            dataMap[cmdKey] = false
            resultCallback.onSuccess(dataMap)
        }
    }
}
