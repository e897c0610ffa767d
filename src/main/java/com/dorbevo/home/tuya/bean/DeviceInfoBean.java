package com.dorbevo.home.tuya.bean;

/**
 * Network info of a device (Gson-parsed from the SDK's device-info reply).
 */
public class DeviceInfoBean {
    private String ip;
    private String mac;

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
