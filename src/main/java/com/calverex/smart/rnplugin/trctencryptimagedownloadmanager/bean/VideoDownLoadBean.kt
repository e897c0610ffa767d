/*
 * Carries the state of one video download, from progress and target path to its key, success
 * callback, error response and the source URI, file id and device id.
 */
package com.calverex.smart.rnplugin.trctencryptimagedownloadmanager.bean

import com.apeman.react.bridge.Callback
import com.calverex.smart.android.network.http.BusinessResponse

class VideoDownLoadBean {

    var progress: Int = 0
    var taskId: String = ""
    var videoPath: String = ""
    var encryptKey: String = ""
    var successCb: Callback? = null

    /**
     * Starts as a fresh BusinessResponse, so this field is never null even before any error is
     * recorded.
     */
    var error: BusinessResponse = BusinessResponse()

    //video地址
    var videoUri:String = ""
    //video中的fileId
    var fileId:String = ""
    //video中的deviceId
    var deviceId:String = ""

}
