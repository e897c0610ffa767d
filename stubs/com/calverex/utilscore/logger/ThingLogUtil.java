// Stand-in for the cloud device SDK (com.calverex, not available): debug log.
package com.calverex.utilscore.logger;

import android.util.Log;

public class ThingLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
