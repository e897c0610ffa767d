/*
 * Callback contract for a power strip plug screen. Implementors receive the device to show,
 * loading-dialog toggles, device updates, and success or failure results for fetching timers and
 * switch names. Toggling and setting a timer each report a single error-code string rather than
 * separate success and failure methods.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.tuya.bean.PowerStripName;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

public interface IPowerStripPlugView extends IBaseView {
    void showDevice(DeviceBean deviceBean);
    void showLoadingDialog();
    void hideLoadingDialog();
    void notifyGetTimerWithTaskSuccess(final TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code,String error);
    void notifyGetTimerWithLastTaskSuccess(final TimerTask timerTask);
    void notifyGetTimerWithLastTaskFail(String code,String error);
    void notifyToggleDeviceState(String errorCode);
    void notifyOnDevInfoUpdateState(DeviceBean deviceBean);
    void notifySetDeviceTimerState(String errorCode);
    void notifyloadSwitchNameSuccess(List<PowerStripName> switchNameList);
    void notifyloadSwitchNameFail(String code, String error);
}
