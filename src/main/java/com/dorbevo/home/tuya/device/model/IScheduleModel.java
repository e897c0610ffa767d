/*
 * Declares the timer operations the schedule presenters call: adding and editing timers from a
 * builder, and listing a device's timers for a category. Timers can be switched on or off by id
 * list or by whole category. One timer can be removed, rescheduled or toggled by device, group and
 * timer id. Every method returns nothing: outcomes come through the SDK callback passed last, and
 * release takes none.
 */
package com.dorbevo.home.tuya.device.model;

import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.List;
import java.util.Map;

/**
 * Cloud timers of a device or group, as ScheduleModelImpl offers them.
 */
public interface IScheduleModel {
    void addTimer(ThingTimerBuilder thingTimerBuilder, IResultCallback iResultCallback);

    /**
     * getTimerList hands TimerTask data to a typed data callback, while getTimerWithTask uses the
     * SDK's timer-with-task callback.
     */
    void getTimerList(String devId, String category, TimerDeviceTypeEnum timerDeviceTypeEnum, IThingDataCallback<TimerTask> iThingDataCallback);

    void getTimerWithTask(String devId, String category, IGetTimerWithTaskCallback iGetTimerWithTaskCallback);

    void release();

    void removeTimerWithTask(String devId, String groupId, String timerId, IResultStatusCallback iResultStatusCallback);

    void setScheduleAtion(String devId, String taskName, String loop, Map<String, Object> actions, String timeZone, IResultStatusCallback iResultStatusCallback);

    void updateCategoryTimerStatus(String devId, String category, TimerDeviceTypeEnum timerDeviceTypeEnum, TimerUpdateEnum timerUpdateEnum, IResultCallback iResultCallback);

    void updateTimer(ThingTimerBuilder thingTimerBuilder, IResultCallback iResultCallback);

    void updateTimerStatus(String devId, TimerDeviceTypeEnum timerDeviceTypeEnum, List<String> timerIds, TimerUpdateEnum timerUpdateEnum, IResultCallback iResultCallback);

    void updateTimerWithTask(String devId, String groupId, String timerId, String loop, String aliasName, String timeZone, boolean onOff, IResultStatusCallback iResultStatusCallback);

    /**
     * Shorter overload of updateTimerWithTask: the same ids, loop and time zone, without the alias
     * name and the on/off flag.
     */
    void updateTimerWithTask(String devId, String groupId, String timerId, String loop, String timeZone, IResultStatusCallback iResultStatusCallback);

    void updateTimerStatusWithTask(String devId, String groupId, String timerId, boolean activate, IResultStatusCallback iResultStatusCallback);
}
