// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory device.
package com.dorbevo.sdk;

import android.content.Context;

import com.dorbevo.sdk.device.bean.LogState;

/** Native library entry: keeps the log state and level it is given. */
public class DorbevoNativeSDK {
    private static DorbevoNativeSDK instance;
    private LogState logState = LogState.LOG_CLOSE;
    private String logPath;
    private int logLevel;

    public static synchronized DorbevoNativeSDK getInstance(Context context) {
        if (instance == null) instance = new DorbevoNativeSDK();
        return instance;
    }

    public void init(LogState state, String path) {
        logState = state;
        logPath = path;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public LogState getLogState() {
        return logState;
    }
}
