/*
 * Bridges a callback-style middleware login to a suspended coroutine: onCall resumes the given
 * continuation with a map that holds only a result code.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Tuya tuyaLogin 中间件回调监听。
 */
internal class TuyaLoginListener(
    private val emiter: Continuation<Map<String, Any>>
) : YRMiddleServiceListener {
    override fun onCall(response: YRMiddleServiceResponse<*>?) {
        XLogHelper.e(YRUserRepository.TAG, "-->> tuyaLogin response $response")
        // Success needs a non-null response, code 1000, and a responsed value that parseBoolean
        // reads as true; anything else yields the login-fail code.
        val success = response != null
                && response.code == 1000
                && DataFormatUtil.parseBoolean(response.responsed)
        emiter.resume(
            mutableMapOf<String, Any>(
                "result_code" to if (success) {
                    YR_RESULT_CODE_SUCCESS
                } else {
                    YR_RESULT_CODE_TUYA_LOGIN_FAIL
                }
            )
        )
    }
}
