/*
 * Maps a recording type to the color used to mark that period on the playback timeline. The color
 * is resolved through ContextCompat, so the result is a packed ARGB int rather than a resource id.
 */
package com.braderix.xplayer.widget.timebar.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.braderix.xplayer.R
import com.braderix.xplayer.widget.timebar.bean.RecordType

object PeriodUtil {
    /**
     * The color is resolved on every call with the given context, so that context's resources
     * decide the value, and nothing is cached between calls.
     */
    fun getPeriodColor(context: Context, recordType: RecordType): Int {
        return when (recordType) {
            RecordType.PLAN_RECORD -> {
                ContextCompat.getColor(context, R.color.playback_mark_plan)
            }
            RecordType.PIR_RECORD -> {
                ContextCompat.getColor(context, R.color.playback_mark_pir)
            }
            RecordType.ALERT_JUST_MARK -> {
                ContextCompat.getColor(context, R.color.playback_mark_normal)
            }
            RecordType.ALERT_RECORD -> {
                ContextCompat.getColor(context, R.color.playback_mark_alarm)
            }
            RecordType.MOTION_RECORD -> {
                ContextCompat.getColor(context, R.color.playback_mark_motion)
            }
            RecordType.SOUND_RECORD -> {
                ContextCompat.getColor(context, R.color.playback_mark_sound)
            }
            else -> {
                // Any other RecordType value falls back to the plan color, so it draws the same as
                // PLAN_RECORD.
                ContextCompat.getColor(context, R.color.playback_mark_plan)
            }
        }
    }
}
