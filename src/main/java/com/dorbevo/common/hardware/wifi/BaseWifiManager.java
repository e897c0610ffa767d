/*
 * Base for Wi-Fi helpers that hold a WifiManager and start scans.
 */
package com.dorbevo.common.hardware.wifi;

import android.net.wifi.WifiManager;

public abstract class BaseWifiManager {
    protected WifiManager wifiManager;

    public abstract void scanWifi();
}
