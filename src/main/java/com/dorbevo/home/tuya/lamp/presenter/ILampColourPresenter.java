/*
 * Declares the presenter contract for a colour lamp screen: latest timer task lookup, device info
 * loading, colour and power commands, and release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampColourPresenter extends IBasePresenter {
    void getTimerWithLastTask(String devId, String groupId);

    void loadDeviceInfo(String devId);

    void release();

    void changeColor(String id, String rgbValue);

    void toggleLamp(String id, boolean enabled);
}
