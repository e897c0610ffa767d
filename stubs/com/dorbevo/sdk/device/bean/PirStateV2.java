// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class PirStateV2 {
    public boolean enable;
    public int duration;
    public int lightMode;
    public SensitivityLevel sensitivityLevel = SensitivityLevel.SENSITIVITY_LEVEL_MEDIUM;
    public boolean siren;
}
