/*
 * Callback contract for a power strip schedule list. It covers loading toggles and results for
 * fetching timers, removing one by dpId, creating a schedule and switching a timer on or off. The
 * on/off callbacks carry the list position and Timer back on both success and failure.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IPowerStripScheduleView extends IBaseView {
    void showLoadingDialog();
    void hideLoadingDialog();
    void notifyGetTimerWithTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code,String error);
    void notifyRemoveTimerWithTaskSuccess(int dpId);
    void notifyRemoveTimerWithTaskFail(String code,String error);
    void notifyCreateDeviceScheduleState(String errorCode);
    void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timer, boolean isClose);
    void notifyUpdateTimerStatusWithTaskFail(String code,String error, int position, Timer timer);
}
