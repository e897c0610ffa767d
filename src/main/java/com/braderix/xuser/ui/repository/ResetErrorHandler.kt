/*
 * Emits a single map holding only the failure result code, whatever the error.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, Any>>.resetErrorHandler(e: Throwable) {
    emit(mapOf("result_code" to YR_RESULT_CODE_FAIL))
}
