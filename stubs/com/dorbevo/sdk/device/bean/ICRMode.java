// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public enum ICRMode {
    AUTO(0), DAY(1), NIGHT(2);
    public final int intValue;
    ICRMode(int v) { intValue = v; }
    public static ICRMode getICRMode(int v) {
        for (ICRMode m : values()) if (m.intValue == v) return m;
        return AUTO;
    }
}
