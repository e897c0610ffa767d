/*
 * Presenter for a power strip's cycle-schedule screen. It forwards schedule writes to a device
 * model bound to the constructor's device id and reports results to the view. Single-dp writes and
 * map writes share the same view success and fail calls, so the view cannot tell which one
 * finished. getDeviceBean reads the SDK's cached device for any id and passes the result straight
 * on, null included.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleCycleView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class PsScheduleCyclePresenterImpl implements IPsScheduleCyclePresenter {

    /**
     * May be null, so each callback checks it before notifying.
     */
    private IPsScheduleCycleView mView;
    private IDeviceModel mDeviceModel;

    public PsScheduleCyclePresenterImpl(IPsScheduleCycleView view, String devId) {
        this.mView = view;
        this.mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String devId) {
        // Synchronous read from the SDK's local data. No asynchronous step or failure path exists
        // here.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyGetDeviceBeanSuccess(deviceBean);
        }
    }

    @Override
    public void setDeviceSchedule(String groupID, String scheduleValue) {
        // groupID is used directly as the dp key and scheduleValue as its string value. Neither is
        // checked before sending.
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
        // Every map entry, dp id to value, goes out in one model call with a single shared result.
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
        // The countdown dp id comes from DeviceHelper. Success is not confirmed; failure goes to
        // the create-schedule fail call.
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
