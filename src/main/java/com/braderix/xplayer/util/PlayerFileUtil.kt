/*
 * Builds the app's storage paths, loads bitmaps and video frames, makes timestamp file names,
 * passes encrypted video to a decryptor and asks the media scanner to index files. Paths are built
 * in layers: getBaseDir picks shared external storage or the app's own external files dir,
 * getRootDir appends the brand folder, and getFolderPath adds a category and a device id, which
 * the download, recording and screenshot helpers fill in. Most methods catch exceptions and report
 * failure as null, false or a false callback instead of throwing.
 */
package com.braderix.xplayer.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.YRActivityManager
import com.dorbevo.sdk.security.DorbevoSecurityCreator
import com.dorbevo.sdk.security.SecurityType
import java.io.File

object PlayerFileUtil {
    /**
     * Returns false only when loadBitmap gives nothing; otherwise it recycles the bitmap that
     * loadBitmap has just decoded and returns true, even if recycle throws.
     */
    fun recycleBitmap(path: String, isVideo: Boolean): Boolean {
        val bitmap = loadBitmap(path, isVideo) ?: return false
        try {
            bitmap.recycle()
        } catch (exception: Exception) {}
        return true
    }

    /**
     * Decodes the file as a still image, or for a video takes a representative frame through
     * MediaMetadataRetriever. Returns null for an empty path, a missing file or a
     * RuntimeException, while other exceptions propagate.
     */
    fun loadBitmap(path: String, isVideo: Boolean): Bitmap? {
        var mmr: MediaMetadataRetriever? = null
        try {
            if (path.isEmpty()) {
                return null
            }
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            if (isVideo) {
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(path)
                return mmr.frameAtTime
            }
            return BitmapFactory.decodeFile(path)
        } catch (exception: RuntimeException) {
            exception.printStackTrace()
        } finally {
            // Runs on every exit, including the early return of the frame, so the retriever is
            // released once the frame is taken.
            mmr?.release()
        }
        return null
    }

    /**
     * The pattern gives 15 characters: 8 date digits, an underscore and 6 time digits. Suffix
     * "mp4" appends ".mp4", while an empty suffix leaves the bare timestamp with no trailing dot.
     */
    fun createUtcFileName(time: Long, suffix: String): String {
        return if (suffix.isNotEmpty()) {
            "${DateTimeUtil.getUtcTimeString(time, "yyyyMMdd_HHmmss")}.$suffix"
        } else {
            DateTimeUtil.getUtcTimeString(time, "yyyyMMdd_HHmmss").toString()
        }
    }

    /**
     * Unlike createUtcFileName, this always adds the dot, so an empty suffix gives a name ending
     * in ".".
     */
    fun createTimeFileName(suffix: String): String {
        return "${DateTimeUtil.getTimeString(System.currentTimeMillis(), "yyyyMMdd_HHmmss")}.$suffix"
    }

