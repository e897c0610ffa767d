/*
 * Declares the callbacks a device screen implements: toggle and timer results as error-code
 * strings, success or failure of two timer task queries, device display and info refresh, and
 * loading dialog control.
 */
package com.dorbevo.home.tuya.plug.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IDeviceView extends IBaseView {
    void notifyToggleDeviceState(String realErrorCode);
    void notifySetDeviceTimerState(String realErrorCode);
    void notifyGetTimerWithTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String errorCode, String realErrorCode);
    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithLastTaskFail(String errorCode, String realErrorCode);
    void showDevice(DeviceBean deviceBean);
    void notifyOnDevInfoUpdateState(DeviceBean devInfo);
    void showLoadingDialog();
    void hideLoadingDialog();
}
