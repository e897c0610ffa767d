package com.braderix.webrtc.bean

/**
 * One SD-card clip: start in seconds and length in seconds.
 */
class SDVideoInfoModel(var startTime: Long = 0L, var length: Long = 0L)
