/*
 * Receives group data and the timer lookup result: an error code and message on failure, or a
 * TimerTask on success. It also gets loading-dialog show and hide calls.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampColorView extends IBaseView {
    void notifyLoadGroupInfo(GroupBean groupBean);

    void notifyGetTimerWithTaskFail(String errorCode, String errorMsg);

    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);

    void showLoadingDialog();

    void hideLoadingDialog();
}
