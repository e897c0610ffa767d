/*
 * Checks an account's verification code for registration through the user API and emits one map
 * holding the server response code and a success or fail result code.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xuser.ui.repository.bean.YRVerifyCodeRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Map<String, Any>>.verifyCodeToRegisterCollector(params: Map<String, Any>) {
    val data = mutableMapOf<String, Any>()
    val account = DataFormatUtil.parseParamAsString(params, YR_API_KEY_PARAM_ACCOUNT)
    val code = DataFormatUtil.parseParamAsString(params, YR_API_KEY_PARAM_CODE)
    val verifyCodeRequestBody = YRVerifyCodeRequestBody(account, code)
    // Only the first emitted response is used; first() throws if the flow completes without
    // emitting.
    val apiResponse = YRUserRepository.userApi.verifyCodeToRegister(verifyCodeRequestBody).first()
    data[YR_API_KEY_PARAM_RESULT_DATA] = mutableMapOf<String, Any>().apply {
        // A null response is stored as 0.
        this[YR_API_KEY_PARAM_RESP_CODE] = apiResponse?.code ?: 0
    }
    data[YR_API_KEY_PARAM_RESULT_CODE] = if (apiResponse != null && apiResponse.isSuccess()) {
        YR_RESULT_CODE_SUCCESS
    } else {
        YR_RESULT_CODE_FAIL
    }
    emit(data)
}
