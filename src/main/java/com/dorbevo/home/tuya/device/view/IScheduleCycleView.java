/*
 * Callbacks for a schedule screen: the device bean was loaded, schedule creation succeeded or
 * failed with method and error code, and loading-dialog control.
 */
package com.dorbevo.home.tuya.device.view;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IScheduleCycleView extends IBaseView {

    void notifyGetDeviceBeanSuccess(DeviceBean deviceBean);

    void notifyCreateDeviceScheduleSuccess();
    void notifyCreateDeviceScheduleFail(String method, String errorCode);

    void showLoadingDialog();
    void hideLoadingDialog();
}
