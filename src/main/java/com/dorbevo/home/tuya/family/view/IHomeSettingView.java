/*
 * Declares home-setting callbacks: update, removal and refresh each report a single state with an
 * error code.
 */
package com.dorbevo.home.tuya.family.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IHomeSettingView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifyUpdateHomeState(String errorCode);

    void notifyRemoveHomeState(String errorCode);

    void notifyRefreshHomeState(String errorCode);
}
