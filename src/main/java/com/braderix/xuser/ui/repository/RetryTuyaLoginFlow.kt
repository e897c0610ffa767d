/*
 * Calls the repository login up to twice, stopping early once result_code parses to the success
 * code, then emits the last attempt's map, or an empty map if it was null.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, Any>>.retryTuyaLoginFlow(
    country: String,
    uid: String,
    password : String,
) {
    var resultMap : Map<String, Any>? = null
    for (i in 1..2) {
        resultMap = YRUserRepository.tuyaLogin(country, uid, password)
        if (DataFormatUtil.parseParamAsInt(resultMap, "result_code") == YR_RESULT_CODE_SUCCESS) {
            break
        }
    }
    emit(resultMap ?: mapOf())
}
