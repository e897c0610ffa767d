/*
 * Singleton subclass whose scanWifi starts a scan through the inherited wifiManager field.
 */
package com.dorbevo.common.hardware.wifi;

public class CustomWifiManager extends BaseWifiManager {
    public static class CustomWifiManagerHolder {
        public static final CustomWifiManager instance = new CustomWifiManager();
    }

    private CustomWifiManager() {

    }

    @Override
    public void scanWifi() {
        wifiManager.startScan();
    }
}
