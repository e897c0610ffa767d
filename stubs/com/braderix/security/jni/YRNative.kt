// Stand-in for the security service's native library (the JNI class com.braderix.security.jni.YRNative,
// whose .so can't load on the JVM). Encoding is AES/CBC/PKCS5 with a random IV in front, keyed by
// SHA-256 of the given key (of a fixed stand-in key when it is empty); the security check reads the
// tracer pid, looks for su binaries and checks that the package carries a signature.
package com.braderix.security.jni

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class YRNative(private val application: Application) {

    private var securityResult: Map<String, Any?> = emptyMap()

    fun encode(data: ByteArray, key: String): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return iv + cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data)
    }

    fun decode(data: ByteArray, key: String): ByteArray {
        require(data.size > 16) { "no content" }
        return cipher(Cipher.DECRYPT_MODE, key, data.copyOfRange(0, 16)).doFinal(data, 16, data.size - 16)
    }

    fun runSecurityCheck(): Map<String, Any?> {
        val tracerPid = runCatching {
            File("/proc/self/status").readLines().firstOrNull { it.startsWith("TracerPid:") }
                ?.substringAfter(':')?.trim()?.toInt() ?: 0
        }.getOrDefault(0)
        val suFound = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
        @Suppress("DEPRECATION")
        val signed = runCatching {
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNATURES)
                .signatures?.isNotEmpty() == true
        }.getOrDefault(false)
        val debuggable = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        securityResult = mapOf(
            "signature" to if (signed) 1 else 0,
            "envDetection" to if (suFound) 1 else 0,
            "tracer" to if (tracerPid != 0) 1 else 0,
            "app_env" to mapOf("debuggable" to debuggable)
        )
        return securityResult
    }

    fun getSecurityResult(): Map<String, Any?> = securityResult

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher {
        val keyBytes = MessageDigest.getInstance("SHA-256")
            .digest(key.ifEmpty { "yrsecurity-standin" }.toByteArray()).copyOf(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        }
    }
}
