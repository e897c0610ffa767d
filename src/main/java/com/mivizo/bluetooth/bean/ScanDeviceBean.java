package com.mivizo.bluetooth.bean;

/**
 * Scan data of a device found through the cloud device SDK.
 */
public class ScanDeviceBean {
}
