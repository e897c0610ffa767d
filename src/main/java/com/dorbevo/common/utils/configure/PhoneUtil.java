package com.dorbevo.common.utils.configure;

import android.os.Build;

/**
 * Phone model checks.
 */
public class PhoneUtil {

    /**
     * Makers whose phones show a black frame during activity transitions; pages skip the animation on them.
     */
    public static final String[] NO_TRANSITION_MANUFACTURERS = {"vivo", "oppo"};

    public static boolean isNoTransitionPhone() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            return false;
        }
        for (String item : NO_TRANSITION_MANUFACTURERS) {
            if (item.equalsIgnoreCase(manufacturer)) {
                return true;
            }
        }
        return false;
    }
}