    /**
     * The callback gets false and the unchanged path for an empty path, no application, a missing
     * file or any exception. Otherwise the outcome is left to the DecryptP2PVideoFileCallback
     * handed to the Twofish decryptor.
     */
    fun decryptP2PVideoFile(path: String, callback: ((Boolean, String) -> Unit)?) {
        if (path.isEmpty() || YRActivityManager.application == null) {
            callback?.invoke(false, path)
            return
        }
        try {
            val file = File(path)
            if (!file.exists()) {
                callback?.invoke(false, path)
                return
            }
            YRActivityManager.application?.let { application ->
                val appContext = application
                val decryptor = DorbevoSecurityCreator(appContext, SecurityType.SECURITY_TYPE_TWOFISH, null)
                decryptor.decryptCloudMovieFile(path, DecryptP2PVideoFileCallback(callback))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            callback?.invoke(false, path)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun getBrandFolder(context: Context): String {
        return "Vidora"
    }

    fun getDownloadPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context, "download", deviceId, isPrivateForce)
    }

    /**
     * Returns a relative path of the form brand/download/deviceId with no base dir, unlike
     * getDownloadPath, which is absolute; the recording and screenshot variants have the same
     * shape.
     */
    fun getDownloadDeviceDir(context: Context, deviceId: String): String? {
        val brandFolder = getBrandFolder(context)
        if (brandFolder.isEmpty()) {
            return null
        }
        return "$brandFolder${File.separator}download${File.separator}$deviceId"
    }

    /**
     * Shared storage is used unless private storage is forced or
     * PermissionHelper.isPrivateStorageOnly() is true. The empty string in that case sends control
     * to the app's external files dir, which is also the fallback when the shared path is null or
     * empty. The result can still be null if that dir is unavailable.
     */
    fun getBaseDir(context: Context, isPrivateForce: Boolean): String? {
        var baseDir: String? =
            if (isPrivateForce || PermissionHelper.isPrivateStorageOnly())
            ""
        else
            getExternalStoragePath()
        if (baseDir.isNullOrEmpty()) {
            try {
                val externalFilesDir = context.getExternalFilesDir(null)
                baseDir = externalFilesDir?.absolutePath
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return baseDir
    }

    fun getExternalStoragePath(): String? {
        return try {
            Environment.getExternalStorageDirectory().absolutePath
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Searches only the private-storage screenshot folder. Returns null when the folder is missing
     * or on an exception, and an empty string when the folder holds no .jpg file.
     */
    fun getLatestScreenshot(context: Context, deviceId: String): String? {
        return try {
            val folderPath = getScreenshotPath(context, deviceId, true)
            if (folderPath == null) {
                return null
            }
            val targetFolder = File(folderPath)
            if (!targetFolder.exists() || !targetFolder.isDirectory) {
                return null
            }

            var filePath: String? = ""
            val files = targetFolder.listFiles()
            if (files != null) {
                val jpgFiles = files
                    .filter { it.exists() && it.isFile && it.name.endsWith(".jpg") }

                // Only a strictly newer time replaces the pick, so among equal times the first
                // file listed wins, and a file whose lastModified is 0 is never chosen.
                var lastModifyTime = 0L
                for (f in jpgFiles) {
                    if (f.lastModified() > lastModifyTime) {
                        lastModifyTime = f.lastModified()
                        filePath = f.absolutePath
                    }
                }
            }
            filePath
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Example: base dir /storage/emulated/0, folderName "download" and deviceId "cam1" give
     * /storage/emulated/0/Vidora/download/cam1. An empty deviceId stops at the category folder,
     * and the result is null when the root cannot be resolved or folderName is empty.
     */
    fun getFolderPath(
        context: Context,
        folderName: String,
        deviceId: String,
        isPrivateForce: Boolean
    ): String? {
        val rootPath = getRootDir(context, isPrivateForce)
        if (rootPath.isNullOrEmpty() || folderName.isEmpty()) {
            return null
        }
        var devicePath = "$rootPath${File.separator}$folderName"
        if (deviceId.isNotEmpty()) {
            devicePath += File.separator + deviceId
        }
        return devicePath
    }

    fun getRecordingPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context, "recording", deviceId, isPrivateForce)
    }

    fun getRecordingDeviceDir(context: Context, deviceId: String): String? {
        val brandFolder = getBrandFolder(context)
        if (brandFolder.isEmpty()) {
            return null
        }
        return "$brandFolder${File.separator}recording${File.separator}$deviceId"
    }

    fun getRootDir(context: Context, isPrivateForce: Boolean): String? {
        val baseDir = getBaseDir(context, isPrivateForce)
        val brandFolder = getBrandFolder(context)
        if (baseDir.isNullOrEmpty() || brandFolder.isEmpty()) {
            return null
        }
        return "$baseDir${File.separator}$brandFolder"
    }

    fun getScreenshotPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context, "screenshot", deviceId, isPrivateForce)
    }

    fun getScreenshotDeviceDir(context: Context, deviceId: String): String? {
        val brandFolder = getBrandFolder(context)
        if (brandFolder.isEmpty()) {
            return null
        }
        return "$brandFolder${File.separator}screenshot${File.separator}$deviceId"
    }

    /**
     * Broadcasts a scan request so the media scanner indexes the file. Does nothing for an empty
     * path or a missing file.
     */
    fun scanMediaFile(context: Context, path: String) {
        try {
            var file: File? = null
            if (path.isNotEmpty()) {
                file = File(path)
            }
            if (file == null || !file.exists()) {
                return
            }
            val scannerUri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scannerUri)
            context.sendBroadcast(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
