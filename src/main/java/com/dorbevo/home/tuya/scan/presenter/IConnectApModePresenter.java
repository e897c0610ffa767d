/*
 * Presenter contract for the AP-mode screen, with one call that fetches an activation token.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IConnectApModePresenter extends IBasePresenter {
    void getToken();
}
