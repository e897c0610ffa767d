/*
 * Retry predicate for the online poll. It logs the cause and the attempt count. For any Exception
 * it waits 3 seconds and then allows another attempt.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.BindDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnlineRetry(
    cause: Throwable,
    attempt: Long
): Boolean {
    XLogHelper.log(javaClass.name, "-->> debug PairRepository retryQueryBindingUntilOnline cause $cause attemp $attempt")
    // Throwables that are not Exceptions, such as Errors, return false, so polling ends there.
    return if (cause is Exception) {
        delay(3000L)
        true
    } else {
        false
    }
}
