// Stand-in for the cloud device SDK (com.calverex, not available): result of Wi-Fi (AP/EZ) pairing.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingSmartActivatorListener {
    void onError(String code, String error);

    void onActiveSuccess(DeviceBean deviceBean);

    void onStep(String step, Object data);
}
