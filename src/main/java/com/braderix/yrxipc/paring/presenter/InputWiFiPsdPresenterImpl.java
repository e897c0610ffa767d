/*
 * Reads the current Wi-Fi SSID and whether Wi-Fi is connected, using the application context from
 * YRXIPCManager, and delivers each result to the view on the main thread as a status string or a
 * boolean. Nothing is held between calls, so destroy has nothing to release.
 */
package com.braderix.yrxipc.paring.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.paring.view.IInputWiFiPsdView;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputWiFiPsdPresenterImpl implements IInputWiFiPsdPresenter {

    /**
     * Public and never cleared in this class; the callbacks copy it to a local before the null
     * check.
     */
    public IInputWiFiPsdView mView;

    public InputWiFiPsdPresenterImpl(IInputWiFiPsdView inputWiFiPsdView) {
        mView = inputWiFiPsdView;
    }

    @Override
    public void getSSID() {
        // Observable.just takes an already computed value, so the SSID is read on the calling
        // thread; the io scheduler only changes where the emission starts.
        Observable.just(NetworkUtil.getWifiSsid(YRXIPCManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        DorbevoLog.d("-->> debug InputWiFiPsdPresenterImpl getSSID onCompleted ");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DorbevoLog.d("-->> debug InputWiFiPsdPresenterImpl getSSID onError " + throwable.getLocalizedMessage());
                        // On error the view gets ERROR with an empty SSID rather than null.
                        IInputWiFiPsdView inputWiFiPsdView = mView;
                        if (null != inputWiFiPsdView) {
                            inputWiFiPsdView.onGetSSID("ERROR", "");
                        }
                    }

                    @Override
                    public void onNext(String ssid) {
                        DorbevoLog.d("-->> debug InputWiFiPsdPresenterImpl getSSID onNext " + ssid);
                        IInputWiFiPsdView inputWiFiPsdView = mView;
                        if (null != inputWiFiPsdView) {
                            inputWiFiPsdView.onGetSSID("SUCCESS", ssid);
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void isConnectWifi() {
        // As in getSSID, the connection check runs when just is called; the schedulers only move
        // delivery to the main thread.
        Observable.just(NetworkUtil.isWifiConnected(YRXIPCManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        IInputWiFiPsdView inputWiFiPsdView = mView;
                        if (null != inputWiFiPsdView) {
                            // An error is reported to the view as not connected.
                            inputWiFiPsdView.onIsWifiConnected(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean isInternet) {
                        DorbevoLog.d("-->> debug InputWiFiPsdPresenterImpl isConnectWifi " + isInternet);
                        IInputWiFiPsdView inputWiFiPsdView = mView;
                        if (null != inputWiFiPsdView) {
                            inputWiFiPsdView.onIsWifiConnected(isInternet);
                        }
                    }
                });
    }
}
