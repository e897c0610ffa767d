/*
 * Presents a colour lamp screen by passing UI requests to a device model, a schedule model and the
 * SDK's cached device data, then reporting results back to the view. The timer lookup shows a
 * loading dialog and hides it in either callback before passing on the task or the error. Colour
 * and power commands only log their outcome, so the view hears nothing from them. release frees
 * both models once the screen is done with them.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampColorView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampColourPresenterImpl implements ILampColourPresenter {
    private ILampColorView mView;
    private IDeviceModel mDeviceModel;
    private IScheduleModel mScheduleModel;

    /**
     * The device model is created for one device id here; the id passed later to sendCommand is a
     * separate argument.
     */
    public LampColourPresenterImpl(ILampColorView view, String deviceId) {
        mView = view;
        mDeviceModel = new DeviceModelImpl(deviceId);
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void getTimerWithLastTask(String devId, String groupId) {
        // The dialog shown here is hidden in both onError and onSuccess, so the two calls must
        // stay paired.
        if (mView != null) {
            mView.showLoadingDialog();
        }
        // Arguments reach the model in the order received, device id first and then group id.
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // The view is checked again inside each callback because these run later, after
                // the request returns.
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithTaskFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask timerTask) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithLastTaskSuccess(timerTask);
                }
            }
        });
    }

    @Override
    public void loadDeviceInfo(String devId) {
        // Reads the device bean from the SDK's data instance synchronously and hands it to the
        // view as is, with no null check on the bean.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyLoadDeviceInfo(deviceBean);
        }
    }

    @Override
    public void release() {
        // Releases the device model and then the schedule model; the fields are not cleared, so
        // later calls still reach the released models.
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
        if (mScheduleModel != null) {
            mScheduleModel.release();
        }
    }

    @Override
    public void changeColor(String id, String rgbValue) {
        // Sends the colour string as the command value under the given id; success and failure are
        // only logged, so the view gets no feedback.
        mDeviceModel.sendCommand(id, rgbValue,new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error(" changeColor onError ----->>. code " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug(" changeColor onSuccess");
            }
        });
    }

    @Override
    public void toggleLamp(String id, boolean enabled) {
        // Uses the sendCommand form that takes a boolean, so the power state goes out as true or
        // false; the outcome is only logged.
        mDeviceModel.sendCommand(id, enabled,new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error(" toggleLamp onError ----->>. code " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error(" toggleLamp onSuccess");
            }
        });
    }
}
