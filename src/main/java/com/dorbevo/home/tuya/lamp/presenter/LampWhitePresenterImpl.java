/*
 * Presenter for the white-light lamp screen, built around one device model bound to the id given
 * at construction and one schedule model. Control commands send an int or boolean dp value and
 * report back to the view, using "SUCCESS" or an error string. getTimerWithLastTask shows a
 * loading dialog, requests the timer task asynchronously, and hides the dialog on either outcome.
 * release frees both models.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampWhiteView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampWhitePresenterImpl implements ILampWhitePresenter {
    /**
     * Null-checked before every notify, since callbacks can arrive after the view has been
     * detached.
     */
    private ILampWhiteView mView;
    private IDeviceModel mDeviceModel;
    private IScheduleModel mScheduleModel;

    public LampWhitePresenterImpl(ILampWhiteView view, String devId) {
        mView = view;
        mDeviceModel = new DeviceModelImpl(devId);
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void controlLamp(String dpId, int value) {
        // Uses the int-valued sendCommand. On failure the view receives the error message text; on
        // success it receives "SUCCESS".
        mDeviceModel.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("---------->> onError code " + code + "  error " + error);
                if (mView != null) {
                    mView.notifyControlLampState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyControlLampState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void toggleLamp(String dpId, boolean isChecked) {
        // Uses the boolean-valued sendCommand for on/off. On failure the view receives the code;
        // on success it receives "SUCCESS".
        mDeviceModel.sendCommand(dpId, isChecked, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("----->> toggleLamp onError  code " + code + " error " + error);
                if (mView != null) {
                    mView.notifycontrolOnOffState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("----->> toggleLamp onSuccess ");
                if (mView != null) {
                    mView.notifycontrolOnOffState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void loadDeviceInfo(String devId) {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyLoadDeviceInfo(bean);
        }
    }

    @Override
    public void release() {
        // Both models are always created by the constructor, so they are released here without
        // null checks.
        mDeviceModel.release();
        mScheduleModel.release();
    }

    @Override
    public void getTimerWithLastTask(String deviceId, String category) {
        // When mView is null the dialog is never shown, and both callbacks skip hiding it as well.
        if (mView != null) {
            mView.showLoadingDialog();
        }

        // Each callback calls hideLoadingDialog before notifying, so the dialog does not stay up
        // whether the request succeeds or fails.
        mScheduleModel.getTimerWithTask(deviceId, category, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask lastTimerTask) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithLastTaskSuccess(lastTimerTask);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithTaskFail(errorCode, errorMsg);
                    // The error is logged only when the view is still attached, because the log
                    // call sits inside the null check.
                    DorbevoLog.error("------>>> getTimerWithTask errorCode " + errorCode + " errorMsg " + errorMsg);
                }
            }
        });
    }
}
