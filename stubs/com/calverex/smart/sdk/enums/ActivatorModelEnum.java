// Stand-in for the cloud device SDK (com.calverex, not available): Wi-Fi pairing modes.
package com.calverex.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_AP,
    THING_EZ
}
