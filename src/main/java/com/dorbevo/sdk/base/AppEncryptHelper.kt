/*
 * Decodes a string through the middle-service security route and exposes one process-wide map,
 * reachable both as the cache field and through getCache.
 */
package com.dorbevo.sdk.base

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

object AppEncryptHelper {

    @JvmField
    val cache = HashMap<Any, Any>()

    fun decodeContent(content: String): String {
        val map = mapOf(
            "data" to content,
            "key" to ""
        )
        val ret = YRMiddleServiceManager.request("yrcx://yrsecurityservice/decode_content", map)
        YRLog.instance.d(TAG, "-->> debug decode_content response $ret")
        var value = content
        // The input is returned unchanged unless the call returns non-null with code 1000 and the
        // parsed response is non-empty.
        if (ret != null && ret.code == 1000) {
            if (DataFormatUtil.parseString(ret.responsed).isNotEmpty()) {
                value = DataFormatUtil.parseString(ret.responsed)
            }
        }
        YRLog.instance.d(TAG, "-->> debug decode_content value $value")
        return value
    }

    /**
     * Returns the same instance as cache, so changes made through either one are shared.
     */
    fun getCache(): HashMap<Any, Any> {
        return cache
    }
}
