/*
 * Encodes strings into bytes with a named charset, falling back to UTF-8 when the name is empty.
 * One method returns the bytes and the other returns only their count. An unknown or unsupported
 * charset name makes the first return null and the second return 0.
 */
package com.mivizo.xconfignet.utils

import java.nio.charset.Charset

object StringHelper {
    const val CharSet_UTF_8 = "UTF-8"

    fun getStringByte(value: String, charSet: String): ByteArray? {
        var rtnByte: ByteArray? = null
        try {
            if (charSet.isEmpty()) {
                val cs = Charset.forName(CharSet_UTF_8);
                rtnByte = value.toByteArray(cs);
            } else {
                val cs = Charset.forName(charSet);
                rtnByte = value.toByteArray(cs);
            }
        } catch (e: Exception) {
            return null;
        }

        return rtnByte;
    }

    fun getStringByteSize(value: String, charSet: String): Long {
        var stringLength = 0
        try {
            if (charSet.isEmpty()) {
                val cs = Charset.forName(CharSet_UTF_8);
                // For example, "héllo" in UTF-8 is 6 bytes, because é takes two.
                stringLength = value.toByteArray(cs).size;
            } else {
                val cs = Charset.forName(charSet);
                stringLength = value.toByteArray(cs).size;
            }
        } catch (e: Exception) {
        }
        return stringLength.toLong();
    }
}
