/*
 * Extension functions on PeriodTime turn its recordTypes and eventAITypes lists into string
 * resource IDs, drawable IDs and event-bar type constants. They also check whether a period holds
 * several types and whether it matches a filter. The list results keep the input order and any
 * duplicates. Types with no mapping, such as UNKNOWN, are skipped.
 */
package com.braderix.xplayer.widget.timebar.bean

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.eventbar.YREventBarConstant


/**
 * The result follows the order of eventAITypes and drops UNKNOWN entries, so it can be shorter
 * than the input.
 */
fun PeriodTime.convertEventAITypeTitles(): List<Int> {
    val List = ArrayList<Int>()
    eventAITypes.forEach {
        when (it) {
            EventAIType.HUMAN -> List.add(R.string.yr_xplayer_event_ai_human)
            EventAIType.FACE -> List.add(R.string.yr_xplayer_event_ai_face)
            EventAIType.ANIMALl -> List.add(R.string.yr_xplayer_event_ai_animal)
            EventAIType.VEHICLE -> List.add(R.string.yr_xplayer_event_ai_vehicle)
            EventAIType.PKG -> List.add(R.string.yr_xplayer_event_ai_package)
            else -> {}
        }
    }
    return List
}


/**
 * Any RecordType not listed in the when adds nothing, so positions match the icons from
 * convertRecordTypeIcons.
 */
fun PeriodTime.convertRecordTypeTitles(): List<Int> {
    val List = ArrayList<Int>()
    this.recordTypes.forEach {
        when (it) {
            RecordType.MOTION_RECORD -> List.add(R.string.yr_xplayer_event_ai_motion)
            RecordType.SOUND_RECORD -> List.add(R.string.yr_xplayer_event_ai_sound)
            RecordType.CRY_RECORD -> List.add(R.string.yr_xplayer_event_ai_cry)
            RecordType.PIR_RECORD -> List.add(R.string.yr_xplayer_event_ai_pir)
            else -> {}
        }
    }
    return List
}


/**
 * This skips the same entries as convertEventAITypeTitles, so titles and icons can be paired by
 * index.
 */
fun PeriodTime.convertEventAITypeIcons(): List<Int> {
    val List = ArrayList<Int>()
    eventAITypes.forEach {
        when (it) {
            EventAIType.HUMAN -> List.add(R.drawable.xp_ic_event_ai_human)
            EventAIType.FACE -> List.add(R.drawable.xp_ic_event_ai_face)
            EventAIType.ANIMALl -> List.add(R.drawable.xp_ic_event_ai_animal)
            EventAIType.VEHICLE -> List.add(R.drawable.xp_ic_event_ai_vehicle)
            EventAIType.PKG -> List.add(R.drawable.xp_ic_event_ai_package)
            else -> {}
        }
    }
    return List
}


fun PeriodTime.convertRecordTypeIcons(): List<Int> {
    val List = ArrayList<Int>()
    this.recordTypes.forEach {
        when (it) {
            RecordType.MOTION_RECORD -> List.add(R.drawable.xp_ic_event_ai_motion)
            RecordType.SOUND_RECORD -> List.add(R.drawable.xp_ic_event_ai_sound)
            RecordType.CRY_RECORD -> List.add(R.drawable.xp_ic_event_ai_cry)
            // PIR_RECORD is drawn with the human icon rather than an icon of its own.
            RecordType.PIR_RECORD -> List.add(R.drawable.xp_ic_event_ai_human)
            else -> {}
        }
    }
    return List
}

fun PeriodTime.checkIsEventType(): Boolean {
    // Duplicates count toward the total. One MOTION_RECORD plus one HUMAN gives 2 > 1, which is
    // true, while a single type alone gives false.
    return recordTypes.size + eventAITypes.size > 1
}


/**
 * Only recordTypes are matched, by their value; eventAITypes play no part in the result.
 */
fun PeriodTime.checkFilterTypeExist(filterTypes: List<Int>?): Boolean {
    if (filterTypes.isNullOrEmpty() || recordTypes.isEmpty()) {
        return false
    }
    //没有任何录像类型在过滤类型内时返回 false
    if (recordTypes.all {
            !filterTypes.contains(it.value)
        }) {
        return false
    }
    return true
}

/**
 * 将时间段 的类型转为YREventBarConstant eventbar配置的类型，作为配置用
 */
fun PeriodTime.convertEventAllType(): Set<Int> {
    // The set merges repeated types into one constant, and record and AI types share this one
    // result.
    val set = mutableSetOf<Int>()
    recordTypes.forEach {
        when (it) {
            RecordType.MOTION_RECORD -> {
                set.add(YREventBarConstant.EVENT_TYPE_MOTION)
            }

            RecordType.SOUND_RECORD -> {
                set.add(YREventBarConstant.EVENT_TYPE_SOUND)
            }

            RecordType.CRY_RECORD -> {
                set.add(YREventBarConstant.EVENT_TYPE_CRY)
            }

            RecordType.PIR_RECORD -> {
                set.add(YREventBarConstant.EVENT_TYPE_PIR)
            }

            else -> {}
        }
    }
    eventAITypes.forEach {
        when (it) {
            EventAIType.HUMAN -> {
                set.add(YREventBarConstant.EVENT_TYPE_HUMAN)
            }

            EventAIType.FACE -> {
                set.add(YREventBarConstant.EVENT_TYPE_FACE)
            }

            EventAIType.VEHICLE -> {
                set.add(YREventBarConstant.EVENT_TYPE_VEHICLE)
            }

            EventAIType.ANIMALl -> {
                set.add(YREventBarConstant.EVENT_TYPE_ANIMAL)
            }

            EventAIType.PKG -> {
                set.add(YREventBarConstant.EVENT_TYPE_PKG)
            }

            else -> {}
        }
    }
    return set
}
