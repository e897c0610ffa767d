/*
 * Forwards alarm and speaker commands for a device to the DeviceCmdService singleton, and runs a
 * 60-second timer that tells the attached view when a low-power camera play period is over. Each
 * command wraps the caller's listener in one that logs the result code and passes it on only when
 * the caller's listener is non-null. The pending timer lives in mLpCameraPlayTask. Starting a
 * timer cancels any pending one, and detachView cancels it and drops the view.
 */
package com.braderix.yrxmultilive.ui.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AlarmSoundRequest;
import com.dorbevo.sdk.device.bean.SpeakerInfo;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetSpeakerInfoListener;
import com.braderix.appcore.base.AppCoreManager;
import com.braderix.yrxmultilive.delegate.IDorbevoLandScapeLiveView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DorbevoLandscapeLivePlayerPresenterImpl implements IDorbevoLandscapeLivePlayerPresenter {
    private IDorbevoLandScapeLiveView mView;
    /**
     * Subscription of the pending play timer; null when none has been started or after
     * stopLpCameraPlayTask cancelled it.
     */
    private Subscription mLpCameraPlayTask;
    /**
     * Delay in seconds passed to Observable.delay.
     */
    public static final int LP_CAMERA_PLAY_LIMIT_TIME = 60;

    public DorbevoLandscapeLivePlayerPresenterImpl(IDorbevoLandScapeLiveView view) {
        mView = view;
    }

    @Override
    public void setDeviceAlarmAudio(String deviceId, boolean isOpen, int type, int dur, int times, final OnActionResultListener listener) {
        // isOpen becomes 1 or 0 in the request; type, dur and times are copied through unchanged.
        AlarmSoundRequest request = new AlarmSoundRequest();
        request.open = isOpen ? 1 : 0;
        request.type = type;
        request.dur = dur;
        request.times = times;

        getDeviceCmdService().setAlarmSound(deviceId, request, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.d("-->> LivePlayerPresenter setDeviceAlarmAudio code=" + code);
                if (listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    @Override
    public void startLpCameraPlayTask(String deviceId, int lpCameraPlayType) {
        // Cancelling first keeps at most one timer pending, so a second call restarts the wait: a
        // start at 0 s and another at 30 s give one callback, at 90 s.
        stopLpCameraPlayTask();

        // Notifies the view once the low-power camera play time limit has elapsed
        mLpCameraPlayTask = Observable.just(deviceId)
                .delay(LP_CAMERA_PLAY_LIMIT_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Reports a failed timer with status ERROR, using the captured deviceId
                    // because no value arrived.
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            mView.onLpCameraPlayFinish("ERROR", deviceId, lpCameraPlayType);
                        }
                    }

                    // Runs on the main thread after the 60-second delay. s is the deviceId passed
                    // to just, and the null check skips the call once detachView has cleared
                    // mView.
                    @Override
                    public void onNext(String s) {
                        if (null != mView) {
                            mView.onLpCameraPlayFinish("SUCCESS", s, lpCameraPlayType);
                        }
                    }
                });
    }

    @Override
    public void stopLpCameraPlayTask() {
        // Only a subscription that is still live is cancelled and cleared; one that has already
        // finished stays referenced until the next start replaces it.
        if (null != mLpCameraPlayTask && !mLpCameraPlayTask.isUnsubscribed()) {
            mLpCameraPlayTask.unsubscribe();
            mLpCameraPlayTask = null;
        }
    }

    private DeviceCmdService getDeviceCmdService() {
        // Calls getInstance afresh for each command, using the application context from
        // AppCoreManager.
        return DeviceCmdService.getInstance(AppCoreManager.Companion.getContext());
    }

    @Override
    public void camStartAlarm(String deviceId, final OnActionResultListener listener) {
        getDeviceCmdService().camStartAlarm(deviceId, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.d("-->>  camStartAlarm code=" + code + " deviceId=" + deviceId);
                if (listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    @Override
    public void camStopAlarm(String deviceId, final OnActionResultListener listener) {
        getDeviceCmdService().camStopAlarm(deviceId, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.d("-->> DoorbellLivePlayerPresenterImpl camStopAlarm code=" + code + " deviceId=" + deviceId);
                if (listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // The timer is stopped before mView is cleared, so no pending delay can report to the view
        // after detach.
        stopLpCameraPlayTask();
        mView = null;
    }

    @Override
    public void getDeviceAlarmAudio(String deviceId, final OnSwitchStateListener listener) {
        getDeviceCmdService().getSpeakerInfo(deviceId, new OnGetSpeakerInfoListener() {
            @Override
            public void onSpeakerInfo(int code, SpeakerInfo info) {
                DorbevoLog.d("-->> LivePlayerPresenter getSpeakerInfo code " + code);
                // Success needs code 0 and non-null info. Any other case, including code 0 with
                // null info, reports -1 and false.
                if (code == 0 && info != null && listener != null) {
                    DorbevoLog.d("-->> LivePlayerPresenter onSpeakerInfo code=" + code + " alarmAble=" + info.alarmSoundOpen + " talkAble=" + info.talkSoundOpen);
                    // The reported value is true only when both sounds are off: alarmSoundOpen
                    // false with talkSoundOpen true gives false.
                    listener.onStateInfo(0, !info.alarmSoundOpen && !info.talkSoundOpen);
                } else {
                    if (listener != null) {
                        listener.onStateInfo(-1, false);
                    }
                }
            }
        });
    }
}
