/*
 * Presenter for a power strip's random-schedule screen, built the same way as the cycle-schedule
 * presenter. It forwards writes to a device model bound to the constructor's device id. Single-dp
 * and map schedule writes report through the same view success and fail calls. The countdown write
 * reports only failures. getDeviceBean passes the SDK's cached device for any id to the view, null
 * included.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleRandomView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class PsScheduleRandomPresenterImpl implements IPsScheduleRandomPresenter {

    private IPsScheduleRandomView mView;
    /**
     * All sends go to the device chosen at construction, not to the id passed to getDeviceBean.
     */
    private IDeviceModel mDeviceModel;

    public PsScheduleRandomPresenterImpl(IPsScheduleRandomView view, String devId ) {
        this.mView = view;
        this.mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String devId) {
        // Synchronous lookup, so the view is notified before this method returns.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyGetDeviceBeanSuccess(deviceBean);
        }
    }

    @Override
    public void setDeviceSchedule(String groupID, String scheduleValue) {
        // The caller picks the dp key through groupID, and scheduleValue is sent unchanged as a
        // string.
        mDeviceModel.sendCommand(groupID, scheduleValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    @Override
    public void setDeviceSchedules(Map<String, Object> scheduleMap) {
        // The whole map is sent in one call, so one error reports the whole batch as failed.
        mDeviceModel.sendCommands(scheduleMap, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleSuccess();
                }
            }
        });
    }

    @Override
    public void setDeviceTimer(int timeLen) {
        // Success of the countdown command is not confirmed; failure goes to the create-schedule fail call.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getCountDown_id()), timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleFail(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }


}
