/*
 * Callback contract for creating a cycle schedule: the loaded DeviceBean, loading-dialog toggles,
 * and creation success or failure.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IPsScheduleCycleView extends IBaseView {
    void notifyGetDeviceBeanSuccess(DeviceBean deviceBean);
    void showLoadingDialog();
    void hideLoadingDialog();
    void notifyCreateDeviceScheduleSuccess();
    void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg);
}
