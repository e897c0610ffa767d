/*
 * Mutable holder for one recorded span: its start and stop times, its colour and its record types.
 */
package com.braderix.xplayer.widget.timebar.bean

import java.util.Calendar

/**
 * @Description: 一段录像的时间段
 */
class PeriodTime(
    var startTime: Calendar,
    var stopTime: Calendar,
    var color: Int,
    var recordType: RecordType,
    var haveBeforeDayRecord: Boolean,
    var relativeStart: Long,
    var recordTypes: MutableList<RecordType>
) {
    /**
     * Not a constructor parameter; it starts as an empty list.
     */
    var eventAITypes: MutableList<EventAIType> = mutableListOf()
}
