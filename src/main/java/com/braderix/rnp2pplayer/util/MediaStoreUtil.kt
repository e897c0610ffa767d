/*
 * Copies an existing image or video file into the shared MediaStore collections so that it appears
 * under Pictures or Movies. Each save function checks the MIME type against a short allowed list,
 * fills in a default subfolder and passes a relative path to insertMediaToStore.
 * insertMediaToStore picks the Images or Video collection through getMediaContentUri and inserts a
 * row with name, type and optional title and description. It then streams the file's bytes into
 * the new entry. Empty or unsupported input returns silently.
 */
package com.braderix.rnp2pplayer.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object MediaStoreUtil
{
    val TAG = javaClass.simpleName

    // The type defaults to image/jpeg when empty, and only JPEG and PNG pass, so "image/gif"
    // returns without writing anything. An empty subfolder becomes Northcam, giving a relative
    // path such as Pictures/Northcam.
    fun saveImageToPictures(context: Context, targetFilePath: String?, relativeSubFolder: String? , displayName: String?, description: String?, mediaType: String?, title: String?)
    {
        var relativeSubFolder = relativeSubFolder
        var mediaType = mediaType
        if (TextUtils.isEmpty(mediaType)) mediaType = "image/jpeg"
        if (!isSupportedMediaType(1, mediaType)) return

        if (TextUtils.isEmpty(relativeSubFolder)) relativeSubFolder = "Northcam"
        insertMediaToStore(context, targetFilePath, Environment.DIRECTORY_PICTURES + File.separator + relativeSubFolder, displayName, description, mediaType, title)
    }

    fun saveVideoToMovies(context: Context, targetFilePath: String?, relativeSubFolder: String?, displayName: String?, description: String?, mediaType: String?, title: String?)
    {
        // Unlike the image path there is no default type, so a null or empty mediaType fails this
        // check and nothing is saved; only video/mp4 is accepted.
        if (!isSupportedMediaType(2, mediaType)) return

        val subFolder = if (relativeSubFolder.isNullOrEmpty()) "Northcam" else relativeSubFolder
        insertMediaToStore(context, targetFilePath, Environment.DIRECTORY_MOVIES + File.separator + subFolder, displayName, description, mediaType, title)
    }

    // checkType: 1 = image, 2 = video
    fun isSupportedMediaType(checkType: Int, mediaType: String?): Boolean {
        return when (checkType)
        {
            // The comparison ignores case, so "IMAGE/PNG" is accepted, while a null mediaType
            // matches nothing and yields false.
            1 -> "image/jpeg".equals(mediaType, ignoreCase = true) || "image/png".equals(mediaType, ignoreCase = true)
            2 -> "video/mp4".equals(mediaType, ignoreCase = true)
            else -> false
        }
    }

    fun getMediaContentUri(mediaType: String?): Uri?
    {
        if ("image/jpeg".equals(mediaType, ignoreCase = true) || "image/png".equals(mediaType, ignoreCase = true))
        {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        else if ("video/mp4".equals(mediaType, ignoreCase = true))
        {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        // Any other type gives null, which makes insertMediaToStore stop before inserting a row.
        return null
    }

    fun insertMediaToStore(context: Context, targetFilePath: String?, relativePath: String?, displayName: String?, description: String?, mediaType: String?, title: String?)
    {
        // These three values are required; any null or empty one ends the call before anything
        // touches the store.
        if (TextUtils.isEmpty(targetFilePath) || TextUtils.isEmpty(relativePath) || TextUtils.isEmpty(mediaType))
        {
            return
        }
        val targetFile = File(targetFilePath)
        if (!targetFile.exists())
        {
            return
        }
        // This falls back to the source file's own name, so /x/clip.mp4 is listed as clip.mp4.
        val displayName = if (TextUtils.isEmpty(displayName)) targetFile.name else displayName
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mediaType)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        if (!TextUtils.isEmpty(description))
        {
            values.put("description", description)
        }
        if (!TextUtils.isEmpty(title))
        {
            values.put(MediaStore.MediaColumns.TITLE, title)
        }
        val contentUri = getMediaContentUri(mediaType)
        if (contentUri == null)
        {
            return
        }
        val resolver = context.contentResolver
        // insert returns the new row's URI or null, and the row exists before any bytes are copied
        // into it.
        val uri = resolver.insert(contentUri, values)

        var `is`: FileInputStream? = null
        var os: OutputStream? = null
        try
        {
            `is` = FileInputStream(targetFile)
            // With a null URI or a null stream the copy loop is skipped entirely.
            os = if (uri != null) resolver.openOutputStream(uri) else null
            if (os != null)
            {
                val buffer = ByteArray(4096)
                var len: Int
                // read returns -1 at end of file, and each pass writes exactly the len bytes read,
                // so a short final chunk is not padded.
                while (`is`.read(buffer).also { len = it } != -1)
                {
                    os.write(buffer, 0, len)
                }
            }
        }
        catch (e: IOException)
        {
            // a failed copy removes the partially written entry
            if (uri != null) resolver.delete(uri, null, null)
        }
        finally
        {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try
            {
                `is`?.close()
            }
            catch (ignored: IOException)
            {
            }
            try
            {
                os?.close()
            }
            catch (ignored: IOException)
            {
            }
        }
    }

    interface DeleteStoreFileListener
}
