/*
 * Callback for a tap on a hub row, giving the row's position as well as its device.
 */
package com.braderix.yrxhome.ui.adapter.listener;

import com.braderix.yrxhome.bean.YRPlatformDevice;

public interface YRSmartDeviceHubListener {
    void onItemClick(int position, YRPlatformDevice device);
}
