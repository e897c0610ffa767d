// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public enum LogState {
    LOG_CLOSE(0), LOG_CONSOLE(1), LOG_FILE(2);
    public final int intValue;
    LogState(int v) { intValue = v; }
}
