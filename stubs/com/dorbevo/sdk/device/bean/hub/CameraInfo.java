// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public class CameraInfo {
    public String mac = "";
    public IRMode ir = IRMode.AUTO;
    public boolean ai;
    public boolean videoRotate;
    public PirState pir;
}
