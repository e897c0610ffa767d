// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public class HubInfo {
    public String mac = "";
    public String ip = "";
    public boolean led;
    public int fmtInfo;
}
