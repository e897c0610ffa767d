/*
 * Receiver for LampWhitePresenterImpl. Each state string is "SUCCESS" or failure text: an error
 * code for power toggles and an error message for lamp controls. Timer results and loading toggles
 * arrive as well.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampWhiteView extends IBaseView {
    void notifyLoadGroupInfo(GroupBean groupBean);

    void notifycontrolOnOffState(String state);

    void notifyControlLampState(String state);

    void notifyGetTimerWithTaskFail(String errorCode, String errorMsg);

    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);

    void showLoadingDialog();

    void hideLoadingDialog();
}
