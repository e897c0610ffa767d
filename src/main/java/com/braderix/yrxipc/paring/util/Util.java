package com.braderix.yrxipc.paring.util;

import android.os.Handler;
import android.os.Looper;

/** Small helpers of the pairing screens. */
public class Util {

    public interface OnDelayTaskFinishListener {
        void onFinish();
    }

    /** Calls the listener on the main thread after delay milliseconds. */
    public static void delayTask(long delay, OnDelayTaskFinishListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onFinish();
            }
        }, delay);
    }
}
