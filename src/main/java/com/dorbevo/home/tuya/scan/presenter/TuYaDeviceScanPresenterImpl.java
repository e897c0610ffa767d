/*
 * Drives device pairing in one of three modes and runs a one-second countdown beside it.
 * startDeviceSearch checks the SSID and selected home and fetches a fresh activation token for
 * every mode except AP. setDeviceToken then starts either the scan model (EC and AP) or the SDK
 * multi-mode activator (Bluetooth). Results from each listener go to dealActiveSuccess or
 * dealActiveError, and both stop the model and any Bluetooth activator. The countdown is a
 * self-reposting Runnable on mTimerHandler that stops the search when it runs out;
 * startDeviceSearch does not start it, so callers must call startTimer themselves.
 */
package com.dorbevo.home.tuya.scan.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.model.IThingDeviceScanModel;
import com.dorbevo.home.tuya.scan.model.TuyaDeviceScanModelImpl;
import com.dorbevo.home.tuya.scan.view.IThingDeviceScanView;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.lang.ref.WeakReference;

public class TuYaDeviceScanPresenterImpl implements ITuYaDeviceScanPresenter {
    private IThingDeviceScanModel mScanDeviceModel;
    private IThingDeviceScanView mScanDeviceView;
    /**
     * Handler() with no Looper argument binds to the looper of the thread constructing this
     * presenter. Construction must therefore happen on a looper thread such as the main thread,
     * and every countdown tick runs on that thread.
     */
    private TimerHandler mTimerHandler = new TimerHandler(this);
    /**
     * Seconds still to show; it drops by one per tick and reaches -1 on the final tick.
     */
    private int mSeconds;
    private Runnable mTimerRunnable = new Runnable() {
        public void run() {
            // Post-decrement: the view gets the current value, then mSeconds drops. From
            // startTimer(3) the view sees 3, 2, 1, 0 about a second apart. On the tick that showed
            // 0, mSeconds becomes -1, so the search stops and timerFinish follows.
            mScanDeviceView.updateTimer(mSeconds--);
            if (mSeconds < 0) {
                stopDeviceSearch();
                mScanDeviceView.timerFinish();
                // Drops any other queued copy, so no tick follows timerFinish.
                mTimerHandler.removeCallbacks(mTimerRunnable);
            } else {
                // Reposting from inside run keeps the chain going one tick at a time; removing the
                // pending tick ends it.
                mTimerHandler.postDelayed(mTimerRunnable, 1000L);
            }

        }
    };
    /**
     * uuid of the last Bluetooth pairing. It is set only in setDeviceToken's Bluetooth branch and
     * never cleared, so every later stopSearch calls stopActivator with it.
     */
    private String mBlueUid;

    /**
     * Holds the presenter only weakly, but handleMessage adds nothing. The countdown uses post and
     * postDelayed, which run the Runnable directly rather than through handleMessage.
     */
    public static class TimerHandler extends Handler {
        WeakReference<TuYaDeviceScanPresenterImpl> weakReference;

        public TimerHandler(TuYaDeviceScanPresenterImpl presenter) {
            weakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public TuYaDeviceScanPresenterImpl(IThingDeviceScanView view) {
        mScanDeviceView = view;
        // Each presenter creates its own scan model, which the EC and AP branches configure and
        // start.
        mScanDeviceModel = new TuyaDeviceScanModelImpl();
    }

    /**
     * Stops the model and any Bluetooth activator before telling the view about the paired device.
     */
    private void dealActiveSuccess(DeviceBean deviceBean){
        stopSearch();
        if(mScanDeviceView!=null){
            mScanDeviceView.onDeviceSearchSuccess(deviceBean);
        }
    }
    private void dealActiveError(int mode, String errorCode, String errorMsg) {
        switch (errorCode) {
            case "1004":
                break;
        }
        // Every error code ends here in stopSearch, which also stops a Bluetooth activator if one
        // was started. This path does not call the view.
        stopSearch();
    }

    // mode: 1 = AP, 2 = EC, 3 = Bluetooth
    private void setDeviceToken(int mode, String ssid, String psd, String token, int devType, String uuid, String address, String mac) {
        // With an empty or null token no pairing starts and no callback reaches the view.
        if (!TextUtils.isEmpty(token)) {
            if (mode == YRTuyaScanConstant.EC_MODE) {
                DorbevoLog.debug("-->> debug EC_MODE begin ");
                // EC and AP both configure the model with settings and listener first and call
                // startSearch afterwards, so the listener is in place before start runs.
                mScanDeviceModel.setEC(ssid, psd, token, new IThingSmartActivatorListener() {
                    public void onError(String errorCode, String errorMsg) {
                        DorbevoLog.debug("-->> debug EC_MODE onError errorCode "+errorCode+" errorMsg "+errorMsg);
                        dealActiveError(YRTuyaScanConstant.EC_MODE, errorCode, errorMsg);
                    }

                    public void onActiveSuccess(DeviceBean deviceBean) {
                        DorbevoLog.debug("-->> debug EC_MODE onActiveSuccess ");
                        dealActiveSuccess(deviceBean);
                    }

                    public void onStep(String step, Object data) {
                        DorbevoLog.error("-->> debug EC_MODE onStep  step "+step+" o "+data);
                    }
                });
                startSearch();
            } else if (mode == YRTuyaScanConstant.AP_MODE) {
                DorbevoLog.debug("-->> debug AP_MODE setAP  ssid "+ssid+" token ***");
                mScanDeviceModel.setAP(ssid, psd, token, new IThingSmartActivatorListener() {
                    public void onError(String errorCode, String errorMsg) {
                        DorbevoLog.debug("-->> debug AP_MODE onError  errorCode "+errorCode+" errorMsg "+errorMsg);
                        dealActiveError(YRTuyaScanConstant.AP_MODE, errorCode, errorMsg);
                    }

                    public void onActiveSuccess(DeviceBean deviceBean) {
                        DorbevoLog.debug("-->> debug AP_MODE onActiveSuccess ");
                        dealActiveSuccess(deviceBean);

                    }

                    public void onStep(String step, Object data) {
                        DorbevoLog.debug("-->> debug AP_MODE onStep step "+step+"  o "+data);
                    }
                });
                startSearch();
            } else if (mode == YRTuyaScanConstant.BLUE_TOOTH_MODE) {
                DorbevoLog.debug("-->> debug BLUE_TOOTH_MODE begin ");
                // Bluetooth bypasses the scan model and hands every parameter, plus the selected
                // home id, to the SDK multi-mode activator.
                MultiModeActivatorBean bean = new MultiModeActivatorBean();
                bean.deviceType = devType;
                bean.uuid = uuid;
                // Kept so that a later stopBleConfig can call stopActivator with the same uuid.
                mBlueUid=uuid;
                bean.address = address;
                bean.mac = mac;
                bean.ssid = ssid;
                bean.pwd = psd;
                bean.token = token;
                bean.homeId = TyHomeManager.INSTANCE.getSelectedHomeId();
                // 100 * 1000L = 100000 ms, a 100-second timeout; the L makes the product a long.
                bean.timeout = 100 * 1000L;
                // This branch does not call startSearch; only the multi-mode activator is started.
                ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, new IMultiModeActivatorListener() {
                    @Override public void onSuccess(DeviceBean deviceBean) {
                        DorbevoLog.error("-->> debug startActivator()  blue_MODE onSuccess ");

                        dealActiveSuccess(deviceBean);
                        DorbevoLog.error("onSuccess(DeviceBean deviceBean)="+deviceBean.toString());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object handle) {
                        DorbevoLog.error("-->> debug startActivator() blue_MODE onError errorCode "+errorCode+" errorMsg "+errorMsg);

                        // The int code is turned into a String so that all three modes share
                        // dealActiveError.
                        dealActiveError(YRTuyaScanConstant.BLUE_TOOTH_MODE, errorCode+"", errorMsg);


                    }
                });
            }
        }
    }

