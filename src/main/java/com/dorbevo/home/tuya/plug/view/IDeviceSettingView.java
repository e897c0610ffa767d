/*
 * Declares the callbacks a device settings screen implements to receive results of child lock,
 * light, power reset, removal, factory reset, device info and OTA info requests, plus loading
 * dialog control.
 */
package com.dorbevo.home.tuya.plug.view;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IDeviceSettingView extends IBaseView {
    void notifyDevcieChildLockState(String state);
    void notifyDeviceLightState(String state);
    void notifyDevicePowerResetState(String state, int resetType);
    void notifyRemoveDeviceState(String state);
    void notifyResetFactory(String state);
    void notifyLoadDeviceInfo(DeviceBean deviceBean);
    void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfoBean);
    void notifyLoadOtaInfoFailed(String error);
    void notifyOnDevInfoUpdateState(DeviceBean deviceBean);
    void showLoadingDialog();
    void hideLoadingDialog();
}
