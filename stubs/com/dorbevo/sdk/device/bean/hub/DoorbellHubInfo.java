// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public class DoorbellHubInfo {
    public String mac = "";
    public int volume;
    public int ringtoneIndex;
}
