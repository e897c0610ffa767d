/*
 * Receives a group's device list and group data, error text when loading fails, a state string
 * after a device update, and loading toggles.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

public interface IManageDeviceView extends IBaseView {
    void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices);

    void notifyLoadGroupSuccess(GroupBean groupBean);

    void notifyDevicesFailed(String error);

    void notifyUpdateDeviceState(String state);

    void showLoadingDialog();

    void hideLoadingDialog();
}
