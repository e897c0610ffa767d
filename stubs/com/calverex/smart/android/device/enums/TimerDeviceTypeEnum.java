// Stand-in for the cloud device SDK (com.calverex, not available): owners of a timer.
package com.calverex.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE,
    GROUP
}
