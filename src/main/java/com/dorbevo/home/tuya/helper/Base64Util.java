package com.dorbevo.home.tuya.helper;

import android.util.Base64;

/**
 * Base64 text to and from bytes (raw data points travel as Base64).
 */
public class Base64Util {

    public static byte[] base64ToByteArray(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    public static String byteArrayToBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
