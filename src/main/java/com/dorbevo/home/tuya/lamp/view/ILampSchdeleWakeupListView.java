/*
 * Callbacks for a schedule list screen: loading a timer task, and removing or toggling the timer
 * at a list position. Failures carry the code and message; a toggle failure also returns the
 * position and timer so the view knows which row it concerns. Group or device info, and the codes
 * from device and group schedule saves, also arrive here.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampSchdeleWakeupListView extends IBaseView {
    void notifyGetTimerWithTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code, String msg);
    void notifyRemoveTimerWithTaskSuccess(int position);
    void notifyRemoveTimerWithTaskFail(String code, String msg);
    void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timer, boolean status);
    void notifyUpdateTimerStatusWithTaskFail(String code, String msg, int position, Timer timer);
    void notifyLoadGroupInfo(GroupBean groupBean);
    void notifyGetDeviceInfo(DeviceBean deviceBean);
    void notifyCreateDeviceScheduleState(String code);
    void notifySetGroupScheduleState(String code);

    void showLoadingDialog();
    void hideLoadingDialog();
}
