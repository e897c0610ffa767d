/*
 * Requests a password reset code and emits exactly one result map. It first resolves a server base
 * URL for the account and country. If none is usable, it emits an invalid-base-URL code with a
 * message and stops. Otherwise it sends the request and reports the API's code under result_data.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xuser.ui.repository.bean.YRSendCodeRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * 发送重置密码验证码的 Flow 处理逻辑。
 */
internal suspend fun FlowCollector<Map<String, Any>>.sendCodeToReset(params: Map<String, Any>) {
    val result = mutableMapOf<String, Any>()

    val account = DataFormatUtil.parseParamAsString(params, "account")
    val country = DataFormatUtil.parseParamAsString(params, "country")

    val baseUrlMap = YRUserRepository.getServerBaseUrl(account, country).firstOrNull()
    // A null or empty map, or one whose values are all null, counts as having no base URL.
    if (baseUrlMap.isNullOrEmpty() || baseUrlMap.values.all { it == null }) {
        result["result_code"] = YR_RESULT_CODE_SERVER_BASE_URL_INVALID
        result["error_msg"] = "获取服务器BaseURL失败"
        emit(result)
        return
    }

    val requestBody = YRSendCodeRequestBody(account, country)
    val apiResponse = YRUserRepository.userApi.sendCodeToReset(requestBody).firstOrNull()

    val resultData = mutableMapOf<String, Any>()
    // If the flow ends without a response, resp_code is 0 and result_code becomes fail.
    resultData["resp_code"] = apiResponse?.code ?: 0
    result["result_data"] = resultData
    result["result_code"] = if (apiResponse != null && apiResponse.isSuccess()) {
        YR_RESULT_CODE_SUCCESS
    } else {
        YR_RESULT_CODE_FAIL
    }

    emit(result)
}
