/*
 * Receives Wi-Fi connection state and the connected network's SSID and BSSID.
 */
package com.braderix.yrxipc.paring.view;

public interface IInputWiFiPsdView {
    void onIsWifiConnected(boolean isConnected);

    void onGetSSID(String ssid, String bSSID);
}
