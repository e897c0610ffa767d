/*
 * Runs a callback once, after a delay, on the main thread, from whichever thread schedules it.
 */
package com.braderix.yrxipc.helper;

import android.os.Handler;
import android.os.Looper;

public class CommonUtil {

    public interface OnDelayTimeFinishListener {
        void onFinish();
    }

    /**
     * Each call makes a new main-looper Handler that is not returned, so a pending callback cannot
     * be cancelled.
     */
    public static void runAfterDelay(int millis, OnDelayTimeFinishListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, millis);
    }
}
