/*
 * Callbacks for loaded lamp device info and the state string returned by a work-mode change.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface ILampView {
    void notifyLoadDeviceInfoSuccess(DeviceBean deviceBean);
    void notifyLoadChangeWorkModeState(String state);
}
