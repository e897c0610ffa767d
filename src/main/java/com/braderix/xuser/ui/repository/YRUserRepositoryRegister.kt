/*
 * Runs registration from a params map holding account, password, country and verification code. It
 * first checks that a server base URL can be resolved for that account and country. It then sends
 * a register request with the MD5-hashed password. On success it saves the login tokens, country,
 * account and the plain password, and starts uploadUserInfo. Each completed call emits one map
 * with result_code and error_msg, plus result_data once a request was sent; the failure helper
 * emits the exception text with the register-exception code.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ReflectionMapHelper
import com.dorbevo.common.utils.encrypt.MD5Util
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.ui.repository.bean.YRRegisterRequestBody

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FlowCollector<Map<String, Any?>>.emitRegister(params: Map<String, Any?>) {
    val map = mutableMapOf<String, Any?>().apply {
        this["result_code"] = 0
    }
    val account = DataFormatUtil.parseParamAsString(params, "account")
    val password = DataFormatUtil.parseParamAsString(params, "password")
    val nationCode = DataFormatUtil.parseParamAsString(params, "country")
    val verifycode = DataFormatUtil.parseParamAsString(params, "code")

    val baseUrlMap = YRUserRepository.getServerBaseUrl(account, nationCode).firstOrNull()
    // Stops early when the lookup gave no map or every value is null; one non-null entry is enough
    // to go on.
    if (baseUrlMap?.any { it.value != null } != true) {
        map["result_code"] = YR_RESULT_CODE_SERVER_BASE_URL_INVALID
        map["error_msg"] = "获取服务器BaseURL失败"
        emit(map)
        return
    }

    val encodedPassword = MD5Util.MD5Hash(password)
    val requestBody = YRRegisterRequestBody(account, encodedPassword, nationCode, verifycode)
    val response = YRUserRepository.userApi.register(requestBody).firstOrNull()
    val resultData = mutableMapOf<String, Any?>().apply {
        // resp_code falls back to 0 when no response arrived, and any response data is flattened
        // into this map even if registration did not succeed.
        this["resp_code"] = response?.code ?: 0

        response?.data?.let {
            this.putAll(ReflectionMapHelper.toMap(it))
        }
    }

    var regSucc = false
    val responseData = response?.getSuccessData()
    if (responseData != null) {
        regSucc = true
        // Expiry is stored in seconds since epoch
        val expiredTime = (System.currentTimeMillis() / 1000).toInt() + responseData.expire_time

        // The expiry is the current seconds plus expire_time, e.g. 1,700,000,000 s now with
        // expire_time 7200 is stored as 1,700,007,200.
        YRUserDataHelper.updateLoginInfo(
            responseData.uid,
            responseData.api_token,
            expiredTime,
            responseData.refresh_token
        )

        // The server-reported country takes priority, and the country param is used only when
        // register_country is null.
        val country = responseData.register_country ?: nationCode
        YRUserDataHelper.setCountry(country)
        YRUserDataHelper.setAccount(account)
        YRUserDataHelper.setPassword(password)
    }

    if (regSucc) {
        // 更新用户信息到服务端
        YRUserRepository.uploadUserInfo { }
    }

    // Success here means success data was present, not that resp_code has any particular value.
    map["result_code"] = if (regSucc) YR_RESULT_CODE_SUCCESS else YR_RESULT_CODE_REGISTER_EXCEPTION
    map["result_data"] = resultData
    map["error_msg"] = response?.message ?: ""

    emit(map)
}

internal suspend fun FlowCollector<Map<String, Any?>>.emitRegisterFailure(e: Throwable) {
    val map = mutableMapOf<String, Any>()
    map["result_code"] = YR_RESULT_CODE_REGISTER_EXCEPTION
    map["error_msg"] = "$e"

    emit(map)
}
