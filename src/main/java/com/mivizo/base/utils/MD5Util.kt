package com.mivizo.base.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    @JvmStatic
    fun MD5Hash(text: String): String = toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    internal fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
