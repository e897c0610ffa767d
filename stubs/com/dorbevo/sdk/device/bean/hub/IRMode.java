// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public enum IRMode {
    AUTO(0), ON(1), OFF(2);
    public final int intValue;
    IRMode(int v) { intValue = v; }
    public static IRMode getIRMode(int v) {
        for (IRMode m : values()) if (m.intValue == v) return m;
        return AUTO;
    }
}
