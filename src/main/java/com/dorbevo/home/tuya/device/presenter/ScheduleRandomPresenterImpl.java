/*
 * Drives a random schedule screen for one device, using the same flow as the cycle schedule
 * presenter. Writes go through a device model tied to the constructor's device id, and failures
 * are reported to the view as create-schedule failures. Device details come synchronously from the
 * SDK data instance. setDeviceTimer reads its data point id from the DeviceHelper singleton, so
 * that helper must be set up for the current device first.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IScheduleRandomView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class ScheduleRandomPresenterImpl implements IScheduleRandomPresenter {
    private IDeviceModel mDeviceModel;
    private IScheduleRandomView mScheduleRandomView;

    public ScheduleRandomPresenterImpl(IScheduleRandomView view, String devId) {
        this.mScheduleRandomView = view;
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String deviceId) {
        // The cached device bean is read synchronously, so the view is notified before this
        // returns; deviceId here need not match the model's device.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if(mScheduleRandomView != null) {
            // Passed on without a check; the view handles whatever the lookup gives back.
            mScheduleRandomView.notifyGetDeviceBeanSuccess(deviceBean);
        }
    }

    @Override
    public void setDeviceSchedule(String dpId, String scheduleList) {
        // One string value is written to one data point; the caller builds its contents.
        mDeviceModel.sendCommand(dpId, scheduleList, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleRandomView != null) {
                    mScheduleRandomView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if(mScheduleRandomView != null) {
                    mScheduleRandomView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    @Override
    public void setDeviceSchedules(Map<String, Object> scheduleMap) {
        // All map entries are sent together in one sendCommands call, so one callback covers the
        // batch; for example, three data points give one success or one failure.
        mDeviceModel.sendCommands(scheduleMap, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleRandomView != null) {
                    mScheduleRandomView.notifyCreateDeviceScheduleFail(code, error);
                }
            }
            @Override
            public void onSuccess() {
                if(mScheduleRandomView != null) {
                    mScheduleRandomView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    /**
     * The data point id is the DeviceHelper singleton's countdown id as a string. A failure goes to
     * the view's create-schedule fail call.
     */
    @Override
    public void setDeviceTimer(int timeLen) {
        // The countdown data point id is global helper state, turned into a string, so it must
        // already refer to this device before the call.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getCountDown_id()), timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleRandomView != null) {
                    mScheduleRandomView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
