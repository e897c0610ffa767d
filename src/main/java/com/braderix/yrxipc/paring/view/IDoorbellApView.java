/*
 * Receives whether Wi-Fi is connected and the current network's SSID and BSSID.
 */
package com.braderix.yrxipc.paring.view;

public interface IDoorbellApView {
    void onIsWifiConnected(boolean isConnected);

    void onGetSSID(String SSID, String BSSID);
}
