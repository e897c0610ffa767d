/*
 * Presenter contract for giving a scanned device a new name.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IThingDeviceNamePresenter extends IBasePresenter {

    void nameDevice(String name);
}
