/*
 * Implements IScheduleModel on top of the timer manager from ThingHomeSdk, which is fetched once
 * in the constructor and shared by every call. getTimerWithTask reads a device's timers for a
 * category, setScheduleAtion adds one, and removeTimerWithTask deletes one. The two
 * updateTimerWithTask overloads and updateTimerStatusWithTask change an existing timer. Each of
 * these passes its arguments straight through, so results and errors reach the caller only through
 * the given callback.
 */
package com.dorbevo.home.tuya.device.model;

import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingTimer;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.List;
import java.util.Map;

public class ScheduleModelImpl implements IScheduleModel {

    /**
     * Taken from ThingHomeSdk once and called directly by every forwarding method, with no null
     * check.
     */
    private IThingTimer mITuyaTime;

    public ScheduleModelImpl() {
        mITuyaTime = ThingHomeSdk.getTimerManagerInstance();
    }

    @Override
    public void addTimer(ThingTimerBuilder thingTimerBuilder, IResultCallback iResultCallback) {
    }

    @Override
    public void getTimerList(String devId, String category, TimerDeviceTypeEnum timerDeviceTypeEnum, IThingDataCallback<TimerTask> iThingDataCallback) {
    }

    @Override
    public void getTimerWithTask(String devId, String category, IGetTimerWithTaskCallback iGetTimerWithTaskCallback) {
        mITuyaTime.getTimerWithTask(devId, category, iGetTimerWithTaskCallback);
    }

    @Override
    public void release() {
    }

    @Override
    public void removeTimerWithTask(String devId, String groupId, String timerId, IResultStatusCallback iResultStatusCallback) {
        // Takes the same devId, groupId and timerId triple that the update methods use.
        mITuyaTime.removeTimerWithTask(devId, groupId, timerId, iResultStatusCallback);
    }


    @Override
    public void setScheduleAtion(String devId, String taskName, String loop, Map<String, Object> actions, String timeZone, IResultStatusCallback iResultStatusCallback) {
        // Every argument reaches addTimerWithTask unchanged and in the same order. Results come
        // back only through the status callback.
        mITuyaTime.addTimerWithTask(devId, taskName, loop, actions, timeZone, iResultStatusCallback);
    }

    @Override
    public void updateCategoryTimerStatus(String devId, String category, TimerDeviceTypeEnum timerDeviceTypeEnum, TimerUpdateEnum timerUpdateEnum, IResultCallback iResultCallback) {
    }

    @Override
    public void updateTimer(ThingTimerBuilder thingTimerBuilder, IResultCallback iResultCallback) {
    }

    @Override
    public void updateTimerStatus(String devId, TimerDeviceTypeEnum timerDeviceTypeEnum, List<String> timerIds, TimerUpdateEnum timerUpdateEnum, IResultCallback iResultCallback) {

    }

    @Override
    public void updateTimerWithTask(String devId, String groupId, String timerId, String loop, String aliasName, String timeZone, boolean onOff, IResultStatusCallback iResultStatusCallback) {
        // This overload also forwards aliasName and onOff. The overload below forwards neither.
        mITuyaTime.updateTimerWithTask(devId, groupId, timerId, loop, aliasName, timeZone, onOff, iResultStatusCallback);
    }

    @Override
    public void updateTimerWithTask(String devId, String groupId, String timerId, String loop, String timeZone, IResultStatusCallback iResultStatusCallback) {
        mITuyaTime.updateTimerWithTask(devId, groupId, timerId, loop, timeZone, iResultStatusCallback);
    }

    @Override
    public void updateTimerStatusWithTask(String devId, String groupId, String timerId, boolean activate, IResultStatusCallback iResultStatusCallback) {
       // activate is forwarded as it is, together with the same devId, groupId and timerId triple
       // that the other update methods take.
       mITuyaTime.updateTimerStatusWithTask(devId, groupId, timerId, activate, iResultStatusCallback);
    }
}
