/*
 * Declares the wake-up schedule list presenter: fetch timers for a device or group, create device
 * or group schedules, update a timer task or only its status, remove a task, and load device or
 * group info. Update and remove calls also take the total task count, and both update calls take
 * the Timer being changed.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.calverex.smart.sdk.bean.Timer;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampScheduleWakeupListPresenter extends IBasePresenter {
    void getTimerWithTask(String deviceId, String groupId);

    void setDeviceSchedule(String loops, String dps);

    void getDeviceInfo(String devId);

    void removeTimerWithTask(String timerTaskId, String deviceId, String uuid, int totalTaskCount);

    void updateTimerWithTask(String timerTaskId, String deviceId, String loops, String dps, String deviceId2, String groupId,
                             boolean isAppPause, int totalTaskCount, Timer timer);

    void updateTimerStatusWithTask(String timerTaskId, String deviceId, String uuid, boolean isAppPause, int totalTaskCount, Timer timer);

    void setGroupSchedule(String loops, String dps);

    void getGroupInfo(long groupId);
    void release();
}
