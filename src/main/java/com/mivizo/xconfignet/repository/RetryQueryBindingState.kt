/*
 * Runs one poll of the device bind status from inside a flow. A failed request counts as null.
 * Unless the scanning time limit has passed or the server reports a stopping type, it throws an
 * Exception so a surrounding retry can poll again. Otherwise it emits the status data.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

private suspend fun FlowCollector<DeviceBindStatusResult?>.retryQueryBindingState(startRetryTime: Long) {
    val result = DeviceApiHelper.getDeviceApi().getDeviceBindStatus()
        .catch { emit(null) }
        .first()

    // Bind status types that stop the polling once the server reports one of them
    val isRetryStateList = listOf(1, 2, 4)

    // SCANNING_TIME_LIMIT is treated as seconds, so a limit of 60 allows 60000 ms after
    // startRetryTime.
    val isRetryTimeOver =
        (System.currentTimeMillis() - startRetryTime > PairRepository.SCANNING_TIME_LIMIT * 1000L)
    // Polling stops only when code is 1000 and type is 1, 2 or 4. A null result keeps polling
    // until time runs out.
    val isRetry = !isRetryTimeOver &&
        !(result?.code == 1000 && result?.data?.type != null && result?.data?.type in isRetryStateList)
    XLogHelper.log(javaClass.name, "-->> debug PairRepository retryQueryBindingState isRetry $isRetry")

    if (isRetry) {
        throw Exception("retry")
    }
    // This line is also reached on timeout, so the emitted data may be null.
    emit(result?.data)
}
