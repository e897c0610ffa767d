/*
 * Callbacks through which the sharing presenter reports each request's outcome to the screen. Each
 * lookup reports success and failure through separate methods. Share and remove results each use
 * one method that carries either "SUCCESS" or error text.
 */
package com.dorbevo.home.tuya.setting.view;

import com.dorbevo.home.tuya.scan.view.IBaseView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public interface ITuyaCommonShareView extends IBaseView {
    void notifyGetUidSuccess(String uid);
    void notifyGetHomeDetailSuccess(HomeBean homeBean);
    void notifyGetHomeDetailFailed(String errorCode);
    void notifyGetUidFailed(String errorCode);
    void notifyGetAccountSuccess(String account, SharedUserInfoBean sharedUserInfoBean);
    void notifyGetAccountFailed(String errorCode);
    void notifyUserNotRegister();
    void notifySharedDeviceState(String state);
    void queryDevShareUserListSuccess(List<SharedUserInfoBean> users);
    void queryDevShareUserListError(String errorCode);
    void notifyRemoveMemberState(String state);
}
