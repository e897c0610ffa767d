/*
 * Declares a white-light lamp presenter that loads device info, sets brightness, switches power,
 * fetches the latest timer task and releases its resources.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampWhitePresenter extends IBasePresenter {

    void loadDeviceInfo(String devId);

    void release();

    void controlLamp(String id, int brightness);

    void toggleLamp(String id, boolean enabled);

    void getTimerWithLastTask(String devId, String groupId);
}
