/*
 * Declares device-bean lookup plus three writes: one string data point by id, a map of several
 * values, and an integer timer length.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.Map;

public interface IPsScheduleRandomPresenter extends IBasePresenter {

    void getDeviceBean(String devId);
    void setDeviceSchedule(String dpId, String value);
    void setDeviceSchedules(Map<String, Object> schedules);
    void setDeviceTimer(int timeLen);

}
