/*
 * Extension functions on a Boolean flow collector that call the refresh-token API and take its
 * first response. When that response carries success data, they save the new api token, its expiry
 * and the new refresh token against the current account. They then emit the response's success
 * flag, and the failure helper emits false for a thrown error.
 */
package com.braderix.xuser.ui.repository

import com.braderix.YRCXSDK
import com.braderix.xuser.ui.helper.YRUserDataHelper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FlowCollector<Boolean>.emitRefreshToken(
    uid: String,
    refreshToken: String
) {
    val response = YRUserRepository.userApi.refreshToken(uid, refreshToken).firstOrNull()
    var success = false

    if (response != null) {
        // The emitted flag comes from isSuccess, but saving depends only on getSuccessData being
        // non-null, so the two are checked separately.
        success = response.isSuccess()
        val responseData = response.getSuccessData()
        if (responseData != null) {
            // Expiry is stored in seconds since epoch
            val expiredTime = (System.currentTimeMillis() / 1000).toInt() + responseData.expire_time
            YRUserDataHelper.updateLoginInfo(
                YRCXSDK.getUserAccount(),
                responseData.api_token,
                expiredTime,
                responseData.refresh_token
            )
        }
    }

    emit(success)
}

internal suspend fun FlowCollector<Boolean>.emitRefreshTokenFailure(e: Throwable) {
    emit(false)
}
