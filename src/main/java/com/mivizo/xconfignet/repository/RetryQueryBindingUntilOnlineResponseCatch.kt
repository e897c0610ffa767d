/*
 * Catch handler for the raw device info response flow. It turns any request error into a null
 * response, which the online check treats as offline.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.xconfignet.webapi.BindDevice
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<YRApiResponse<BindDevice>?>.retryQueryBindingUntilOnlineResponseCatch(
    e: Throwable
) {
    emit(null)
}
