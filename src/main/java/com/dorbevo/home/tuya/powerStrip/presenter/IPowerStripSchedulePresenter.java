/*
 * Declares timer operations keyed by device id and group id: fetching with an optional loading
 * prompt, removing, toggling and editing a timer, and sending a string data-point value. Position
 * and Timer arguments travel alongside the timer id.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.calverex.smart.sdk.bean.Timer;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IPowerStripSchedulePresenter extends IBasePresenter {

    void getTimerWithTask(String devId, String groupId, boolean isNeedToast);

    void removeTimerWithTask(String devId, String groupId, String timerId, int position);

    void setDeviceSchedule(String dpId, String value);

    void updateTimerStatusWithTask(String devId, String groupId, String timerId, boolean isOpen, int position, Timer timer);

    void updateTimerWithTask(String devId, String groupId, String timerId, String timeZone, String loop, String data, boolean isOpen, int position, Timer timer);
}
