// Stand-in for the cloud device SDK (com.calverex, not available): timer status changes.
package com.calverex.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN,
    CLOSE,
    DELETE
}
