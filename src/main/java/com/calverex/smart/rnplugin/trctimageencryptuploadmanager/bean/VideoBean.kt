/*
 * Holds the state of one video upload task, including its source URI, its thumbnail as an
 * ImageBean, its keys, metadata, progress, cancel flag and error. getVideoFile maps videoUri to a
 * File through the URI path and gives null when there is no path.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean

import android.net.Uri

import androidx.annotation.Keep

import com.apeman.react.bridge.Callback
import com.apeman.react.bridge.ReactApplicationContext
import com.calverex.smart.android.network.http.BusinessResponse

import java.io.File

@Keep
class VideoBean(reactContext: ReactApplicationContext) {

    var taskId: String = ""
    var name: String = ""
    var videoUri: String = ""
    /**
     * Built eagerly with the same React context, so the thumbnail is never null but starts with
     * empty fields.
     */
    var videoThumb: ImageBean = ImageBean(reactContext)
    var localKey: String = ""
    var cloudKey: String = ""
    var videoUrl: String = ""
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: Callback
    /**
     * Defaults to an empty BusinessResponse rather than null.
     */
    var error: BusinessResponse = BusinessResponse()
    var saveErrorInfo: Boolean = false
    var fileId: Long = 0L
    var progress: Int = 0
    var size: Int = 0
    var duration: Int = 0
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var isCancel: Boolean = false
    var destFile: File? = null

    /**
     * Unlike the thumbnail lookup in ImageBean, an empty path returns null here without logging
     * anything.
     */
    fun getVideoFile(): File? {
        val videoUriToPath = getVideoUriToPath()
        val length = videoUriToPath.length
        val file = if (length > 0) {
            File(videoUriToPath)
        } else {
            null
        }
        return file
    }

    private fun getVideoUriToPath(): String {
        val uri = Uri.parse(videoUri)
        val path = uri.path
        return path ?: ""
    }

}
