/*
 * Callbacks from the camera list. The add-device button carries no device; every other action
 * passes the device it was raised on, and both switches also pass their new state.
 */
package com.braderix.yrxhome.ui.adapter.listener;

import com.braderix.yrxhome.bean.YRPlatformDevice;

public interface YRSmartDeviceCamListener {
    void onAddDeviceBtnClick();
    void onGotoDetectClick(YRPlatformDevice device);
    void onItemClick(YRPlatformDevice device);
    void onLinearMoreBtnClick(YRPlatformDevice device);
    void onHistoryViewBtnClick(YRPlatformDevice device);
    void onSwitchBtnClick(YRPlatformDevice device, boolean on);
    void onLightSwitchBtnClick(YRPlatformDevice device, boolean on);
    void on4gChargeQueryClick(YRPlatformDevice device);
}
