package com.braderix.security.service.controller

import com.braderix.security.jni.YRNative
import java.io.File
import java.io.IOException

/**
 * Holds the native security instance and runs the encode/decode work through it.
 */
object SecurityEncryptHelper {
    private var yrNative: YRNative? = null

    fun setNative(yrNative: YRNative) {
        this.yrNative = yrNative
    }

    fun encode(data: ByteArray, key: String): ByteArray? = yrNative?.encode(data, key)

    fun decode(data: ByteArray, key: String): ByteArray? = yrNative?.decode(data, key)

    /**
     * Encodes or decodes src into dest; false when either path is empty, src is missing or the
     * native call fails.
     */
    fun transformFile(src: String, dest: String, key: String, isEncode: Boolean): Boolean {
        if (src.isEmpty() || dest.isEmpty() || !File(src).isFile) return false
        val output = try {
            transformBytes(File(src).readBytes(), key, isEncode)
        } catch (e: IOException) {
            null
        } ?: return false
        try {
            File(dest).apply { parentFile?.mkdirs() }.writeBytes(output)
        } catch (e: IOException) {
            return false
        }
        return true
    }

    fun transformBytes(data: ByteArray, key: String, isEncode: Boolean): ByteArray? {
        return try {
            if (isEncode) encode(data, key) else decode(data, key)
        } catch (e: Exception) {
            null
        }
    }

    fun runSecurityCheck(): Map<String, Any?> = yrNative?.runSecurityCheck() ?: emptyMap()

    fun getSecurityResult(): Map<String, Any?> = yrNative?.getSecurityResult() ?: emptyMap()
}
