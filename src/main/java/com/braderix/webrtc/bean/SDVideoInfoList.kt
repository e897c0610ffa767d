/*
 * Holds one page of SD card videos and the start of the next query: order 0 gives last start plus
 * length plus 1 (start 1000, length 60 gives 1061), otherwise last start minus 1 (999); no last
 * item gives 0.
 */
package com.braderix.webrtc.bean

class SDVideoInfoList {
    var order = 0
        private set
    var videoInfoList: List<SDVideoInfoModel>? = null
        private set

    var nextStart = 0L
        private set

    var hasMore = false
    fun update(videoInfoList: List<SDVideoInfoModel>?, order: Int) {
        this.order = order
        this.videoInfoList = videoInfoList
        if (order == 0) {
            nextStart = videoInfoList?.lastOrNull()?.let { it.startTime + it.length + 1 } ?: 0
        } else {
            // 正常间隔为 1
            nextStart = videoInfoList?.lastOrNull()?.let { it.startTime - 1 } ?: 0
        }

    }
}
