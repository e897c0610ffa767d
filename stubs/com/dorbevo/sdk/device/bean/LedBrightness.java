// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class LedBrightness {
    public int mode;
    public int status;
    public int brightness;
}
