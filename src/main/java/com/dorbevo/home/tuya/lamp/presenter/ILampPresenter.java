/*
 * Declares a lamp presenter that loads device info, switches the work mode and releases its
 * resources.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampPresenter extends IBasePresenter {

    void loadDeviceInfo(String devId);
    void release();
    void changeWorkMode(String mode);
}
