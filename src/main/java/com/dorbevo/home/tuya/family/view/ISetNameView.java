/*
 * Declares one name-setting result callback, reported as an error code, plus toggles for the
 * loading dialog.
 */
package com.dorbevo.home.tuya.family.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ISetNameView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifySetNameResult(String errorCode);
}
