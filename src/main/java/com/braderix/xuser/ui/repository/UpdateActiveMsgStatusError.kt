/*
 * Emits a single fail result for any error while updating an activity message status.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 更新活动消息状态异常处理。
 */
internal suspend fun FlowCollector<Map<String, Any>>.updateActiveMsgStatusError(e: Throwable) {
    emit(mapOf("result_code" to YR_RESULT_CODE_FAIL))
}
