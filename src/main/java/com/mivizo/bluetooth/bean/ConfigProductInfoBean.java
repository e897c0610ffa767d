package com.mivizo.bluetooth.bean;

/**
 * Product data of a scanned device.
 */
public class ConfigProductInfoBean {
}
