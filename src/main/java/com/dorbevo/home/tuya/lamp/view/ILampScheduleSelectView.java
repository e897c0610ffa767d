/*
 * Callbacks for choosing a schedule target: the latest timer task or its failure, and group or
 * device info tagged with the list position it belongs to.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampScheduleSelectView extends IBaseView {
    void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask);
    void notifyGetTimerWithTaskFail(String code, String msg);
    void notifyLoadGroupInfo(GroupBean groupBean, int position);
    void notifyLoadDeviceInfo(DeviceBean deviceBean, int position);
    void showLoadingDialog();
    void hideLoadingDialog();
}
