/*
 * Runs one poll of a device's info by uuid, with request errors mapped to a null response. While
 * the device is offline and the scanning time limit has not passed, it throws an Exception to ask
 * for another poll. It then emits the device data, which may be null after a timeout.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.BindDevice
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

private suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnline(
    uuid: String,
    startRetryTime: Long
) {
    val result = DeviceApiHelper.getDeviceApi().getDeviceInfo(uuid)
        .catch { retryQueryBindingUntilOnlineResponseCatch(it) }
        .first()

    // The limit is in seconds and is compared against elapsed milliseconds.
    val isRetryTimeOver =
        (System.currentTimeMillis() - startRetryTime > PairRepository.SCANNING_TIME_LIMIT * 1000L)
    // Online means code 1000 and data.online equal to 1. A null response counts as offline.
    val isOnline = result?.let {
        it.code == 1000 && (it.data?.online == 1)
    } ?: false
    val isRetry = !isRetryTimeOver && !isOnline
    XLogHelper.log(
        javaClass.name,
        "-->> debug PairRepository retryQueryBindingUntilOnline isRetry $isRetry isRetryTimeOver ${isRetryTimeOver} isOnline $isOnline"
    )

    if (isRetry) {
        throw Exception("retry")
    }
    emit(result?.data)
}
