/*
 * Callbacks that a cloud-device row sends up: a tap, the switch with its new state, and a
 * brightness change with the slider's progress.
 */
package com.braderix.yrxhome.ui.adapter.listener;

import com.braderix.yrxhome.bean.YRPlatformDevice;

public interface SmartYRTyDeviceViewListener {
    void onItemClick(YRPlatformDevice device);
    void onSwitchBtnClick(YRPlatformDevice device, boolean on);
    void onBrightChangeClick(YRPlatformDevice device, int progress);
}
