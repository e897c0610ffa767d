package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.tuya.bean.DeviceInfoBean;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

/**
 * View of the device info screens: the device, its IP and MAC, and its firmware state.
 */
public interface IDeviceInfoView extends IBaseView {
    void notifyLoadDeviceInfo(DeviceBean deviceBean);

    void getDeviceIpSuccess(DeviceInfoBean deviceInfoBean);

    void getDeviceIpFail(String errorMsg);

    void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfo);

    void notifyLoadOtaInfoFailed(String errorMsg);
}
