// Stand-in for the cloud device SDK (com.calverex, not available): what BLE pairing needs.
package com.calverex.smart.sdk.bean;

public class BleActivatorBean {
    public long homeId;
    public String address;
    public int deviceType;
    public String uuid;
    public String productId;
    public long timeout;
}
