/*
 * Declares member-detail callbacks: share-info loading and account lookup each report success or
 * an error code, while member removal reports one state carrying an error code.
 */
package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IFamilyMemberView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean);

    void notifyLoadUserShareInfoFailed(String errorCode);

    void notifyRemoveMemberState(String errorCode);

    void notifyGetAccountSuccess(String account);

    void notifyGetAccountFailed(String errorCode);
}
