/*
 * Receives every result from TuyaCommonSharePresenterImpl. The uid and account failure methods get
 * the server code, or "100" when the request itself errors. The share and remove state methods get
 * "SUCCESS" or an error message. Only the uid and share paths drive the loading dialog.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

public interface ITuyaCommonShareView extends IBaseView {
    void notifyGetUidSuccess(String uid);
    void notifyUserNotRegister();
    void notifyGetUidFailed(String code);
    void notifyGetAccountSuccess(String uid, SharedUserInfoBean sharedUserInfoBean);
    void notifyGetAccountFailed(String code);
    void notifyGetHomeDetailSuccess(HomeBean homeBean);
    void notifyGetHomeDetailFailed(String msg);
    /**
     * The argument is "SUCCESS" or a message to show, so implementations compare against that
     * literal.
     */
    void notifySharedDeviceState(String code);
    /**
     * The argument is "SUCCESS" or the SDK message, the same convention as
     * notifySharedDeviceState.
     */
    void notifyRemoveMemberState(String code);
    void queryDevShareUserListSuccess(List<SharedUserInfoBean> list);
    void queryDevShareUserListError(String code);
    void showLoadingDialog();
    void hideLoadingDialog();
}
