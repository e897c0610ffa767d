/*
 * Contract for reading the current Wi-Fi SSID and connection state.
 */
package com.braderix.yrxipc.paring.presenter;

public interface IDoorbellApPresenter {

  public void getSSID();

  public void isConnectWifi();
}
