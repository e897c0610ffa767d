/*
 * Declares what the landscape live view's presenter offers: device alarm and speaker commands
 * answered through listener callbacks, a start and stop pair for the low-power camera play timer,
 * and detachView to release the view.
 */
package com.braderix.yrxmultilive.ui.presenter;

import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDorbevoLandscapeLivePlayerPresenter extends IBasePresenter {
    void detachView();

    void getDeviceAlarmAudio(String deviceId, OnSwitchStateListener listener);

    void camStartAlarm(String deviceId, OnActionResultListener listener);

    void camStopAlarm(String deviceId, OnActionResultListener listener);

    void setDeviceAlarmAudio(String deviceId, boolean isOpen, int type, int dur, int times, OnActionResultListener listener);

    void startLpCameraPlayTask(String deviceId, int lpCameraPlayType);

    void stopLpCameraPlayTask();
}
