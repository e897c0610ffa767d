package com.dorbevo.common.hardware.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Wi-Fi scan results broadcast and hands it to WifiManageHelper.
 */
public class WifiScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManageHelper.WifiManageHelperHolder.instance.onReceive(intent);
    }
}
