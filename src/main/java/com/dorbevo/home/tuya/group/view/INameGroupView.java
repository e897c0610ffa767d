/*
 * Receiver for NameGroupPresenterImpl, which sends "SUCCESS" or the error message for both
 * creating and renaming.
 */
package com.dorbevo.home.tuya.group.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface INameGroupView extends IBaseView {
    void notifyNameGroupState(String state);

    void showLoadingDialog();

    void hideLoadingDialog();
}
