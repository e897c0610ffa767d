/*
 * Declares sharing callbacks: a shared-device state with an error code, and a share added by
 * member id that reports that id or an error code.
 */
package com.dorbevo.home.tuya.family.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ISelectShareDeviceView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifySharedDeviceState(String errorCode);

    void addShareWithMemberIdSucccess(String memberId);

    void addShareWithMemberIdFail(String errorCode);
}
