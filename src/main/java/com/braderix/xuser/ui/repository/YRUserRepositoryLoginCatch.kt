/*
 * Logs the login failure, then emits one response map with the login-exception code and the
 * throwable's string form.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun YRUserRepository.loginCatch(
    collector: FlowCollector<Map<String, Any>>,
    cause: Throwable
) {
    XLogHelper.e(collector.TAG, "-->> login error $cause")
    val respMap = LinkedHashMap<String, Any>()
    respMap["result_code"] = YR_RESULT_CODE_LOGIN_EXCEPTION
    respMap["error_msg"] = cause.toString()
    collector.emit(respMap)
}
