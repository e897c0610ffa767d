/*
 * Presents a lamp screen with one device model. It loads the cached device bean for the view and
 * sends work mode changes, reporting each result to the view as a status string. release frees the
 * model and swallows any exception it throws.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.lamp.view.ILampView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public class LampPresenterImpl implements ILampPresenter {
    private ILampView mView;
    private IDeviceModel mDeviceModel;

    public LampPresenterImpl(String deviceId, ILampView view) {
        this.mView = view;
        this.mDeviceModel = new DeviceModelImpl(deviceId);
    }

    @Override
    public void loadDeviceInfo(String devId) {
        // The bean comes synchronously from the SDK's cached data and is passed on even if it is
        // null.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyLoadDeviceInfoSuccess(deviceBean);
        }
    }

    @Override
    public void release() {
        // Any Exception from releasing the model is caught and dropped, so it does not reach the
        // caller.
        try {
            if (mDeviceModel != null) {
                mDeviceModel.release();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void changeWorkMode(String mode) {
        // The command id comes from the PowerStripHelper singleton's work mode id rather than from
        // a caller argument, so every call targets that one id.
        mDeviceModel.sendCommand(PowerStripHelper.getInstance().getWork_mode_id(), mode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("----->> changeWorkMode onError  code " + code + " error " + error);
                if (mView != null) {
                    // On failure the view gets the error code; on success it gets the literal
                    // SUCCESS, and the view tells the two apart by that text.
                    mView.notifyLoadChangeWorkModeState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyLoadChangeWorkModeState("SUCCESS");
                }
            }
        });
    }
}
