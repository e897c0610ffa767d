/*
 * Record kinds, each carrying a fixed integer code from 0 to 6.
 */
package com.braderix.xplayer.widget.timebar.bean

/**
 * @Description: 录像的类型
 */
enum class RecordType(val value: Int) {
    MOTION_RECORD(0),
    SOUND_RECORD(1),
    CRY_RECORD(2),
    PIR_RECORD(3),
    PLAN_RECORD(4),
    ALERT_RECORD(5),
    ALERT_JUST_MARK(6)
}
