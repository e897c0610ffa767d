/*
 * Presenter contract for two independent countdowns, a short refresh one and a longer scan one,
 * each with its own start and stop.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ITuyaBluetoothDevicePresenter extends IBasePresenter {

    void startRefreshCountDown();

    void startScanCountDown();

    void stopRefreshScanCountDown();

    void stopScanCountDown();
}
