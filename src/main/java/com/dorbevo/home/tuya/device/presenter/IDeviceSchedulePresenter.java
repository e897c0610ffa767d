/*
 * Declares the operations of a device schedule screen's presenter: reading, editing, toggling and
 * deleting timer tasks, writing one data point value, and release.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.calverex.smart.sdk.bean.Timer;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDeviceSchedulePresenter extends IBasePresenter {
    void getTimerWithTask(String deviceId, String taskId);
    void updateTimerWithTask(String groupId, String devId, String loops, String timerId, String dpId, String taskValue, boolean isOpen, int position, Timer timer);
    void removeTimerWithTask(String taskId, String devId, String timerId, int position);
    void setDeviceSchedule(String dpId, String value);
    void updateTimerStatusWithTask(String taskId, String deviceId, String timerId, boolean isOpen, int position, Timer timer);
    void release();
}
