/*
 * Describes one event in the event bar: its times, display strings, state flags and the vertical
 * pixel span it takes up. The constructor copies its arguments into fields before initData runs,
 * because initData reads them. From startTime, duration, the view's DURATION_SCALE and the
 * previous item, initData derives the time strings, the span and the full-width itemFrame. Items
 * therefore have to be built in order: index 0 first, and each later item given its predecessor.
 */
package com.braderix.xplayer.widget.eventbar

import android.graphics.Rect
import android.graphics.RectF
import com.mivizo.logger.YRLog

class InnerScrollerItem(eventBarView: YREventBarView, index: Int, eventTitle: String, startTime: Int,
                        duration: Int, trackIndex: Int, preDur: Int, thumbnailX: Int, thumbnail: String,
                        thumbnailKey: String, width: Int, preHourNum: Int, preHourTotalNum: Int,
                        preItem: InnerScrollerItem?, lowPowerDevice: Boolean, eventAITypeIcons: List<Int>?,
                        eventAllType: Set<Int>?, eventType: Int) {
    private val TAG = InnerScrollerItem::class.java.simpleName

    var thumbnailRtButtom = 0
    var thumbnailRtTop = 0
    var thumbnailBgCardRt: RectF? = null
    var thumbnailDownLoadRt: RectF? = null
    var thumbnailRt: RectF? = null

    var eventTitle: String = ""
    var leftTimeStr: String = ""
    var timeStr: String = ""
    var durStr: String = ""
    var selected: Boolean = false
    var download: Boolean = false
    var index = 0
    var startTime = 0
    var duration = 0
    var thumbnail: String = ""
    var thumbnailKey: String = ""
    var startY = 0
    var endY = 0
    var trackType = 0
    /**
     * Item height in pixels: duration in seconds times DURATION_SCALE.
     */
    private var durationPx = 0
    var currentProgress = 0
    var maxProgress = 0
    var reallyStartTime = 0
    var hour = 0
    var preHourNum = 0
    var preHourTotalNum = 0
    var lowPowerDevice = false
    var eventAITypeIcons: List<Int>? = null
    var eventAllType: Set<Int>? = null
    var eventType = YREventBarConstant.EVENT_TYPE_NONE
    var itemFrame: Rect? = null
    var eventInfo = ""

    init {
        this.eventTitle = eventTitle
        selected = false
        download = false
        this.index = index
        this.thumbnail = thumbnail
        this.thumbnailKey = thumbnailKey
        this.startTime = startTime
        this.duration = duration
        this.trackType = trackIndex
        this.preHourNum = preHourNum
        this.preHourTotalNum = preHourTotalNum
        this.lowPowerDevice = lowPowerDevice
        this.eventAITypeIcons = eventAITypeIcons
        this.eventAllType = eventAllType
        this.eventType = eventType
        initData(eventBarView, thumbnailX, width, preItem)
    }

    /**
     * init item data
     * @param eventBarView player view
     * @param thumbnailX
     * @param width
     * @param preItem
     */
    private fun initData(
        eventBarView: YREventBarView,
        thumbnailX: Int,
        width: Int,
        preItem: InnerScrollerItem?,
    ) {
        // A negative start is clipped to 0 and its length is taken off the duration: start -30
        // with duration 100 becomes start 0 with duration 70. reallyStartTime keeps -30.
        if (startTime < 0) {
            reallyStartTime = startTime
            duration = duration + startTime
            startTime = 0
        } else {
            reallyStartTime = startTime
        }
        // Start 3725 gives hour 1, minute 2 and second 5, so timeStr is "01:02" and leftTimeStr is
        // "01:02:05".
        val hour = startTime / 3600
        this.hour = hour
        val minute = (startTime - hour * 3600) / 60
        val second = startTime % 60
        timeStr = String.format("%02d:%02d", hour, minute)
        leftTimeStr = String.format("%02d:%02d:%02d", hour, minute, second)
        // 45 gives "45s" and 125 gives "2m5s".
        durStr = if (duration < 60) {
            String.format("%ds", duration)
        } else {
            val minuteDur = duration / 60
            val secondDur = duration % 60
            String.format("%dm%ds", minuteDur, secondDur)
        }
        durationPx = duration * eventBarView.DURATION_SCALE
        if (index == 0) {
            startY = 0
            endY = durationPx
        } else {
            // Every item after index 0 needs a non-null preItem. A gap of RECORD_INTERVAL_MAX_PX
            // is added when the previous item starts more than 3 seconds after this one ends: a
            // previous start of 1000 against an end of 990 adds the gap.
            val recordInterval = if (preItem!!.startTime - (startTime + duration) > 3) {
                eventBarView.RECORD_INTERVAL_MAX_PX
            } else {
                0
            }
            startY = preItem.endY + recordInterval
            endY = startY + durationPx
        }
        itemFrame = Rect(0, startY, width, endY)
    }

    override fun toString(): String {
        return String.format(
            "index:%d track:%d " + "start time:%d " + "dur:%d " + "start y:%d " + "end y:%d  leftTimeStr:%s  eventAllType:%s",
            index,
            trackType,
            startTime,
            duration,
            startY,
            endY,
            leftTimeStr,
            eventAllType
        )
    }

    /**
     * Logs toString at warning level.
     */
    fun print(){
        YRLog.w(TAG,toString())
    }

}
