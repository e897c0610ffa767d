/*
 * Contract for the Wi-Fi password screen: SSID, connection check, teardown.
 */
package com.braderix.yrxipc.paring.presenter;

public interface IInputWiFiPsdPresenter {

    public void getSSID();

    public void destroy();

    public void isConnectWifi();
}
