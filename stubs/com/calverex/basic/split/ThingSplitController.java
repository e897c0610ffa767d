// Stand-in for the cloud device SDK (com.calverex, not available): window sizes and split-screen state; this runtime has no folding or split screens.
package com.calverex.basic.split;

import android.content.Context;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class ThingSplitController {
    public static WindowMetrics getCurrentWindowSize(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
    }

    public static WindowMetrics getFullWindowSize(Context context) {
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics();
    }

    public static boolean isFoldable() {
        return false;
    }

    public static boolean isSupportSplit(Context context) {
        return false;
    }
}
