/*
 * Callback that a camera card raises, with the card's device, when its detection entry is tapped.
 */
package com.braderix.yrxhome.widget;

import com.braderix.yrxhome.bean.YRPlatformDevice;

public interface SmartNormalCamDeviceViewListener {
    void onGotoDetect(YRPlatformDevice device);
}
