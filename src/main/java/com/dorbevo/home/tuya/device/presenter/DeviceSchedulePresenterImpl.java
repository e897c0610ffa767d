/*
 * Connects a device schedule screen to two models. Timer tasks are fetched, edited, toggled and
 * removed through a schedule model, while raw data point writes go through a device model bound to
 * one device id. Each method starts an asynchronous call and passes the callback's outcome to the
 * view, skipping it when the view reference is null. The position and Timer given by the caller
 * are handed back unchanged, so the view can update the matching row. release frees only the
 * device model.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.IDeviceScheduleView;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;

public class DeviceSchedulePresenterImpl implements IDeviceSchedulePresenter {
    private IDeviceModel mDeviceModel;
    private IScheduleModel mScheduleModel;
    /**
     * Every callback checks this for null before use, so a presenter built with a null view still
     * runs its requests and just drops the results.
     */
    private IDeviceScheduleView mDeviceScheduleView;

    /**
     * devId binds only the device model; the schedule methods take device ids per call, so they
     * can address a different device than this one.
     */
    public DeviceSchedulePresenterImpl(IDeviceScheduleView deviceScheduleView, String devId) {
        this.mDeviceScheduleView = deviceScheduleView;
        mDeviceModel = new DeviceModelImpl(devId);
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void release() {
        if(mDeviceModel != null) {
            mDeviceModel.release();
        }
    }

    @Override
    public void updateTimerWithTask(String groupId, String devId, String loops, String timerId, String dpId, String taskValue, boolean isOpen, int position, Timer timer) {
        DorbevoLog.error("------------ timerId " + timerId + "  dpId == " + dpId + " isOpen " + isOpen);
        // Arguments follow the model's parameter order, with timerId placed ahead of loops, which
        // differs from this method's own parameter list.
        mScheduleModel.updateTimerWithTask(groupId, devId, timerId, loops, dpId, taskValue, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if(mDeviceScheduleView != null) {
                    // Success and failure go through the same view calls as
                    // updateTimerStatusWithTask, so the view cannot tell which of the two requests
                    // finished; isOpen is the requested state, echoed back rather than read from
                    // the device.
                    mDeviceScheduleView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, isOpen);
                }
            }

            @Override
            public void onError(String code, String error) {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }

    @Override
    public void getTimerWithTask(String devId, String taskId) {
        // The fetched TimerTask is passed to the view as received, with no filtering or copying
        // here.
        mScheduleModel.getTimerWithTask(devId, taskId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyGetTimerWithTaskSuccess(timerTask);
                }
            }

            @Override
            public void onError(String code, String error) {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyGetTimerWithTaskFail(code, error);
                }
            }
        });
    }

    @Override
    public void removeTimerWithTask(String taskId, String devId, String timerId, int position) {
        mScheduleModel.removeTimerWithTask(taskId, devId, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if(mDeviceScheduleView != null) {
                    // Only the success path carries the position; a failure reports just the code
                    // and message, so the view cannot tell which row failed.
                    mDeviceScheduleView.notifyRemoveTimerWithTaskSuccess(position);
                }
            }

            @Override
            public void onError(String code, String error) {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyRemoveTimerWithTaskFail(code, error);
                }
            }
        });
    }

    @Override
    public void setDeviceSchedule(String dpId, String value) {
        // Unlike the other methods, this write goes through the device model to a single data
        // point, not through the schedule model.
        mDeviceModel.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mDeviceScheduleView != null) {
                    // Error codes and the literal "SUCCESS" share one view method, so the view
                    // tells them apart by comparing against that string.
                    mDeviceScheduleView.notifyCreateDeviceScheduleState(code);
                }
            }

            @Override
            public void onSuccess() {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyCreateDeviceScheduleState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void updateTimerStatusWithTask(String taskId, String deviceId, String timerId, boolean isOpen, int position, Timer timer) {
        // Toggles an existing timer's enabled state without sending loops or a task value, as
        // opposed to updateTimerWithTask, which also rewrites them.
        mScheduleModel.updateTimerStatusWithTask(taskId, deviceId, timerId, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, isOpen);
                }
            }

            @Override
            public void onError(String code, String error) {
                if(mDeviceScheduleView != null) {
                    mDeviceScheduleView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }
}
