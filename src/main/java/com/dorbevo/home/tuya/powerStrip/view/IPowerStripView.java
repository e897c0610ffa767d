/*
 * Callback contract for the main power strip screen: device display and updates, with the switch
 * change and the switch-name load each reporting success or failure separately.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.tuya.bean.PowerStripName;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IPowerStripView {
    void notifyOnDevInfoUpdateState(DeviceBean deviceBean);
    void showDevice(DeviceBean deviceBean);
    void notitySwitchChangedSuccess();
    void notitySwitchChangedFail(String code, String error);
    void notifyloadSwitchNameSuccess(List<PowerStripName> switchNameList);
    void notifyloadSwitchNameFail(String code, String error);
}