    public void startDeviceSearch(int mode, String ssid, String psd, String token, int devType, String uuid, String address, String mac) {
        // The Bluetooth branch later reads the selected home a second time for bean.homeId.
        long homeId = TyHomeManager.INSTANCE.getSelectedHomeId();
        DorbevoLog.debug("--> debug startDeviceSearch mode "+mode+" ssid "+ssid+" token *** homeId "+homeId);
        // An SSID and a selected home other than TyHomeManager.defaultHomeId are both required.
        // Otherwise the call returns silently, with no token request and no view callback.
        if (!TextUtils.isEmpty(ssid) && homeId != TyHomeManager.defaultHomeId) {
            // Every mode other than AP ignores the token argument and requests a fresh one for the
            // selected home. The other arguments are captured by the callback and used when it
            // fires.
            if (mode != YRTuyaScanConstant.AP_MODE) {
                DorbevoLog.debug("-->> debug startDeviceSearch mode "+mode+" ssid "+ssid+" token *** homeId "+homeId);

                ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, new IThingActivatorGetToken() {
                    public void onSuccess(String activatorToken) {
                        DorbevoLog.debug("-->> debug EC setDeviceToken ssid "+ssid+"  deviceToken ***");
                        setDeviceToken(mode, ssid, psd, activatorToken, devType, uuid, address, mac);
                    }

                    // A token failure is only logged: no search starts and the view is not told.
                    public void onFailure(String errorCode, String errorMsg) {
                        DorbevoLog.debug("-->> debug EC setDeviceToken ssid "+ssid+"  getActivatorToken onFailure s "+errorCode+" s1 "+errorMsg);
                    }
                });
            } else {
                DorbevoLog.debug("-->> debug startDeviceSearch mode "+mode+" ssid "+ssid+" token ***   setDeviceToken ");
                // AP mode uses the caller's token as given.
                setDeviceToken(mode, ssid, psd, token, devType, uuid, address, mac);
            }

        }
    }

    /**
     * removeCallbacks clears any pending tick from an earlier countdown before the first tick is
     * posted, so a restart never leaves two chains running. post queues the first tick without
     * delay, so it shows the full seconds value.
     */
    public void startTimer(int seconds) {
        mSeconds = seconds;
        mTimerHandler.removeCallbacks(mTimerRunnable);
        mTimerHandler.post(mTimerRunnable);
    }

    private void startSearch() {
        mScanDeviceModel.start();
    }

    private void stopSearch() {
        // Stopping the Bluetooth activator and then cancelling the model covers both kinds of
        // pairing, whichever mode ran.
        stopBleConfig();
        mScanDeviceModel.cancel();
    }
    private void stopBleConfig(){
        if (!TextUtils.isEmpty(mBlueUid)) {
            ThingHomeSdk.getActivator().newMultiModeActivator().stopActivator(mBlueUid);

        }
    }

    /**
     * Does not stop the countdown, so callers also need stopTimer.
     */
    public void stopDeviceSearch() {
        stopSearch();
    }

    /**
     * Removes the pending tick, so the countdown stops without calling timerFinish and the search
     * keeps running.
     */
    public void stopTimer() {
        mTimerHandler.removeCallbacks(mTimerRunnable);
    }
}
