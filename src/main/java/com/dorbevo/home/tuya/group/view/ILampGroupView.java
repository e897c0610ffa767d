/*
 * Receives updated group data and loading toggles. notifyChangeWorkModeState reports the requested
 * mode together with its outcome string.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampGroupView extends IBaseView {
    void notifyOnGroupInfoUpdate(GroupBean groupBean);

    void showLoadingDialog();

    void hideLoadingDialog();

    void notifyChangeWorkModeState(String mode, String state);
}
