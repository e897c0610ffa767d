package com.mivizo.base.utils

import java.io.File
import java.security.MessageDigest

object YRFileManager {

    /**
     * Deletes the file or the directory with all it holds; true when nothing is left at path.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it can't be read.
     */
    fun getFileMD5(path: String): String? {
        val file = File(path)
        if (!file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            MD5Util.toHex(digest.digest())
        } catch (e: Exception) {
            null
        }
    }
}
