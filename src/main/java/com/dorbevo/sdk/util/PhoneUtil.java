/*
 * Identifies specific device models from Build.MODEL. The Android-version checks require a minimum
 * API level and an exact, case-insensitive model match. The other checks use a case-sensitive
 * prefix match, so any model whose name starts with the given text also counts.
 */
package com.dorbevo.sdk.util;

import android.os.Build;

public class PhoneUtil {

    private static final String TAG = "PhoneUtil";

    public static boolean isOnePlus7Android10() {
        // API level 29 is Android 10, so this returns false on older releases whatever the model
        // is.
        if (Build.VERSION.SDK_INT >= 29) {
            // The match is exact, so a model name with extra characters after "GM190" does not
            // match.
            return deviceModel().equalsIgnoreCase("GM190");
        }
        return false;
    }

    public static boolean isSMG960Android10() {
        if (Build.VERSION.SDK_INT >= 29) {
            return deviceModel().equalsIgnoreCase("SM-G960");
        }
        return false;
    }

    public static boolean isSMS767Android9() {
        // API level 28 is Android 9.
        if (Build.VERSION.SDK_INT >= 28) {
            return deviceModel().equalsIgnoreCase("SM-S767");
        }
        return false;
    }

    public static boolean isXM8Android10() {
        if (Build.VERSION.SDK_INT >= 29) {
            return deviceModel().equalsIgnoreCase("MI 8");
        }
        return false;
    }

    /**
     * Never returns null: a missing model becomes an empty string, so callers can call string
     * methods on the result directly. An empty model fails every check in this class.
     */
    public static String deviceModel() {
        String model = Build.MODEL;
        if (null == model) {
            model = "";
        }
        return model;
    }

    public static boolean isHuaWeiHonor7X() {
        // The prefix test is case-sensitive: "BND-AL10" matches but "bnd-al10" does not.
        return deviceModel().startsWith("BND-AL");
    }

    public static boolean isMotoG55() {
        return deviceModel().startsWith("moto g55");
    }

    public static boolean isPixel3A() {
        return deviceModel().startsWith("Pixel 3a");
    }

    public static boolean isPixel3XL() {
        return deviceModel().startsWith("Pixel 3 XL");
    }

    public static boolean isPixel4A() {
        return deviceModel().startsWith("Pixel 4a");
    }

    public static boolean isPixel7Pro() {
        return deviceModel().startsWith("Pixel 7 Pro");
    }

    public static boolean isRedmi7A() {
        return deviceModel().startsWith("Redmi 7A");
    }

    public static boolean isSamSungSMG9910() {
        return deviceModel().startsWith("SM-G9910");
    }

    public static boolean isSamSungSMJ330() {
        return deviceModel().startsWith("SM-J330");
    }

    public static boolean isSamSungSMS908B() {
        return deviceModel().startsWith("SM-S908B");
    }

    public static boolean isSamSungSMX916B() {
        return deviceModel().startsWith("SM-X916B");
    }

}
