/*
 * Runs each network query on the IO scheduler and delivers the result on the main thread to the
 * view held until destroy. Each call is independent, and the view is checked for null at delivery,
 * so results that arrive after destroy are dropped.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.network.NetworkUtil;
import com.dorbevo.home.tuya.scan.view.IInputWiFiPsdView;
import com.braderix.yrxtuya.YRXTuyaManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports the phone's current Wi-Fi SSID ("SUCCESS" with the SSID, "ERROR" with "") and whether
 * Wi-Fi is connected, on the main thread.
 */
public class InputWiFiPsdPresenterImpl implements IInputWiFiPsdPresenter {
    private IInputWiFiPsdView mView;

    public InputWiFiPsdPresenterImpl(IInputWiFiPsdView view) {
        mView = view;
    }

    @Override
    public void getSSID() {
        // Any exception from the lookup becomes "ERROR" with an empty SSID instead of reaching the
        // caller.
        Observable.fromCallable(() -> NetworkUtil.getWifiSsid(YRXTuyaManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ssid -> {
                    if (mView != null) mView.onGetSSID("SUCCESS", ssid);
                }, throwable -> {
                    if (mView != null) mView.onGetSSID("ERROR", "");
                });
    }

    @Override
    public void isConnectWifi() {
        Observable.fromCallable(() -> NetworkUtil.isWifiConnected(YRXTuyaManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (mView != null) mView.onIsWifiConnected(connected);
                }, throwable -> {
                    // A failed check is reported as not connected, so a failure still gives the
                    // view one answer.
                    if (mView != null) mView.onIsWifiConnected(false);
                });
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
