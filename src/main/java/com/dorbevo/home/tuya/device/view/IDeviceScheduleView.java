/*
 * Callbacks a schedule screen implements to learn the result of loading, removing and toggling
 * device timers, with each failure carrying the method and error code, plus show and hide calls
 * for a loading dialog around those requests.
 */
package com.dorbevo.home.tuya.device.view;

import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IDeviceScheduleView extends IBaseView {

    void notifyGetTimerWithTaskSuccess(TimerTask task);
    void notifyGetTimerWithTaskFail(String method, String errorCode);
    void notifyCreateDeviceScheduleState(String jsonState);
    void notifyRemoveTimerWithTaskSuccess(int id);
    void notifyRemoveTimerWithTaskFail(String method, String errorCode);
    void notifyUpdateTimerStatusWithTaskSuccess(int id, Timer timer, boolean enable);
    void notifyUpdateTimerStatusWithTaskFail(String method, String errorCode, int id, Timer timer);

    void showLoadingDialog();
    void hideLoadingDialog();
}
