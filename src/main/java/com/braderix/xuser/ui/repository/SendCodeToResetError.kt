/*
 * Emits a single fail result for any error while sending a password reset code.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送重置密码验证码异常处理。
 */
internal suspend fun FlowCollector<Map<String, Any>>.sendCodeToResetError(e: Throwable) {
    emit(mapOf("result_code" to YR_RESULT_CODE_FAIL))
}
