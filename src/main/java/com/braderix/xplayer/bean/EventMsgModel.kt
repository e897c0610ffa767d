/*
 * Mutable device event record that adds thumbnailUrl and aiInfo but has no dayStartTime; aiTypes
 * defaults to null.
 */
package com.braderix.xplayer.bean

data class EventMsgModel(
    var deviceId: String = "",
    var deviceTime: Long = 0,
    var thumbnailUrl: String = "",
    var thumbnailKey: String = "",
    var aiInfo: String = "",
    var aiTypes: List<Int>? = null,
    var type: Int = 0,
)
