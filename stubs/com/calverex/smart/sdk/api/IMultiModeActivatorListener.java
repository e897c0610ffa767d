// Stand-in for the cloud device SDK (com.calverex, not available): result of multi-mode (BLE + Wi-Fi) pairing.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String error, Object handle);
}
