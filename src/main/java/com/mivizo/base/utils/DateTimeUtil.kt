/*
 * Formats epoch milliseconds and finds the start of a day, in UTC or in the default time zone.
 * Each call builds its own SimpleDateFormat or Calendar, so no formatter or calendar is shared
 * between calls or threads.
 */
package com.mivizo.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Times are milliseconds since the epoch; the "Utc" functions work in UTC, the others in the phone's time zone.
 */
object DateTimeUtil {

    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    @JvmStatic
    fun getUtcCalendar(): Calendar = Calendar.getInstance(UTC)

    @JvmStatic
    fun getUtcTimeString(timeMillis: Long, pattern: String): String = format(timeMillis, pattern, UTC)

    @JvmStatic
    fun getTimeString(timeMillis: Long, pattern: String): String = format(timeMillis, pattern, TimeZone.getDefault())

    @JvmStatic
    fun getUtcDayStartTimeStamp(timeMillis: Long): Long = dayStart(Calendar.getInstance(UTC), timeMillis)

    @JvmStatic
    fun getUtcTodayStartTimeStamp(): Long = getUtcDayStartTimeStamp(System.currentTimeMillis())

    @JvmStatic
    fun getDayStartTimeStamp(timeMillis: Long): Long = dayStart(Calendar.getInstance(), timeMillis)

    private fun format(timeMillis: Long, pattern: String, timeZone: TimeZone): String {
        // The locale only affects words in the pattern, such as month or weekday names. The time
        // zone decides which clock time is shown.
        return SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(timeMillis)
    }

    private fun dayStart(calendar: Calendar, timeMillis: Long): Long {
        // Truncates to midnight in the calendar's zone. In UTC, 1700000000000 falls at 22:13:20,
        // so the result is 1699920000000, which is 80000 seconds earlier.
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
