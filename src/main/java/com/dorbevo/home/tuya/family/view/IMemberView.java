package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

/**
 * A guest the home shares devices with: account, nickname, shared devices and removal.
 */
public interface IMemberView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifyGetAccountSuccess(String account);

    void notifyGetAccountFailed(String errorCode);

    void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean);

    void notifyLoadUserShareInfoFailed(String errorCode);

    void notifyRemoveUserShareState(String errorCode);
}
