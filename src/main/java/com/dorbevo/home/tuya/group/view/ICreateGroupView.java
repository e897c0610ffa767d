/*
 * Receives the loaded device list on success, error text on failure, and loading-dialog show and
 * hide calls.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

public interface ICreateGroupView extends IBaseView {
    void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices);

    void notifyDevicesFailed(String error);

    void showLoadingDialog();

    void hideLoadingDialog();
}
