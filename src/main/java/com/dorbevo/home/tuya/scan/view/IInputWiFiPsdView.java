/*
 * Callbacks receiving an SSID with an older SSID, and a Wi-Fi connection flag.
 */
package com.dorbevo.home.tuya.scan.view;

public interface IInputWiFiPsdView {
    void onGetSSID(String ssid, String oldSsid);

    void onIsWifiConnected(boolean isConnected);
}
