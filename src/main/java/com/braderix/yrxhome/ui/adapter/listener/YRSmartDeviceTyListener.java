/*
 * Callbacks of the cloud-device list: switch and brightness changes and taps on a device, plus the
 * add-device button, which carries no device.
 */
package com.braderix.yrxhome.ui.adapter.listener;

import com.braderix.yrxhome.bean.YRPlatformDevice;

public interface YRSmartDeviceTyListener {
    void onSwitchBtnClick(YRPlatformDevice device, boolean on);
    void onItemClick(YRPlatformDevice device);
    void onBrightChangeClick(YRPlatformDevice device, int progress);
    void onAddDeviceBtnClick();
}
