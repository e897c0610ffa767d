/*
 * Reads the phone's current Wi-Fi SSID and Wi-Fi connection state and hands each result to the
 * view on the Android main thread. Both methods use the same RxJava shape: the NetworkUtil lookup
 * runs on the calling thread while just() is being built, and only the emission is subscribed on
 * the io scheduler. Errors are turned into a fallback value for the view instead of being
 * rethrown.
 */
package com.braderix.yrxipc.paring.presenter;

import com.mivizo.logger.YRLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.paring.view.IDoorbellApView;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoorbellApPresenterImpl implements IDoorbellApPresenter {

    private IDoorbellApView mView;

    public DoorbellApPresenterImpl(IDoorbellApView view) {
        mView = view;
    }

    @Override
    public void getSSID() {
        // The SSID is read at this point, before subscription, so a slow lookup blocks the caller
        // rather than the io thread.
        Observable.just(NetworkUtil.getWifiSsid(YRXIPCManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YRLog.INSTANCE.d("TAG", "-->> DoorbellApPresenterImpl getSSID onError ");
                        // On error the view gets ERROR with an empty SSID, never null.
                        if (mView != null) {
                            mView.onGetSSID("ERROR", "");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        YRLog.INSTANCE.d("TAG", "-->> DoorbellApPresenterImpl getSSID ssid " + s);
                        if (mView != null) {
                            // The SSID is passed on exactly as NetworkUtil returned it.
                            mView.onGetSSID("SUCCESS", s);
                        }
                    }
                });
    }

    @Override
    public void isConnectWifi() {
        // The connection state is evaluated eagerly here, on the calling thread, in the same way
        // as in getSSID.
        Observable.just(NetworkUtil.isWifiConnected(YRXIPCManager.INSTANCE.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YRLog.INSTANCE.d("TAG", "-->> debug DoorbellApPresenterImpl isConnectWifi onError ");
                        if (mView != null) {
                            // An error is reported as not connected, so the view has only a true
                            // or false state to handle.
                            mView.onIsWifiConnected(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean isConnected) {
                        YRLog.INSTANCE.d("TAG", "-->> DoorbellApPresenterImpl isConnectWifi " + isConnected);
                        if (mView != null) {
                            mView.onIsWifiConnected(isConnected);
                        }
                    }
                });
    }

}
