/*
 * Builds storage paths for the player's screenshots and recordings, and asks the system media
 * scanner to index saved files. getBasePath joins a storage root from getStorageRootPath with the
 * application label. buildFolderPath then appends a folder name and an optional device id beneath
 * it. getRecordingPath and getScreenshotDirPath instead return paths that start at the label with
 * no storage root. Each path function returns null when the label, or the root where one is used,
 * is unavailable.
 */
package com.braderix.rnp2pplayer.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import com.mivizo.base.utils.DateTimeUtil

import java.io.File

object PlayerFileUtil
{

    fun createTimestampFileName(suffix: String): String
    {
        // Formats the current time as yyyyMMdd_HHmmss plus the suffix, so two calls within the
        // same second return the same name.
        return DateTimeUtil.getTimeString(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "." + suffix
    }

    // Loads the application's label; any exception becomes null, which the path builders treat as
    // failure.
    fun getAppName(context: Context):String?
    {
        return try
        {
            val applicationInfo = context.applicationInfo
            val packageManager = context.packageManager
            applicationInfo.loadLabel(packageManager).toString()
        }catch (e: Exception)
        {
            null
        }
    }

    fun getStorageRootPath(context: Context, isPrivateForce: Boolean): String? {
        var storageRoot = ""
        // Shared external storage is used only when neither the caller nor PermissionHelper
        // requires private storage. Otherwise, or when that root is empty, the app-specific
        // external files dir is used, and it may itself be null.
        if (!isPrivateForce && !PermissionHelper.isPrivateStorageRequired())
        {
            storageRoot = getExternalStorageRoot()?: ""
        }
        if (storageRoot.isNotEmpty()) return storageRoot
        return try {
            val systemFilesDir = context.getExternalFilesDir(null)
            systemFilesDir?.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    fun getExternalStorageRoot(): String?
    {
        return try
        {
            Environment.getExternalStorageDirectory().absolutePath
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            null
        }
    }

    // For example, root /storage/emulated/0, label Player, folder screenshot and device abc give
    // /storage/emulated/0/Player/screenshot/abc; an empty deviceId stops at the folder.
    fun buildFolderPath(context: Context, folderName: String, deviceId: String, isPrivateForce: Boolean): String?
    {
        val basePath = getBasePath(context, isPrivateForce)
        if (basePath.isNullOrEmpty() || folderName.isEmpty())
        {
            return null
        }
        var folderPath = basePath + File.separator + folderName
        if (deviceId.isNotEmpty())
        {
            folderPath += File.separator + deviceId
        }
        return folderPath
    }

    // Returns a path without a storage root, for example Player/recording/abc.
    fun getRecordingPath(context: Context, deviceId: String): String?
    {
        val appName = getAppName(context)
        if (appName.isNullOrEmpty())
        {
            return null
        }
        return appName + File.separator + "recording" + File.separator + deviceId
    }

    fun getBasePath(context: Context, isPrivateForce: Boolean): String?
    {
        val rootPath = getStorageRootPath(context, isPrivateForce)
        val appName = getAppName(context)
        if (rootPath.isNullOrEmpty() || appName.isNullOrEmpty())
        {
            return null
        }
        return rootPath + File.separator + appName
    }

    fun getScreenshotPath(context: Context, deviceId: String, isPrivateForce: Boolean): String?
    {
        return buildFolderPath(context, "screenshot", deviceId, isPrivateForce)
    }

    fun getScreenshotDirPath(context: Context, deviceId: String): String?
    {
        val appName = getAppName(context)
        if (appName.isNullOrEmpty())
        {
            return null
        }
        return appName + File.separator + "screenshot" + File.separator + deviceId
    }

    // Broadcasts the media-scanner intent for an existing file. Empty paths and missing files are
    // ignored, and any exception is only printed.
    fun scanMediaFile(context: Context, path: String)
    {
        try {
            val file = if (path.isEmpty()) null else File(path)
            if (file == null || !file.exists()) {
                return
            }
            val uri = Uri.fromFile(file)
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
