/*
 * Emits a single fail result for any error while sending a registration code.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 验证码发送到注册异常处理。
 */
internal suspend fun FlowCollector<Map<String, Any>>.sendCodeToRegisterError(e: Throwable) {
    emit(mapOf("result_code" to YR_RESULT_CODE_FAIL))
}
