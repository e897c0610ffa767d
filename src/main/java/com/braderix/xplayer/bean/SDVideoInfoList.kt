/*
 * Holds one page of video records, the order it was queried in, and the start value for the next
 * page query.
 */
package com.braderix.xplayer.bean

class SDVideoInfoList{
    var videoInfoList : List<SDVideoInfoModel>? = null
        private set

    var order = 0
        private set

    var nextStart = 0L
        private set

    var hasMore = false

    fun update(videoInfoList : List<SDVideoInfoModel>?, order : Int){
        this.order = order
        this.videoInfoList = videoInfoList
        // Order 0 resumes one past the end of the last item, so startTime 100 and length 30 give
        // 131. Any other order resumes one before its startTime, giving 99. A null or empty list
        // gives 0.
        this.nextStart =
            if (order == 0) videoInfoList?.lastOrNull()?.let {
                it.startTime + it.length + 1L
            } ?: 0L else videoInfoList?.lastOrNull()?.let {
                it.startTime - 1L
            } ?: 0L
    }
}
