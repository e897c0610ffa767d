/*
 * Reads account and country from the params, looks up a server base URL for them, and only when
 * that lookup succeeds posts them to the sendCodeToAuth API. Exactly one map is emitted: either an
 * invalid-base-URL code with an error message, or the API's code under result_data plus a
 * result_code.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xuser.ui.repository.bean.YRSendCodeRequestBody

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Map<String, Any>>.sendCodeToAuthFlow(params: Map<String, Any?>?) {
    val result: MutableMap<String, Any> = mutableMapOf()
    val account = DataFormatUtil.parseParamAsString(params, "account")
    val country = DataFormatUtil.parseParamAsString(params, "country")
    val serverBaseUrl = YRUserRepository.getServerBaseUrl(account, country).first()
    // 若获取服务器BaseURL失败，返回错误码
    if (serverBaseUrl.isNullOrEmpty() || serverBaseUrl.values.all { it == null }) {
        result["result_code"] = YR_RESULT_CODE_SERVER_BASE_URL_INVALID
        result["error_msg"] = "获取服务器BaseURL失败"
    } else {
        val bodyObject = YRSendCodeRequestBody(account, country)
        val apiResponse = YRUserRepository.userApi.sendCodeToAuth(bodyObject).first()
        val data: MutableMap<String, Any> = mutableMapOf()
        // A null response is recorded as resp_code 0.
        data["resp_code"] = apiResponse?.code ?: 0
        result["result_data"] = data
        // A null response or one where isSuccess() is false both give YR_RESULT_CODE_FAIL.
        result["result_code"] = if (apiResponse?.let { it.isSuccess() } == true) YR_RESULT_CODE_SUCCESS else YR_RESULT_CODE_FAIL
    }
    emit(result)
}
