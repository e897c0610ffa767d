// Stand-in for the cloud device SDK (com.calverex, not available): kind of BLE scan.
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE
}
