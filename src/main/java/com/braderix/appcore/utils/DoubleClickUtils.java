/*
 * Debounces clicks through one shared static timestamp: a call within 500 ms of the last accepted
 * call returns true and leaves the timestamp unchanged.
 */
package com.braderix.appcore.utils;

public class DoubleClickUtils {
    public static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long diffTime = Math.abs(currentTime - lastClickTime);
        if (diffTime < 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
