/*
 * Mutable device event record whose fields all default, with aiTypes defaulting to null.
 */
package com.braderix.xplayer.bean

data class EventAllMsgModel(
    var deviceId: String = "",
    var deviceTime: Long = 0,
    var dayStartTime: Long = 0,
    var aiTypes: List<Int>? = null,
    var type: Int = 0,
    var thumbnailKey: String = ""
)
