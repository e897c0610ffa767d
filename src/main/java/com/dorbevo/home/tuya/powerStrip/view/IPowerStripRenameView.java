/*
 * Rename screen callbacks: loading-dialog toggles plus the rename result as one error-code string.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface IPowerStripRenameView extends IBaseView {
    void showLoadingDialog();
    void hideLoadingDialog();
    void notifyRenameDeviceState(String errorCode);
}
