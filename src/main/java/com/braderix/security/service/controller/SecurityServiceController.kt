/*
 * Implements the security service calls on top of SecurityEncryptHelper. Text calls run on the
 * caller's thread and return at once. File, stream and security-check calls are queued on one
 * shared single-thread executor, so they run one at a time in submission order and call back on
 * that worker thread. src, dest and data are read before a job is queued, and the key is read
 * inside the job.
 */
package com.braderix.security.service.controller

import android.util.Base64
import com.mivizo.base.utils.DataFormatUtil
import java.io.ByteArrayInputStream
import java.util.concurrent.Executors

/**
 * Work of the yrsecurityservice functions. Content is text: encode gives Base64 of the encoded
 * bytes, decode takes that Base64 and gives the text back (empty on failure). Files are read from
 * "src" and written to "dest"; "key" is optional everywhere.
 */
object SecurityServiceController {
    /**
     * With a single worker thread, a long file job delays every job queued after it, including
     * runSecurityCheck.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun encodeContent(parameters: Map<String, Any?>?): Any? {
        val data = DataFormatUtil.parseParamAsString(parameters, "data")
        // Empty input returns an empty string without calling the native code.
        if (data.isEmpty()) return ""
        val encoded = SecurityEncryptHelper.transformBytes(data.toByteArray(), getKey(parameters), true) ?: return ""
        // NO_WRAP keeps the Base64 on one line and matches the NO_WRAP decode in decodeContent.
        return Base64.encodeToString(encoded, Base64.NO_WRAP)
    }

    fun decodeContent(parameters: Map<String, Any?>?): Any? {
        val data = DataFormatUtil.parseParamAsString(parameters, "data")
        if (data.isEmpty()) return ""
        // Malformed Base64 makes decode throw IllegalArgumentException; it is reported as an empty
        // string, like every other failure.
        val bytes = try {
            Base64.decode(data, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return ""
        }
        val decoded = SecurityEncryptHelper.transformBytes(bytes, getKey(parameters), false) ?: return ""
        // toByteArray and String(bytes) both default to UTF-8 in Kotlin, so an encode and decode
        // round trip gives back the original text.
        return String(decoded)
    }

    fun getSecurityResult(parameters: Map<String, Any?>?): Any? {
        return SecurityEncryptHelper.getSecurityResult()
    }

    fun runSecurityCheck(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        // Runs off the caller's thread; the callback gets an empty map when no native instance has
        // been set.
        executor.execute { callback(SecurityEncryptHelper.runSecurityCheck()) }
    }

    fun encodeFile(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        transformFile(parameters, true, callback)
    }

    fun decodeFile(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        transformFile(parameters, false, callback)
    }

    /**
     * Writes the "data" text encoded into "dest".
     */
    fun encodeFileFromContent(parameters: Map<String, Any?>?, callback: (Any?) -> Unit) {
        val dest = DataFormatUtil.parseParamAsString(parameters, "dest")
        val data = DataFormatUtil.parseParamAsString(parameters, "data")
        executor.execute {
            val encoded = SecurityEncryptHelper.transformBytes(data.toByteArray(), getKey(parameters), true)
            // result is false when dest is empty, encoding returns null or the write throws; dest
            // is echoed back in every case.
            val result = dest.isNotEmpty() && encoded != null &&
                runCatching { java.io.File(dest).apply { parentFile?.mkdirs() }.writeBytes(encoded) }.isSuccess
            callback(mapOf("result" to result, "dest" to dest))
        }
    }

    /**
     * Reads "src" and hands back the decoded bytes as a stream (null when it fails).
     */
    fun decodeFileToStream(parameters: Map<String, Any?>?, isStream: Boolean, callback: (Any?) -> Unit) {
        transformFileToStream(parameters, false, isStream, callback)
    }

    fun encodeFileToStream(parameters: Map<String, Any?>?, isStream: Boolean, callback: (Any?) -> Unit) {
        transformFileToStream(parameters, true, isStream, callback)
    }

    fun decodeJpeg(parameters: Map<String, Any?>?, callback: (result: Boolean, src: String, dest: String) -> Unit) {
        val src = DataFormatUtil.parseParamAsString(parameters, "src")
        val dest = DataFormatUtil.parseParamAsString(parameters, "dest")
        executor.execute {
            // Unlike the other file calls, this one passes result, src and dest as separate
            // callback arguments instead of a map.
            callback(SecurityEncryptHelper.transformFile(src, dest, getKey(parameters), false), src, dest)
        }
    }

    private fun transformFile(parameters: Map<String, Any?>?, isEncode: Boolean, callback: (Any?) -> Unit) {
        val src = DataFormatUtil.parseParamAsString(parameters, "src")
        val dest = DataFormatUtil.parseParamAsString(parameters, "dest")
        executor.execute {
            val result = SecurityEncryptHelper.transformFile(src, dest, getKey(parameters), isEncode)
            // The callback gets {result, src, dest}; result is false for an empty path, a missing
            // src file or a failed transform.
            callback(mapOf("result" to result, "src" to src, "dest" to dest))
        }
    }

    private fun transformFileToStream(
        parameters: Map<String, Any?>?,
        isEncode: Boolean,
        isStream: Boolean,
        callback: (Any?) -> Unit
    ) {
        val src = DataFormatUtil.parseParamAsString(parameters, "src")
        executor.execute {
            // A missing or unreadable src yields null bytes, so the callback receives null.
            val bytes = runCatching { java.io.File(src).readBytes() }.getOrNull()
            val output = bytes?.let { SecurityEncryptHelper.transformBytes(it, getKey(parameters), isEncode) }
            // isStream chooses between a ByteArrayInputStream over the output and the raw byte
            // array; on failure both cases give null.
            callback(if (isStream) output?.let { ByteArrayInputStream(it) } else output)
        }
    }

    /**
     * Read from each call's own parameters, so every job uses the key it was given.
     */
    private fun getKey(parameters: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "key")
    }
}
