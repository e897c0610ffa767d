/*
 * Callbacks giving the result code of a theme selection, the work-mode change state, and loaded
 * device info.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThemesSelectView {
    void notifyThemesSelectState(String code);
    void notifyLoadChangeWorkModeState(String code);
    void notifyLoadDeviceInfo(DeviceBean deviceBean);
}
