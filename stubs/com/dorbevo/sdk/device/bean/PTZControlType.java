// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory bean.
package com.dorbevo.sdk.device.bean;

/** A pan-tilt move: 0 stop, 1 up, 2 down, 3 left, 4 right. */
public enum PTZControlType {
    STOP(0), UP(1), DOWN(2), LEFT(3), RIGHT(4);
    public final int intValue;
    PTZControlType(int v) { intValue = v; }
    public static PTZControlType getPTZControlType(int v) {
        for (PTZControlType t : values()) if (t.intValue == v) return t;
        return STOP;
    }
}
