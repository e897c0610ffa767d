// Stand-in for the cloud device SDK (com.calverex, not available): one device found by a BLE scan.
package com.calverex.smart.android.ble.api;

public interface BleScanResponse {
    void onResult(ScanDeviceBean bean);
}
