/*
 * Declares a plug timer presenter that writes a schedule string, a map of data points or an
 * integer timer length, and can be released.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.Map;

public interface IPlugTimerSettingPresenter extends IBasePresenter {
    void setDeviceSchedule(String dpId, String value);
    void setDeviceScheduleMap(Map<String, Object> map);
    void setDeviceTimer(String dpId, int timeLen);
    void release();
}
