package com.dorbevo.home.tuya.group.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;

/**
 * Callbacks of the group detail screen: group info, group timers and their state changes.
 */
public interface IGroupDetailView extends IBaseView {
    void notifyOnGroupInfoUpdate(GroupBean group);

    void notifyCreateGroupScheduleState(String state);

    void notifyCleanGroupScheduleState(String state);

    void notifyGetTimerWithTaskSuccess(TimerTask timerTask);

    void notifyGetTimerWithTaskFail(String errorCode, String error);

    void notifyRemoveTimerWithTaskSuccess(int position);

    void notifyRemoveTimerWithTaskFail(String errorCode, String error);

    void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timer, boolean isOn);

    void notifyUpdateTimerStatusWithTaskFail(String errorCode, String error, int position, Timer timer);

    void showLoadingDialog();

    void hideLoadingDialog();
}
