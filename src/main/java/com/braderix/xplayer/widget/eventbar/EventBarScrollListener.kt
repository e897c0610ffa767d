/*
 * Callbacks an event bar sends for a download request, thumbnails to load, a finished scroll and
 * the seek time it draws.
 */
package com.braderix.xplayer.widget.eventbar

import com.braderix.xplayer.widget.eventbar.bean.RecFragment

interface EventBarScrollListener {
    fun onDownloadVideo(timeBase: Long, eventItem: RecFragment?, position: Int)
    fun onNeedLoadThumbnail(startTime: Int, reallyStartTime: Int, cnt: Int, items: List<Any?>?)
    fun onScrollFinish(timeBase: Long, timeOffset: Int)
    fun onDrawTime(seekTime: Int)
}
