/*
 * Callback contract for creating a random schedule: loading-dialog toggles, creation success or
 * failure, and the loaded DeviceBean.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IPsScheduleRandomView  extends IBaseView {
    void showLoadingDialog();
    void hideLoadingDialog();
    void notifyCreateDeviceScheduleSuccess();
    void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg);
    void notifyGetDeviceBeanSuccess(DeviceBean deviceBean);
}
