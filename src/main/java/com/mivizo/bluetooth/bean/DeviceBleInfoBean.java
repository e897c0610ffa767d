/*
 * Groups three records for one device: a ScanDeviceBean, a ConfigProductInfoBean and a
 * ScanResultBean, the last being what the adapter and popup read for name, picture, advertised
 * name and peripheral ID.
 */
package com.mivizo.bluetooth.bean;

public class DeviceBleInfoBean {

    private ScanDeviceBean scanDeviceBean;///设备信息

    private ConfigProductInfoBean configProductInfoBean;///产品信息

    public ScanResultBean bleDeviceBean;

    public DeviceBleInfoBean(){

    }

    /**
     * Leaves bleDeviceBean null, so a row built only this way shows an empty name until
     * setBleDeviceBean is called.
     */
    public DeviceBleInfoBean(ScanDeviceBean scanDeviceBean, ConfigProductInfoBean configProductInfoBean) {
        this.scanDeviceBean = scanDeviceBean;
        this.configProductInfoBean = configProductInfoBean;
    }

    public ScanResultBean getBleDeviceBean() {
        return bleDeviceBean;
    }

    public void setBleDeviceBean(ScanResultBean bleDeviceBean) {
        this.bleDeviceBean = bleDeviceBean;
    }

    public ConfigProductInfoBean getConfigProductInfoBean() {
        return configProductInfoBean;
    }

    public void setConfigProductInfoBean(ConfigProductInfoBean configProductInfoBean) {
        this.configProductInfoBean = configProductInfoBean;
    }

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void setScanDeviceBean(ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }
}
