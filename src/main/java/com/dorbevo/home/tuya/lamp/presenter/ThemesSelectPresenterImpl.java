/*
 * Presenter for the theme selection screen, driving one device model bound to the device id given
 * at construction. It loads the device bean synchronously, switches the work mode and sets a theme
 * by sending string dp values. Each result reaches the view as the error code or the literal
 * "SUCCESS".
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public class ThemesSelectPresenterImpl implements IThemesSelectPresenter {
    /**
     * May be null; each callback checks it before notifying.
     */
    private IThemesSelectView mThemesSelectView;
    private IDeviceModel mDeviceModel;

    public ThemesSelectPresenterImpl(IThemesSelectView view, String deviceId) {
        mThemesSelectView = view;
        mDeviceModel = new DeviceModelImpl(deviceId);
    }

    @Override
    public void loadDeviceInfo(String deviceId) {
        // Synchronous read from the SDK data instance; the bean goes to the view unchecked.
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (mThemesSelectView != null) {
            mThemesSelectView.notifyLoadDeviceInfo(bean);
        }
    }

    @Override
    public void release() {
        // The model is always set in the constructor, so this check only guards against a null
        // assignment.
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
    }

    @Override
    public void changeWorkMode(String dpsId, String mode) {
        // The dp id sent here comes from the PowerStripHelper singleton, so the helper must
        // already hold the work-mode id when this runs. Only the mode string comes from the
        // caller.
        mDeviceModel.sendCommand(
                PowerStripHelper.getInstance().getWork_mode_id(),
                mode,
                new IResultCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        if (mThemesSelectView != null) {
                            mThemesSelectView.notifyLoadChangeWorkModeState(code);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (mThemesSelectView != null) {
                            mThemesSelectView.notifyLoadChangeWorkModeState("SUCCESS");
                        }
                    }}
        );
    }

    @Override
    public void setTheme(String dpsId, String theme) {
        // Sends the caller's dp id with the theme string. Errors log both the code and the
        // message, but only the code reaches the view.
        mDeviceModel.sendCommand(
                dpsId,
                theme,
                new IResultCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        DorbevoLog.error("-->> code " + code + "  msg " + msg);
                        if (mThemesSelectView != null) {
                            mThemesSelectView.notifyThemesSelectState(code);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        DorbevoLog.error("-->> switch Scene onSuccess ");
                        if (mThemesSelectView != null) {
                            mThemesSelectView.notifyThemesSelectState("SUCCESS");
                        }
                    }
                }
        );
    }
}
