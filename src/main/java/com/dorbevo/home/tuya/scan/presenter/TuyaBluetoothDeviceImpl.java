/*
 * Runs two independent one-second countdowns for the Bluetooth device screen, one of
 * REFRESH_SCAN_LIMIT_TIME and one of SCAN_LIMIT_TIME seconds. Each is an RxJava interval that
 * turns the first tick past its limit into an error with the message "end", which the observer
 * treats as the finish signal. Values and the finish call are delivered on the Android main
 * thread. Starting a countdown first cancels the earlier subscription of the same kind.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.view.ITuyaBluetoothDeviceView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuyaBluetoothDeviceImpl implements ITuyaBluetoothDevicePresenter {
    /**
     * The limits are the counts shown at the first tick, so each countdown reports limit+1 values
     * before finishing.
     */
    public static final int REFRESH_SCAN_LIMIT_TIME = 1;
    public static final int SCAN_LIMIT_TIME = 60;

    private ITuyaBluetoothDeviceView mView;
    private Subscription mCountDownSubscription;
    private Subscription mRefreshCountDownSubscription;

    public TuyaBluetoothDeviceImpl(ITuyaBluetoothDeviceView view) {
        mView = view;
    }

    @Override public void startRefreshCountDown() {
        stopRefreshScanCountDown();
        // Trace for limit 1: ticks 0 and 1 arrive after about 1 s and 2 s and show 1 and 0. Tick
        // 2, after about 3 s, exceeds the limit and becomes the "end" error, which calls
        // onRefreshTimerFinish.
        mRefreshCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .flatMap(tick -> {
                if (tick > REFRESH_SCAN_LIMIT_TIME) {
                    return Observable.<Long>error(new Throwable("end"));
                }
                return Observable.just(tick);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    DorbevoLog.debug("-->> TuyaBluetoothDeviceImpl startRefreshCountDown onError msg=" + e.getMessage());
                    // Only the "end" error counts as finishing; any other error is logged and the
                    // view hears nothing.
                    if ("end".equalsIgnoreCase(e.getMessage())) {
                        if (mView != null) {
                            mView.onRefreshTimerFinish();
                        }
                    }
                }

                @Override
                public void onNext(Long time) {
                    DorbevoLog.debug("-->> TuyaBluetoothDeviceImpl startRefreshCountDown onNext time=" + time);
                    if (mView != null) {
                        mView.onRefreshUpdateTimer((REFRESH_SCAN_LIMIT_TIME - time.intValue()) < 0 ? 0 : (REFRESH_SCAN_LIMIT_TIME - time.intValue()));
                    }
                }
            });
    }

    @Override public void startScanCountDown() {
        stopScanCountDown();
        mCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .flatMap(tick -> {
                // With the scan limit of 60, ticks 0 through 60 show 60 down to 0, and tick 61,
                // about 62 s after start, ends the countdown.
                if (tick > SCAN_LIMIT_TIME) {
                    return Observable.<Long>error(new Throwable("end"));
                }
                return Observable.just(tick);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    DorbevoLog.debug("-->> TuyaBluetoothDeviceImpl startCountDown onError msg=" + e.getMessage());
                    if ("end".equalsIgnoreCase(e.getMessage())) {
                        if (mView != null) {
                            mView.onTimerFinish();
                        }
                    }
                }

                @Override
                public void onNext(Long time) {
                    DorbevoLog.debug("-->> TuyaBluetoothDeviceImpl startCountDown onNext time=" + time);
                    if (mView != null) {
                        mView.onUpdateTimer((SCAN_LIMIT_TIME - time.intValue()) < 0 ? 0 : (SCAN_LIMIT_TIME - time.intValue()));
                    }
                }
            });
    }

    /**
     * Unsubscribing stops further ticks without calling onRefreshTimerFinish. A null or
     * already-ended subscription is left alone.
     */
    @Override public void stopRefreshScanCountDown() {
        if ((mRefreshCountDownSubscription != null)
            && !mRefreshCountDownSubscription.isUnsubscribed()) {
            mRefreshCountDownSubscription.unsubscribe();
        }
    }

    /**
     * Unsubscribing here likewise ends the scan countdown without calling onTimerFinish.
     */
    @Override public void stopScanCountDown() {
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            mCountDownSubscription.unsubscribe();
        }
    }
}
