/*
 * Formats times as text: getTimeString takes any pattern, getCountdownString turns a second count
 * into a clock, and getCurrentTimeString formats now with FILE_TIME_PATTERN.
 */
package com.dorbevo.common.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Only digits and one underscore, so the text sorts in time order and contains no ':'.
     */
    public static final String FILE_TIME_PATTERN = "yyyyMMdd_HHmmss";

    /**
     * The time in milliseconds formatted with the pattern.
     */
    public static String getTimeString(long millis, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat isn't thread-safe.
        // Locale.ENGLISH keeps the digits ASCII; the zone is the device default.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * Seconds of a countdown as "HH:mm:ss": 3725 gives "01:02:05".
     */
    public static String getCountdownString(int seconds) {
        // Negative input is clamped to 0, giving "00:00:00". Hours don't wrap at 24: 90000 gives
        // "25:00:00".
        int value = Math.max(seconds, 0);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", value / 3600, value % 3600 / 60, value % 60);
    }

    public static String getCurrentTimeString() {
        return getTimeString(System.currentTimeMillis(), FILE_TIME_PATTERN);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
