/*
 * Declares member-access callbacks: share info arrives as a bean or an error code, device removal
 * as an error-code state, and share-user removal as a notice with no arguments.
 */
package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IMemberAccessView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean);

    void notifyLoadUserShareInfoFailed(String errorCode);

    void notifyRemoveDeviceState(String errorCode);

    void notifyRemoveShareUser();
}
