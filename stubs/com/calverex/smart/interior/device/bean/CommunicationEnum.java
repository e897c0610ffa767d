// Stand-in for the cloud device SDK (com.calverex, not available): device links.
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    BLE
}
