/*
 * Catch handler for the bind status flow: it ignores the throwable and emits null in its place.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DeviceBindStatusResult?>.retryQueryBindingStateCatch(e: Throwable) {
    emit(null)
}
