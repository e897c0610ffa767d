/*
 * Declares a cycle schedule presenter that writes one or many data point values, sends a timer
 * length and looks up a device bean.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.Map;

public interface IScheduleCyclePresenter extends IBasePresenter {
    void setDeviceSchedule(String dpId, String value);
    void setDeviceSchedules(Map<String, Object> map);
    void setDeviceTimer(int timeLen);
    void getDeviceBean(String deviceId);
}
