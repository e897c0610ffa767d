/*
 * Parses numbers leniently: bad input gives 0 instead of an exception.
 */
package com.dorbevo.common.utils.data;

/**
 * Number parsing that gives 0 instead of throwing.
 */
public class DataHelper {

    public static long parseLong(String text) {
        try {
            // A null text throws NullPointerException on trim, which is caught; " 42 " gives 42,
            // and values outside the long range give 0.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static int toInt(Object value) {
        // Numbers are cast, not parsed, so 3.9 gives 3, while the string "3.9" fails to parse and
        // gives 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // null becomes "null", which fails to parse and gives 0.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Accepts forms like "1e3", which gives 1000.
            return Float.parseFloat(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
