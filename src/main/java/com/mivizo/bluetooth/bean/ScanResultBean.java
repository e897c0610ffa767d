package com.mivizo.bluetooth.bean;

import java.util.Map;

/**
 * One scanned BLE device as the scan service reports it, plus the product name and picture
 * looked up from the product code in its name.
 */
public class ScanResultBean {

    private String peripheralID;

    private String name;

    private String productName;

    private int pic;

    private Map serviceData;

    private int rssi;

    public String getPeripheralID() {
        return peripheralID;
    }

    public void setPeripheralID(String peripheralID) {
        this.peripheralID = peripheralID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public Map getServiceData() {
        return serviceData;
    }

    public void setServiceData(Map serviceData) {
        this.serviceData = serviceData;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
