/*
 * Declares three data-point writes: a single string value by id, a map of several values, and an
 * integer timer length by id.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.Map;

public interface IPsTimerSettingPresenter extends IBasePresenter {

    void setDeviceSchedule(String dpId, String value);
    void setDeviceScheduleMap(Map<String, Object> schedules);
    void setDeviceTimer(String dpId, int timeLen);

}
