/*
 * Builds request signatures by joining appId, the timestamp and any extra fields with no
 * separators, then applying HMAC-SHA256 through SHAUtil with the secret key.
 */
package com.mivizo.business.apisdk.utils.encrypt

object EncryptUtil {

    /**
     * A null secretKey throws NullPointerException at the !!. On success the result is Base64 of
     * the 64-character hex digest, which is 88 characters long.
     */
    fun signWithoutToken(secretKey: String?, appId: String, timestamp: Long): String {
        val content = appId + timestamp
        val sign = SHAUtil.HMAC_SHA256(
            secretKey!!,
            content
        )
        return SHAUtil.encodeBASE64(sign)
    }

    fun signWithToken(
        secretKey: String?,
        appId: String,
        timestamp: Long,
        uid: String,
        token: String
    ): String {
        // Because nothing separates the fields, this order alone defines the signed string.
        val content = appId + timestamp + uid + token
        val sign = SHAUtil.HMAC_SHA256(
            secretKey!!,
            content
        )
        return SHAUtil.encodeBASE64(sign)
    }


    /**
     * Unlike the other two methods, this one returns the hex digest itself, with no Base64 step.
     */
    fun signWithMd5(secretKey: String?, appId: String?, timestamp: Long, md5: String?): String {
        val content = appId + timestamp + md5
        return SHAUtil.HMAC_SHA256(secretKey!!, content)
    }

}
