/*
 * File-system helpers for copying, moving and deleting files and directory trees. copyDirectory
 * walks a tree, calling copyFile for each plain file and itself for each subdirectory. moveFile
 * copies a tree and then removes the source through deleteFileAtPath, deleteFile and the recursive
 * deleteDirectory. Most failures come back as a false result or a log line.
 */
package com.mivizo.yrpannelkit.utils

import android.text.TextUtils
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object YRFileManager {
    /**
     * Stops at the first entry that fails and returns false, leaving whatever was already copied
     * in dest; entries that are neither file nor directory are skipped.
     */
    fun copyDirectory(src: File, dest: File): Boolean {
        if (!src.isDirectory) {
            return false
        }
        if (!dest.isDirectory && !dest.mkdirs()) {
            return false
        }
        for (file in src.listFiles()) {
            val targetFile = File(dest, file.name)
            if (file.isFile) {
                if (!copyFile(file, targetFile)) {
                    return false
                }
            } else if (file.isDirectory) {
                if (!copyDirectory(file, targetFile)) {
                    return false
                }
            }
        }
        return true
    }

    @Suppress("SameParameterValue")
    fun copyFile(src: File, des: File): Boolean {
        if (!src.exists()) {
            Log.e("cppyFile", "file not exist:" + src.absolutePath)
            return false
        }
        // The destination's parent directory is created on demand, so copying into a new nested
        // path works without a prior mkdirs.
        if (!des.getParentFile().isDirectory && !des.getParentFile().mkdirs()) {
            Log.e("cppyFile", "mkdir failed:" + des.getParent())
            return false
        }
        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null
        return try {
            inputStream = BufferedInputStream(FileInputStream(src))
            outputStream = BufferedOutputStream(FileOutputStream(des))
            val data = ByteArray(4096)
            var count: Int
            // Reads up to 4096 bytes at a time until read returns -1; a 10,000-byte file takes
            // three writes of 4096, 4096 and 1808 bytes.
            while (inputStream.read(data, 0, 4096).also { count = it } != -1) {
                if (count > 0) {
                    outputStream.write(data, 0, count)
                }
            }
            outputStream.flush()
            true
        } catch (e: Exception) {
            Log.e("copyFile", "exception:", e)
            false
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun createDirectory(path: String?): File {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun moveFile(srcFilePath: String, targetPath: String) {
        val srcFile = File(srcFilePath)
        if (srcFile.exists()) {
            // The source is deleted only after a fully successful copy; a plain-file source fails
            // copyDirectory's directory check, so nothing is copied or deleted.
            if (copyDirectory(srcFile, File(targetPath))) {
                deleteFileAtPath(srcFilePath)
            }
        }
    }

    fun deleteFile(file: File?): Boolean {
        // Only a plain file's delete result is returned; directories, missing paths, null and
        // exceptions all end at the final false.
        try {
            if (file == null) {
                return false
            } else if (file.exists()) { // 判断文件是否为空，以及是否存在
                if (file.isDirectory) { // 判断是文件还是文件夹
                    deleteDirectory(file) // 是：递归删除
                } else return file.delete() // 不是：直接删除
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun deleteDirectory(directory: File?) {
        if (directory == null || !directory.exists() || !directory.isDirectory) {
            Log.d("YRFileManager", "deleteFileByDirectory directory is null")
            return
        }
        //如果存在并且为文件夹，执行删除操作
        if (directory.exists() && directory.isDirectory) {
            for (file: File in  directory.listFiles()) { // 遍历该目录下的文件对象
                if (file.isFile) { // 判断是否为文件
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirectory(file) // 递规的方式删除文件夹
                }
            }
        }
        // Runs after the children are removed, since File.delete removes a directory only once it
        // is empty.
        directory.delete() // 删除目录本身
    }

    fun deleteFileAtPath(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) return false
        val file = File(filePath)
        return deleteFile(file)
    }
}
