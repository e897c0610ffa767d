/*
 * Callbacks for a rename screen: rename result string and loading dialog control.
 */
package com.dorbevo.home.tuya.plug.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IRenameDeviceView extends IBaseView {
    void notifyRenameDeviceState(String state);
    void showLoadingDialog();
    void hideLoadingDialog();
}
