// Stand-in for the cloud device SDK (com.calverex, not available): debug log.
package com.calverex.smart.api.logger;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
