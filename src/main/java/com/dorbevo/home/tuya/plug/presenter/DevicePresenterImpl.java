/*
 * Presenter for a device control screen. It reads device beans from the SDK cache and fetches
 * timer tasks through a ScheduleModelImpl. It sends data-point commands through a DeviceModelImpl
 * bound to the constructor's devId. Each outcome is reported to the IDeviceView: command results
 * arrive as the literal "SUCCESS" or as the SDK error code. The two timer queries share one model
 * call and differ only in which view method receives success.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.bean.SwitchBean;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.plug.view.IDeviceView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class DevicePresenterImpl implements IDevicePresenter {
    private IDeviceView mDeviceView;
    private IDeviceModel mDeviceModel;
    private IScheduleModel mScheduleModel;
    
    public DevicePresenterImpl(IDeviceView dIDeviceView, String devId){
        mDeviceView = dIDeviceView;
        mDeviceModel = new DeviceModelImpl(devId);
        // The schedule model takes no device id; the device and group are passed with each query
        // instead.
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceView != null) {
            mDeviceView.showDevice(deviceBean);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // Same lookup as loadDeviceBean, but reported through the view's update callback instead
        // of showDevice.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceView != null) {
            mDeviceView.notifyOnDevInfoUpdateState(deviceBean);
        }
    }

    @Override
    public void getTimerWithLastTask(String devId, String groupId) {
        // Identical request to getTimerWithTask; only the success target differs, while failures
        // from both go to notifyGetTimerWithTaskFail with code and message.
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceView != null) {
                    mDeviceView.notifyGetTimerWithTaskFail(code, error);
                }
            }

            @Override
            public void onSuccess(TimerTask data) {
                if (mDeviceView != null) {
                    mDeviceView.notifyGetTimerWithLastTaskSuccess(data);
                }
            }
        });
    }

    @Override
    public void getTimerWithTask(String devId, String groupId) {
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceView != null) {
                    mDeviceView.notifyGetTimerWithTaskFail(code, error);
                }
            }

            @Override
            public void onSuccess(TimerTask data) {
                if (mDeviceView != null) {
                    mDeviceView.notifyGetTimerWithTaskSuccess(data);
                }
            }
        });
    }

    @Override
    public void release() {
        // No null check is needed here because the constructor always assigns the model.
        mDeviceModel.release();
    }

    @Override
    public void setDeviceSchedule(String groupId, String cmdData) {
        // groupId is used as the data-point key and cmdData is sent as a string value.
        mDeviceModel.sendCommand(groupId, cmdData, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void setDeviceTimer(int cmdData) {
        // The id from getCountDown_id is turned into the string key sendCommand takes, and cmdData
        // is sent as an int.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getCountDown_id()), cmdData, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceView != null) {
                    mDeviceView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceView != null) {
                    mDeviceView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void toggleDevice(SwitchBean deviceBean) {
        // Whatever isOpen holds on the bean is the value written to its dpId, so the bean must
        // carry the wanted state before this call.
        mDeviceModel.sendCommand(deviceBean.getDpId(), deviceBean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceView != null) {
                    // Failure reports the SDK error code; success reports the literal "SUCCESS"
                    // through the same view method.
                    mDeviceView.notifyToggleDeviceState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceView != null) {
                    mDeviceView.notifyToggleDeviceState("SUCCESS");
                }
            }
        });
    }
}
