/*
 * Null-tolerant string helpers: null counts as "" or as length 0.
 */
package com.dorbevo.common.utils.data;

import java.nio.charset.Charset;

public class StringHelper {

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * Same result as safeString.
     */
    public static String nonNull(String text) {
        return safeString(text);
    }

    /**
     * Length in bytes of the text in the given charset; 0 for null.
     */
    public static int getByteLength(String text, String charsetName) {
        if (text == null) {
            return 0;
        }
        try {
            // For example, "é" is 2 bytes in UTF-8 and 1 in ISO-8859-1.
            return text.getBytes(Charset.forName(charsetName)).length;
        } catch (Exception e) {
            // An unknown or malformed charset name makes forName throw, and the platform default
            // charset is used instead.
            return text.getBytes().length;
        }
    }
}
