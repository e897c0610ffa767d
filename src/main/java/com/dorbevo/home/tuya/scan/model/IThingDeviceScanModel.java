/*
 * Contract for pairing a device over Wi-Fi: setAP or setEC prepares an activator, which start,
 * cancel and destroy then drive.
 */
package com.dorbevo.home.tuya.scan.model;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

public interface IThingDeviceScanModel {
    void setAP(String name, String psd, String token, IThingSmartActivatorListener listener);
    void setEC(String name, String psd, String token, IThingSmartActivatorListener listener);
    void start();
    void cancel();
    void destroy();
}
