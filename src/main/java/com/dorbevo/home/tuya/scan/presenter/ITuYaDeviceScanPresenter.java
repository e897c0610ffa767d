/*
 * Presenter contract for starting and stopping a device pairing search and its countdown timer.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ITuYaDeviceScanPresenter extends IBasePresenter {


    /**
     * The search and the timer are separate, so callers start and stop each one on its own.
     */
    void startDeviceSearch(int mode, String ssid, String psd, String token, int devType, String uuid, String address, String mac);

    void startTimer(int seconds);

    void stopDeviceSearch();

    void stopTimer();
}
