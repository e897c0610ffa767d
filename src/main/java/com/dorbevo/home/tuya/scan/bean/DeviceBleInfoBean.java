package com.dorbevo.home.tuya.scan.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;

/**
 * A device found by the BLE scan, with the product info looked up for it.
 */
public class DeviceBleInfoBean {
    private final ScanDeviceBean scanDeviceBean;
    private final ConfigProductInfoBean configProductInfoBean;

    public DeviceBleInfoBean(ScanDeviceBean scanDeviceBean, ConfigProductInfoBean configProductInfoBean) {
        this.scanDeviceBean = scanDeviceBean;
        this.configProductInfoBean = configProductInfoBean;
    }

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public ConfigProductInfoBean getConfigProductInfoBean() {
        return configProductInfoBean;
    }
}
