/*
 * Presenter contract with SSID, Wi-Fi check and destroy calls; unlike its siblings it does not
 * extend IBasePresenter.
 */
package com.dorbevo.home.tuya.scan.presenter;

public interface IInputWiFiPsdPresenter {

    void getSSID();

    void isConnectWifi();

    void destroy();
}
