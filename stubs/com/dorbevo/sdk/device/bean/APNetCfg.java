// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

/** What the phone hands to a device over its hotspot: the home Wi-Fi, the account and its region. */
public class APNetCfg {
    public String ssid;
    public String psd;
    public String uid;
    public String region;
    public String zone;
}
