// Stand-in for the cloud device SDK (com.calverex, not available): tablet check: the smallest screen width is at least 600dp.
package com.calverex.basic.pad;

import android.content.Context;
import android.content.res.Resources;

public class ThingPadUtil {
    public static boolean isPad() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
