/*
 * Computes HMAC digests with the JCA Mac API and renders them as lowercase hex strings.
 * HMAC_SHA256 is a direct SHA-256 path, and encodeBASE64 can wrap its hex output. The named
 * wrappers all pass an algorithm name to HMACEncrypt, which converts the string key and plain text
 * to bytes and delegates to the byte overload. The digest methods return an empty string on
 * failure instead of throwing.
 */
package com.mivizo.business.apisdk.utils.encrypt

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object SHAUtil {
    /**
     * These are standard JCA algorithm names, passed to both Mac.getInstance and SecretKeySpec.
     */
    private const val KEY_HMAC_SHA256 = "HmacSHA256"
    private const val KEY_HMAC_SHA512 = "HmacSHA512"
    private const val KEY_HMAC_SHA384 = "HmacSHA384"
    private const val KEY_HMAC_SHA1 = "HmacSHA1"
    private const val KEY_HMAC_MD5 = "HmacMD5"

    @JvmStatic
    fun HMAC_SHA256(secretKey: String, plain: String): String {
        // Kotlin's toByteArray encodes both strings as UTF-8.
        val byteKey = secretKey.toByteArray()
        val bytePlain = plain.toByteArray()
        return try {
            val sha256HMAC = Mac.getInstance(KEY_HMAC_SHA256)
            val secretKey = SecretKeySpec(byteKey, KEY_HMAC_SHA256)
            sha256HMAC.init(secretKey)
            val bytes = sha256HMAC.doFinal(bytePlain)
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" instead
                // of a sign-extended value.
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                // Single-digit values are zero-padded, so 0x0A becomes "0a" and every byte yields
                // exactly two characters.
                if (hex.length == 1) {
                    sb.append('0').append(hex)
                } else {
                    sb.append(hex)
                }
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    @JvmStatic
    fun encodeBASE64(hash: String) = Base64.encodeToString(hash.toByteArray(), Base64.NO_WRAP)


    fun HMACMD5(secretKey: String?, plain: String?): String {
        return HMACEncrypt(SHAUtil.KEY_HMAC_MD5, secretKey, plain)
    }

    fun HMACSHA1(secretKey: String?, plain: String?): String {
        return HMACEncrypt(SHAUtil.KEY_HMAC_SHA1, secretKey, plain)
    }

    fun HMACSHA256(secretKey: String?, plain: String?): String {
        return HMACEncrypt(SHAUtil.KEY_HMAC_SHA256, secretKey, plain)
    }

    fun HMASHA384(secretKey: String?, plain: String?): String {
        return HMACEncrypt(SHAUtil.KEY_HMAC_SHA384, secretKey, plain)
    }

    fun HMASHA512(secretKey: String?, plain: String?): String {
        return HMACEncrypt(SHAUtil.KEY_HMAC_SHA512, secretKey, plain)
    }

    /**
     * A null key or null plain text returns an empty string before any Mac lookup.
     */
    fun HMACEncrypt(encryptType: String?, secretKey: String?, plain: String?): String {
        return if (secretKey == null || plain == null) {
            ""
        } else HMACEncrypt(encryptType, secretKey.toByteArray(), plain.toByteArray())
    }

    fun HMACEncrypt(encryptType: String?, secretKeyBytes: ByteArray?, plainBytes: ByteArray?): String {
        return if (secretKeyBytes == null || plainBytes == null) {
            ""
        } else try {
            // A null or unknown encryptType, or a key the algorithm rejects, throws here or at
            // init, and the catch turns that into the empty-string result.
            val mac = Mac.getInstance(encryptType)
            val secretKey = SecretKeySpec(secretKeyBytes, encryptType)
            mac.init(secretKey)
            val bytes = mac.doFinal(plainBytes)
            val sb = StringBuilder()
            // Uses the same zero-padded lowercase hex rendering as HMAC_SHA256.
            for (b in bytes) {
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    sb.append('0').append(hex)
                } else {
                    sb.append(hex)
                }
            }
            sb.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

}
