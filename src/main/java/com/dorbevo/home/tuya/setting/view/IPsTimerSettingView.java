/*
 * View callback that receives the message describing the outcome of setting a device timer.
 */
package com.dorbevo.home.tuya.setting.view;

public interface IPsTimerSettingView {
    void notifySetDeviceTimerState(String msg);
}
