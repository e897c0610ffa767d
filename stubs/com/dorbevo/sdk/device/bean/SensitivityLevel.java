// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public enum SensitivityLevel {
    SENSITIVITY_LEVEL_LOW(1), SENSITIVITY_LEVEL_MEDIUM(2), SENSITIVITY_LEVEL_HIGH(3);
    public final int intValue;
    SensitivityLevel(int v) { intValue = v; }
    public static SensitivityLevel getSensitivityLevel(int v) {
        for (SensitivityLevel m : values()) if (m.intValue == v) return m;
        return SENSITIVITY_LEVEL_MEDIUM;
    }
}
