/*
 * Declares a power-strip presenter that loads device data and switch names, refreshes on updates,
 * releases resources, and sets switch states.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IPowerStripPresenter extends IBasePresenter {

    void loadDeviceBean(String devId);
    void loadSwitchName(String devId);
    void onDevInfoUpdate(String devId);
    void release();
    void switchChanged(String dpId, boolean isOpen);

}
