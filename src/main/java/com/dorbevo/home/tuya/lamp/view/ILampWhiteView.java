/*
 * Callbacks for a white lamp screen: device info, the latest timer task or its failure, result
 * codes for lamp control and on/off switching, and loading-dialog control.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampWhiteView extends IBaseView {
    void notifyLoadDeviceInfo(DeviceBean device);
    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code, String msg);
    void notifyControlLampState(String code);
    void notifycontrolOnOffState(String code);
    void showLoadingDialog();
    void hideLoadingDialog();
}
