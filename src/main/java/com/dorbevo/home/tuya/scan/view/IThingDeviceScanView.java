/*
 * Callbacks for a timed device search: timer ticks, timer end, and a found DeviceBean or failure.
 */
package com.dorbevo.home.tuya.scan.view;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDeviceScanView extends IBaseView{
    void updateTimer(int timestamp);
    void onDeviceSearchSuccess(DeviceBean bean);
    void onDeviceSearchFailed();
    void timerFinish();
}
