/*
 * Presenter contract for loading the details of one home by its id.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IControlCenterPresenter extends IBasePresenter {
    void getHomeDetail(long homeId);
}
