/*
 * Callbacks for renaming a lamp: the result as a state string, plus loading-dialog control.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface ILampRenameView extends IBaseView {
    void notifyRenameDeviceState(String state);
    void showLoadingDialog();
    void hideLoadingDialog();
}
