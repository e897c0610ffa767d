/*
 * Callbacks reporting whether naming a device succeeded, with an error message on failure.
 */
package com.dorbevo.home.tuya.scan.view;

public interface ITuyaScanDeviceNameView extends IBaseView{
    void onNameDeviceSuccess();
    void onNameDeviceFailed(String errorMsg);
}
