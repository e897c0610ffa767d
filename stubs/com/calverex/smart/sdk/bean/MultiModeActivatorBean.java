// Stand-in for the cloud device SDK (com.calverex, not available): what multi-mode (BLE + Wi-Fi) pairing needs.
package com.calverex.smart.sdk.bean;

public class MultiModeActivatorBean {
    public String devId;
    public long homeId;
    public String uuid;
    public String address;
    public int deviceType;
    public String ssid;
    public String pwd;
    public String token;
    public String mac;
    public long timeout;
    public long phase1Timeout;
    public int retryCount;
}
