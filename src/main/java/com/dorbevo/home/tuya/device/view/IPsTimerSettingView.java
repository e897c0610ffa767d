/*
 * Single callback that reports a device timer setting state as a string.
 */
package com.dorbevo.home.tuya.device.view;

public interface IPsTimerSettingView {

    void notifySetDeviceTimerState(String state);

}
