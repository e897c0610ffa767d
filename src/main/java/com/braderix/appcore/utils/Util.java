package com.braderix.appcore.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Util {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface OnDelayTaskFinishListener {
        void onFinish();
    }

    /**
     * Calls the listener on the main thread after the given milliseconds.
     */
    public static void delayTask(int millis, final OnDelayTaskFinishListener listener) {
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }, millis);
    }

    /**
     * A comparable number for a firmware version of up to three parts: "2.1.50" gives 2001050.
     * Text after the digits of a part is ignored ("2.1.50-beta" is 2.1.50); no digits give 0.
     */
    public static int parseVersionCode(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.trim().split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            code = code * 1000 + (i < parts.length ? leadingNumber(parts[i]) : 0);
        }
        return code;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 3 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
