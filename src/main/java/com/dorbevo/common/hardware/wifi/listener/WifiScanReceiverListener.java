/*
 * Callback that receives the raw scan-result broadcast intent.
 */
package com.dorbevo.common.hardware.wifi.listener;

import android.content.Intent;

public interface WifiScanReceiverListener {
    void onReceive(Intent intent);
}
