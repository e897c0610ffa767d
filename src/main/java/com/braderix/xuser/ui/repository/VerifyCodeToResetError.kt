/*
 * Emits a map holding only the fail result code; the throwable argument goes unused.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 重置密码-检查验证码
 */
suspend fun FlowCollector<Map<String, Any>>.verifyCodeToResetError(e: Throwable) {
    val data = mutableMapOf<String, Any>()
    data[YR_API_KEY_PARAM_RESULT_CODE] = YR_RESULT_CODE_FAIL
    emit(data)
}
