/*
 * Retry predicate for the bind status poll. It logs the cause and the attempt count. For any
 * Exception it waits 3 seconds and then allows another attempt.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DeviceBindStatusResult?>.retryQueryBindingStateRetry(
    cause: Throwable,
    attempt: Long
): Boolean {
    XLogHelper.log(javaClass.name, "-->> debug PairRepository retryQueryBindingState cause $cause attemp $attempt")
    // Throwables that are not Exceptions, such as Errors, return false, so no further attempt is
    // made.
    return if (cause is Exception) {
        delay(3000L)
        true
    } else {
        false
    }
}
