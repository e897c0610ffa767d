/*
 * Callback contract for a power strip settings screen. It receives device info and updates, switch
 * names and OTA upgrade info, and the results of light, child-lock, removal, power reset and
 * factory reset actions. The power reset result carries its position, and the interface does not
 * extend IBaseView.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.tuya.bean.PowerStripName;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IPowerStripSettingView {
    void notifyLoadDeviceInfo(DeviceBean deviceBean);
    void notifyDeviceLightState(String errorCode);
    void notifyRemoveDeviceState(String errorCode);
    void notifyDevcieChildLockState(String errorCode);
    void notifyOnDevInfoUpdateState(DeviceBean deviceBean);
    void notifyloadSwitchNameSuccess(List<PowerStripName> switchNameList);
    void notifyloadSwitchNameFail(String code, String error);
    void notifyDevicePowerResetState(String errorCode, int position);
    void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfoBean);
    void notifyLoadOtaInfoFailed(String status);
    void notifyResetFactory(String status);
}
