/*
 * Requests a push token asynchronously through the middle-service manager and stores the last
 * valid token in pushToken. Every callback receives pushToken, so a failed or invalid reply hands
 * back the previous value, or "-1".
 */
package com.braderix.xuser.ui.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog

object MsgPushHelper {

    private val tag = MsgPushHelper::class.java.simpleName

    /**
     * Stays "-1" until a valid token arrives; isValidPushToken treats both "-1" and empty as no
     * token.
     */
    var pushToken = "-1"

    fun requestPushToken(callback: (String) -> Unit) {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxmessage/getpushtoken",
                emptyMap(),
                {
                    handlePushTokenResponse(callback, it)
                }
            )
        } catch (e: Exception) {
            YRLog.error(tag, "-->> getPushTokenAsync ${e.stackTraceToString()}")
            // If the request throws, the caller still gets a value: the current token.
            callback(pushToken)
        }
    }

    private fun handlePushTokenResponse(callback: (String) -> Unit, it: YRMiddleServiceResponse<*>) {
        val responsedValue = DataFormatUtil.parseString(it.responsed).ifEmpty { "-1" }
        if (isValidPushToken(responsedValue)) {
            pushToken = responsedValue
        }
        YRLog.e(tag, "-->> getPushTokenAsync $pushToken")
        callback(pushToken)
    }

    fun isValidPushToken(pushToken: String?) = !pushToken.isNullOrEmpty() && "-1" != pushToken
}
