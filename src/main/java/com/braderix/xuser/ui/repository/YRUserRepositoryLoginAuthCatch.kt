/*
 * Turns a thrown error into one response map holding the login-exception code and the error's
 * text, then emits it.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun YRUserRepository.loginAuthCatch(
    collector: FlowCollector<Map<String, Any>>,
    cause: Throwable
) {
    val respMap = LinkedHashMap<String, Any>()
    respMap["result_code"] = YR_RESULT_CODE_LOGIN_EXCEPTION
    respMap["error_msg"] = cause.toString()
    collector.emit(respMap)
}
