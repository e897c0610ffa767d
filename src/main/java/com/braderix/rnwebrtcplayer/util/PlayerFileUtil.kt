/*
 * Builds the storage paths for player recordings and screenshots, and asks the media scanner to
 * index saved files. Paths nest as root/appLabel/folder/deviceId: getAppDir joins the storage root
 * with the app's label, and getFolderPath adds the folder and an optional device id. Each step
 * returns null when a part cannot be resolved, and the callers above it pass that null through.
 */
package com.braderix.rnwebrtcplayer.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.braderix.rnp2pplayer.util.PermissionHelper

import java.io.File

object PlayerFileUtil {
    fun getAppName(context: Context): String? {
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * In the private case the path is an empty string, so the isNullOrEmpty check fails and the
     * code falls back to the app-specific external files directory. The shared external storage
     * root is used only when neither isPrivateForce nor PermissionHelper requires private storage
     * and that root resolves.
     */
    fun getStorageRoot(context: Context, isPrivateForce: Boolean): String? {
        val path = if (isPrivateForce || PermissionHelper.isPrivateStorageRequired()) {
            ""
        } else {
            getExternalStoragePath()
        }
        if (!path.isNullOrEmpty()) {
            return path
        }
        return try {
            context.getExternalFilesDir(null)?.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    fun getExternalStoragePath(): String? {
        return try {
            Environment.getExternalStorageDirectory().absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * For example, app dir /root/App with folder recording and device d1 gives
     * /root/App/recording/d1, while an empty deviceId stops at /root/App/recording.
     */
    fun getFolderPath(context: Context, folderName: String, deviceId: String, isPrivateForce: Boolean): String? {
        val appDir = getAppDir(context, isPrivateForce)
        if (appDir.isNullOrEmpty() || folderName.isEmpty()) {
            return null
        }
        val basePath = appDir + File.separator + folderName
        return if (deviceId.isNotEmpty()) {
            basePath + File.separator + deviceId
        } else {
            basePath
        }
    }

    fun getRecordingPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context, "recording", deviceId, isPrivateForce)
    }

    fun getAppDir(context: Context, isPrivateForce: Boolean): String? {
        val root = getStorageRoot(context, isPrivateForce)
        val appName = getAppName(context)
        if (root.isNullOrEmpty() || appName.isNullOrEmpty()) {
            return null
        }
        return root + File.separator + appName
    }

    fun getScreenshotPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context, "screenshot", deviceId, isPrivateForce)
    }

    /**
     * Unlike getScreenshotPath, the result is relative, with no storage root, and the deviceId is
     * appended even when it is empty.
     */
    fun getScreenshotFilePath(context: Context, deviceId: String): String? {
        val appName = getAppName(context)
        if (appName.isNullOrEmpty()) {
            return null
        }
        return appName + File.separator + "screenshot" + File.separator + deviceId
    }

    /**
     * An empty or nonexistent path sends no broadcast, and any exception is printed and swallowed.
     */
    fun scanMediaFile(context: Context, path: String) {
        try {
            val file = if (path.isNotEmpty()) File(path) else null
            if (file?.exists() == true) {
                val uri = Uri.fromFile(file)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
