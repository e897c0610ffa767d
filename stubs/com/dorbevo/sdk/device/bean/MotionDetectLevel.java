// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public enum MotionDetectLevel {
    CLOSE(0), LOW(1), MEDIUM(2), HIGH(3);
    public final int intValue;
    MotionDetectLevel(int v) { intValue = v; }
    public static MotionDetectLevel getMotionDetectLevel(int v) {
        for (MotionDetectLevel m : values()) if (m.intValue == v) return m;
        return CLOSE;
    }
}
