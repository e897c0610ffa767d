/*
 * Catch handler for the online polling flow: it emits null in place of any error.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.webapi.BindDevice
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnlineCatch(e: Throwable) {
    emit(null)
}
