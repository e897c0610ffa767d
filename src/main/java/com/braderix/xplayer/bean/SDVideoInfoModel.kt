package com.braderix.xplayer.bean

/**
 * One SD-card clip: start and length in seconds, and its event flags by event name.
 */
class SDVideoInfoModel {
    var startTime = 0L
    var length = 0L
    var eventMap: Map<String, Int>? = null
}
