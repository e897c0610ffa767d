/*
 * Sends a status update for one message and emits one map, whose result_code is success only when
 * the API answers and reports success.
 */
package com.braderix.xuser.ui.repository

import com.braderix.xuser.ui.repository.bean.YRUpdateActiveMsgStatusRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * 更新活动消息状态的 Flow 处理逻辑。
 */
internal suspend fun FlowCollector<Map<String, Any>>.updateActiveMsgStatus(msgId: String) {
    val apiResponse = YRUserRepository.userApi.updateActiveMsgStatus(
        YRUpdateActiveMsgStatusRequestBody(msgId)
    ).firstOrNull()
    // An empty response flow counts as failure.
    val success = apiResponse?.let { it.isSuccess() } ?: false
    val result = mapOf(
        "result_code" to if (success) {
            YR_RESULT_CODE_SUCCESS
        } else {
            YR_RESULT_CODE_FAIL
        }
    )
    emit(result)
}
