/*
 * Wraps the middle-service security routes that decode and encode strings, and logs each raw
 * response.
 */
package com.mivizo.yrpannelkit.utils

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

internal object YREncryptHelper {

    fun decode(data: String): String {
        val decodeContent = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/decode_content",
            mapOf("data" to data)
        )
        YRLog.d(TAG, "-->> $decodeContent")
        // A result counts only when the response code is 1000 and the parsed payload is non-empty;
        // on any other result decode gives an empty string.
        if (decodeContent?.code == 1000 && DataFormatUtil.parseString(decodeContent?.responsed)
                .isNotEmpty()
        ) {
            return DataFormatUtil.parseString(decodeContent?.responsed)
        }
        return ""
    }

    fun encode(data: String): String {
        val encodeContent = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/encode_content",
            mapOf("data" to data)
        )
        YRLog.d(TAG, "-->> $encodeContent")

        if (encodeContent?.code == 1000 && DataFormatUtil.parseString(encodeContent?.responsed)
                .isNotEmpty()
        ) {
            return DataFormatUtil.parseString(encodeContent?.responsed)
        }
        // Unlike decode, a failed encode falls back to the input unchanged.
        return data
    }
}
