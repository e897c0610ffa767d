/*
 * Callbacks for a colour lamp screen: loaded device info, the latest timer task or a failure code
 * and message, and loading-dialog control.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampColorView extends IBaseView {
    void notifyLoadDeviceInfo(DeviceBean device);
    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code, String msg);
    void showLoadingDialog();
    void hideLoadingDialog();
}
