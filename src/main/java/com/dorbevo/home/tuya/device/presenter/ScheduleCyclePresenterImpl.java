/*
 * Drives a cycle schedule screen for one device. Writes go through a device model bound to the
 * constructor's device id, and each write's failure reaches the view as a create-schedule failure.
 * Device details are read synchronously from the SDK data instance rather than through the model.
 * setDeviceTimer picks its data point from the shared DeviceHelper singleton, so that helper must
 * already hold the current device's countdown id when it runs.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IScheduleCycleView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class ScheduleCyclePresenterImpl implements IScheduleCyclePresenter {
    private IDeviceModel mDeviceModel;
    private IScheduleCycleView mScheduleCycleView;

    public ScheduleCyclePresenterImpl(IScheduleCycleView view, String devId) {
        this.mScheduleCycleView = view;
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String deviceId) {
        // A synchronous lookup, so the view is notified before this method returns. The id passed
        // here is independent of the one the device model was built with.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if(mScheduleCycleView != null) {
            // The bean is forwarded without a check, so the view decides how to handle whatever
            // the lookup returns.
            mScheduleCycleView.notifyGetDeviceBeanSuccess(deviceBean);
        }
    }

    @Override
    public void setDeviceSchedule(String dpId, String scheduleList) {
        // The schedule is sent as a single string value to the given data point; its format is
        // decided by the caller.
        mDeviceModel.sendCommand(dpId, scheduleList, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleCycleView != null) {
                    mScheduleCycleView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if(mScheduleCycleView != null) {
                    mScheduleCycleView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    @Override
    public void setDeviceSchedules(Map<String, Object> scheduleMap) {
        // The whole map goes out in one sendCommands call, so the view gets one success or failure
        // for all entries together.
        mDeviceModel.sendCommands(scheduleMap, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleCycleView != null) {
                    mScheduleCycleView.notifyCreateDeviceScheduleFail(code, error);
                }
            }
            @Override
            public void onSuccess() {
                if(mScheduleCycleView != null) {
                    mScheduleCycleView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    /**
     * The data point id is the DeviceHelper singleton's countdown id turned into a string. A
     * failure goes to the view's create-schedule fail call.
     */
    @Override
    public void setDeviceTimer(int timeLen) {
        // The data point comes from global helper state rather than a parameter, so a countdown id
        // left over from another device would send timeLen to that id.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getCountDown_id()), timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mScheduleCycleView != null) {
                    mScheduleCycleView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
