/*
 * Drives a timer-list view: fetching, removing, toggling and editing timers go through the
 * schedule model using device and group ids passed per call, while a string data-point value goes
 * through a device model bound to the constructor's device id. Each async result is reported back
 * to the view, and the list position and Timer supplied by the caller are carried through the
 * callbacks unchanged so the view can match the result to its row. Every callback null-checks the
 * view first.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;

public class PowerStripSchedulePresenterImpl implements IPowerStripSchedulePresenter {

    /**
     * Receiver of all results; null-checked inside every callback.
     */
    private IPowerStripScheduleView mPowerStripScheduleView;
    /**
     * Bound to the constructor's devId; used only by setDeviceSchedule.
     */
    private IDeviceModel mDeviceModel;
    /**
     * Stateless with respect to device; ids come with each call.
     */
    private IScheduleModel mScheduleModel;

    public PowerStripSchedulePresenterImpl(IPowerStripScheduleView powerStripScheduleView, String devId) {
        mPowerStripScheduleView = powerStripScheduleView;
        mDeviceModel = new DeviceModelImpl(devId);
        mScheduleModel = new ScheduleModelImpl();
    }

    /**
     * isNeedToast only decides whether the dialog is shown; both callbacks call hideLoadingDialog
     * regardless, so a silent refresh still issues a hide. Results go to the same success and
     * failure callbacks either way.
     */
    @Override
    public void getTimerWithTask(String devId, String groupId, boolean isNeedToast) {
        if (isNeedToast) {
            if (mPowerStripScheduleView != null) {
                mPowerStripScheduleView.showLoadingDialog();
            }
        }
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask task) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.hideLoadingDialog();
                    mPowerStripScheduleView.notifyGetTimerWithTaskSuccess(task);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.hideLoadingDialog();
                    mPowerStripScheduleView.notifyGetTimerWithTaskFail(code, error);
                }
            }
        });
    }

    /**
     * position is not sent to the model; it is echoed back on success so the view knows which
     * entry was removed. The failure callback gets only the code and message.
     */
    @Override
    public void removeTimerWithTask(String devId, String groupId, String timerId, int position) {
        mScheduleModel.removeTimerWithTask(devId, groupId, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyRemoveTimerWithTaskSuccess(position);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyRemoveTimerWithTaskFail(code, error);
                }
            }
        });
    }

    /**
     * Sends value as a string for dpId on the bound device and reports "SUCCESS" or the error code
     * through notifyCreateDeviceScheduleState.
     */
    @Override
    public void setDeviceSchedule(String dpId, String value) {
        mDeviceModel.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyCreateDeviceScheduleState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyCreateDeviceScheduleState("SUCCESS");
                }
            }
        });
    }

    /**
     * Only the enable flag changes on the server. On success the view receives position, timer and
     * the new isOpen; on failure it receives the code and message together with position and
     * timer, but not isOpen.
     */
    @Override
    public void updateTimerStatusWithTask(String devId, String groupId, String timerId, boolean isOpen, int position, Timer timer) {
        mScheduleModel.updateTimerStatusWithTask(devId, groupId, timerId, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, isOpen);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }

    /**
     * Sends the full set of timer fields, including time zone, loop and data strings. It reports
     * through the same status callbacks as updateTimerStatusWithTask, so the view cannot tell an
     * edit from a toggle by the callback alone.
     */
    @Override
    public void updateTimerWithTask(String devId, String groupId, String timerId, String timeZone, String loop, String data, boolean isOpen, int position, Timer timer) {
        mScheduleModel.updateTimerWithTask(devId, groupId, timerId, timeZone, loop, data, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, isOpen);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripScheduleView != null) {
                    mPowerStripScheduleView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }

}
