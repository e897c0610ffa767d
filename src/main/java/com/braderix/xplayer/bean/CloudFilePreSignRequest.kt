/*
 * Holds the fields of a cloud file pre-sign request; every field has a default, so callers may set
 * any subset.
 */
package com.braderix.xplayer.bean

data class CloudFilePreSignRequest(
    var deviceId:String = "",
    var userId:String = "",
    var fileType:String = "",
    var filePrefix:String = "",
    var storage:Int = 7,
    var bindType:Int = 0,
    var startTimeList: List<Long>? = null,
    var folderPath:String = "") {
}
