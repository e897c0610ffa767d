/*
 * Receives updated group data, the outcome of removing the group, home details or their error
 * text, and loading-dialog show and hide calls.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IGroupSettingView extends IBaseView {
    void notifyOnGroupInfoUpdate(GroupBean groupBean);
    void notifyRemoveGroupState(String state);
    void notifyGetHomeDetailSuccess(HomeBean homeBean);
    void notifyGetHomeDetailFail(String error);
    void showLoadingDialog();
    void hideLoadingDialog();
}
