/*
 * Declares the callbacks a screen implements to learn the outcome of adding a member, looking up a
 * uid, listing shared guests and an unregistered user, plus toggles for the loading dialog.
 */
package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

public interface IAddMemberView extends IBaseView {
    void hideLoadingDialog();
    void showLoadingDialog();
    void notifyAddOwnerSuccess(MemberBean bean);
    void notifyAddOwnerFailed(String errorCode, boolean isRoleError);
    void notifyGetUidSuccess(String uid);
    void notifyHomeGuestSuccess(List<SharedUserInfoBean> list);
    void notifyHomeGuestFailed(String errorCode);
    void notifyUserNotRegister();
}
