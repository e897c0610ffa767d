/*
 * Describes one image to be encrypted and uploaded, with its task id, URI, keys and destination
 * file. It turns the image URI into a local File by taking the URI's path component.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean

import android.net.Uri

import androidx.annotation.Keep

import com.apeman.react.bridge.ReactApplicationContext
import com.calverex.utilscore.logger.ThingLogUtil

import java.io.File

@Keep
class ImageBean(private val reactContext: ReactApplicationContext) {

    var imageUrl: String = ""
    var taskId: String = ""
    var imageUri: String = ""
    var localKey: String = ""
    var cloudKey: String = ""
    var destFile: File? = null

    /**
     * Returns null and logs the task id when the URI yields an empty path.
     */
    fun getVideoThumbFile(): File? {
        val videoThumbUriToPath = getVideoThumbUriToPath()
        val length = videoThumbUriToPath.length
        val file = if (length > 0) {
            File(videoThumbUriToPath)
        } else {
            ThingLogUtil.d("ImageBean", "taskId $taskId ,getVideoThumbFile failed")
            null
        }
        return file
    }

    fun getVideoThumbUriToPath(): String {
        val uri = Uri.parse(imageUri)
        // Uri.getPath can return null, for example for opaque URIs such as mailto:, so null is
        // mapped to an empty string.
        val path = uri.path
        return path ?: ""
    }

}
