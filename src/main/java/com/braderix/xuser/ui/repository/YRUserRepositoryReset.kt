/*
 * Resets a password by reading account, new password and code from params and sending them with
 * the password MD5-hashed. It emits one map whose result_data holds resp_code and whose
 * result_code comes from isSuccess.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.common.utils.encrypt.MD5Util
import com.braderix.xuser.ui.repository.bean.YRLoginResetRequestBody

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FlowCollector<Map<String, Any?>>.emitReset(
    params: Map<String, Any?>
) {
    val map = mutableMapOf<String, Any?>()
    val account = DataFormatUtil.parseParamAsString(params, "account")
    val password = DataFormatUtil.parseParamAsString(params, "password")
    val code = DataFormatUtil.parseParamAsString(params, "code")
    val encodedPassword = MD5Util.MD5Hash(password)
    val resetRequestBody = YRLoginResetRequestBody(account, encodedPassword, code)
    val response = YRUserRepository.userApi.reset(resetRequestBody).firstOrNull()
    // resp_code is 0 when the flow yielded no response, and a missing response also sets
    // result_code to YR_RESULT_CODE_FAIL.
    val resetResult: Map<String, Any?> = mutableMapOf<String, Any>().apply {
        this["resp_code"] = response?.code ?: 0
    }

    map["result_data"] = resetResult
    map["result_code"] = if (response?.isSuccess() == true) YR_RESULT_CODE_SUCCESS else YR_RESULT_CODE_FAIL

    emit(map)
}
