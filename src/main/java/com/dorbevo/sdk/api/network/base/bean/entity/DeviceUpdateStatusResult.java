package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * The firmware upgrade state of a device (device/upgrade-status).
 */
public class DeviceUpdateStatusResult {
    private int type;

    public int getType() {
        return type;
    }
}
