/*
 * Holds the task id, image path, key and the success and failure callbacks for one image download.
 */
package com.calverex.smart.rnplugin.trctencryptimagedownloadmanager.bean

import com.apeman.react.bridge.Callback

class ImageDownLoadBean {
    var taskId: String = ""

    var imagePath: String = ""

    var encryptKey: String = ""

    var successCb: Callback? = null

    var failureCb: Callback? = null

}
