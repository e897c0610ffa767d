/*
 * Runs a Bluetooth LE discovery session and reports the devices it finds to up to two listeners.
 * startLeScan clears earlier results, then starts the SDK scan and a one-second countdown. Each
 * scanned device is looked up by product id, wrapped with its product info, stored in the shared
 * list and announced: the first through onFirstScanSuccess, later ones through
 * onStartLeScanSuccess. When the countdown reaches TUYA_BLE_SCAN_TIME_OUT ticks, stopLeScan ends
 * both the countdown and the scan, and the listeners get onScanTimeOut. All state lives in the
 * lazily created singleton, so every caller shares the list and the listeners.
 */
package com.dorbevo.home.tuya.scan.bluetooth;

import android.widget.Toast;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.sdk.api.IBleActivatorListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.BleActivatorBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TuYaBlueToothScanHelper {
    /**
     * Passed to the SDK scan setting in milliseconds (60 000). The countdown instead uses
     * TUYA_BLE_SCAN_TIME_OUT, counted in one-second ticks.
     */
    public static int TUYA_BLE_CONFIG_TIME_OUT = 60 * 1000;
    //Timeout 60 seconds
    public static int TUYA_BLE_SCAN_TIME_OUT = 60;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile TuYaBlueToothScanHelper instance;


    /**
     * Two listener slots that get the same events in the same order. Either may be null, and null
     * slots are skipped.
     */
    private AddTuYaBleListener mAddTuYaBleListener;

    private AddTuYaBleListener mHomeAddTuYaBleListener;


    private final String KEY_PEAT_FEEDER = "Pet Feeder";

    private final String KEY_NSP01 = "NSP01";
    private final String KEY_NSP01_PRO = "NSP01 Pro";

    private final String KEY_NSP11 = "NSP11";
    private final String KEY_NSP11_PRO = "NSP11 Pro";

    private final String KEY_NSP21 = "NSP21";
    private final String KEY_NSP21_PRO = "NSP21 Pro";


    /**
     * Handle of the running countdown. startCountDown replaces it, and stopCountDown unsubscribes
     * it.
     */
    private Subscription mCountDownSubscription;

    /**
     * Devices whose product lookup succeeded, in arrival order. clearData empties it.
     */
    private List<DeviceBleInfoBean> mScanDeviceBeanList = new ArrayList<>();


    /**
     * Marks whether the first device of this scan has been announced. clearData resets it to null,
     * so the next result counts as first again.
     */
    private DeviceBleInfoBean mFirstScanDeviceBean;

    private TuYaBlueToothScanHelper() {
    }

    /**
     * Query the product information of a scanned bluetooth device
     */
    private void getActivatorDeviceInfo(ScanDeviceBean scanDeviceBean) {
        // Returns without a lookup or callback when the SDK hands over no device.
        if (scanDeviceBean == null) {
            return;
        }
        /**
         * Query the device image according to productId
         */
        ThingHomeSdk.getActivatorInstance().getActivatorDeviceInfo(scanDeviceBean.getProductId(), scanDeviceBean.getUuid(), scanDeviceBean.getMac(), new IThingDataCallback<ConfigProductInfoBean>() {
            @Override
            public void onSuccess(ConfigProductInfoBean configProductInfoBean) {
                DorbevoLog.debug("-->> debug TuYaHomeSdk.getActivatorDeviceInfo onSuccess = " + configProductInfoBean.getName() + ",icon = " + configProductInfoBean.getIcon());

                DeviceBleInfoBean ble = new DeviceBleInfoBean(scanDeviceBean, configProductInfoBean);
                // The device is stored before listeners hear about it, so getScanDeviceList
                // already includes it inside their callbacks.
                addData(ble);
                //There may be multiple scan data, but one is returned at the first time
                if(mFirstScanDeviceBean == null){
                    mFirstScanDeviceBean = ble;
                    if(mAddTuYaBleListener!=null){
                        mAddTuYaBleListener.onFirstScanSuccess(ble);
                    }
                    if(mHomeAddTuYaBleListener!=null){
                        mHomeAddTuYaBleListener.onFirstScanSuccess(ble);
                    }
                }else {
                    // Every device after the first is reported through onStartLeScanSuccess
                    // instead.
                    if(mAddTuYaBleListener!=null){
                        mAddTuYaBleListener.onStartLeScanSuccess(ble);
                    }
                    if(mHomeAddTuYaBleListener!=null){
                        mHomeAddTuYaBleListener.onStartLeScanSuccess(ble);
                    }
                }


            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // When the lookup fails, the device is only logged. It is not added to the list
                // and no listener is told.
                DorbevoLog.error("-->> debug TuYaHomeSdk.getActivatorDeviceInfo onError = " + errorCode + ",errorMessage =" + errorMsg);

            }

        });
    }

    public static TuYaBlueToothScanHelper getInstance() {
        // Double-checked locking: the lock is only taken while instance is still null, and the
        // second check inside stops two threads from each creating one.
        if (instance == null) {
            synchronized (TuYaBlueToothScanHelper.class) {
                if (instance == null) {
                    instance = new TuYaBlueToothScanHelper();
                }
            }
        }
        return instance;
    }

    private void startActivator(ScanDeviceBean scanDeviceBean) {
        // Builds the activation request from the scanned device's address, type, uuid and product
        // id, and pairs it into the currently selected home.
        BleActivatorBean bleActivatorBean = new BleActivatorBean();
        bleActivatorBean.homeId = TyHomeManager.INSTANCE.getSelectedHomeId();
        bleActivatorBean.address = scanDeviceBean.getAddress();
        bleActivatorBean.deviceType = scanDeviceBean.getDeviceType();
        bleActivatorBean.uuid = scanDeviceBean.getUuid();
        bleActivatorBean.productId = scanDeviceBean.getProductId();
        ThingHomeSdk.getActivator().newBleActivator().startActivator(bleActivatorBean, new IBleActivatorListener() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startActivator().onSuccess()" + deviceBean.toString());

            }

            @Override
            public void onFailure(int code, String msg, Object handler) {
                // On failure the SDK message is shown as a short toast on the application context
                // and logged.
                Toast.makeText(YRXTuyaManager.INSTANCE.getApplication(), msg, Toast.LENGTH_SHORT).show();
                DorbevoLog.error("-->> debug TuYaHomeSdk.getBleOperator().startActivator---" + msg);

            }
        });
    }

    public void addData(DeviceBleInfoBean ble) {
        // Appends without checking for duplicates, so a device the SDK reports twice is listed
        // twice.
        if(mScanDeviceBeanList != null){
            mScanDeviceBeanList.add(ble);
        }
    }

    public void clearData() {
        mFirstScanDeviceBean = null;
        if (mScanDeviceBeanList != null) {
            mScanDeviceBeanList.clear();
        }
    }

    public List<DeviceBleInfoBean> getScanDeviceList() {
        // Returns the helper's own list, not a copy. Changes a caller makes show up here, and a
        // later clearData empties what the caller holds.
        DorbevoLog.error("-->> getScanDeviceList " + mScanDeviceBeanList.size());
        return mScanDeviceBeanList;
    }

    /**
     * Start the scan timeout countdown
     */
    public void startCountDown() {
        // Cancels any countdown still running, so repeated calls never leave two timers firing.
        stopCountDown();
        // interval emits 0, 1, 2, … one per second, the first after one second. The tick value is
        // the number of whole seconds elapsed minus one.
        mCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long time) {
                        //End with an error once the timeout is exceeded
                        if (time > TUYA_BLE_SCAN_TIME_OUT) {
                            // A tick past TUYA_BLE_SCAN_TIME_OUT (61 or more) ends the stream with
                            // an error whose message is "end".
                            return Observable.error(new Throwable("end"));
                        }
                        return Observable.just(time);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debug("-->> debug startCountDown onError msg=" + e.getMessage());
                        // Only the "end" error triggers timeout handling. Any other error is just
                        // logged.
                        if ("end".equalsIgnoreCase(e.getMessage())) {
                            stopLeScan();
                            if(mAddTuYaBleListener!=null){
                                mAddTuYaBleListener.onScanTimeOut();
                            }
                            if(mHomeAddTuYaBleListener!=null){
                                mHomeAddTuYaBleListener.onScanTimeOut();
                            }
                        }
                    }

                    @Override
                    public void onNext(Long l) {
                        DorbevoLog.debug("-->> debug startCountDown onNext time=" + l);

                        // With TUYA_BLE_SCAN_TIME_OUT at 60, tick 60 arrives about 61 seconds
                        // after start. stopLeScan then unsubscribes this countdown before the
                        // listeners get onScanTimeOut.
                        if (l >= TUYA_BLE_SCAN_TIME_OUT) {
                            stopLeScan();
                            if(mAddTuYaBleListener!=null){
                                mAddTuYaBleListener.onScanTimeOut();
                            }
                            if(mHomeAddTuYaBleListener!=null){
                                mHomeAddTuYaBleListener.onScanTimeOut();
                            }
                        }

                    }
                });
    }

    public void startLeScan(){
        DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startLeScan ");
        // Drops results and the first-device marker from any earlier scan, so a new session starts
        // empty.
        clearData();
        // The SDK-side timeout is 60 000 ms, and only the single scan type is requested.
        LeScanSetting leScanSetting = new LeScanSetting.Builder().setTimeout(TUYA_BLE_CONFIG_TIME_OUT).addScanType(ScanType.SINGLE).build();
        ThingHomeSdk.getBleOperator().startLeScan(leScanSetting, new BleScanResponse() {
            @Override
            public void onResult(ScanDeviceBean scanDeviceBean) {
                // Each raw result goes on to a product lookup, and only devices whose lookup
                // succeeds reach the list and the listeners.
                DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startLeScan has = " + scanDeviceBean.toString());
                //Query device information according to productId
                getActivatorDeviceInfo(scanDeviceBean);
            }
        });
        // The countdown starts right after the scan request and limits how long the session runs
        // on this side.
        startCountDown();
    }

    public void stopCountDown(){
        // The guard makes repeated stops harmless, whether no countdown was ever started or it is
        // already unsubscribed.
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            mCountDownSubscription.unsubscribe();
        }
    }

    public void  stopLeScan(){
        DorbevoLog.debug("-->> debug stopLeScan ");
        // The countdown is stopped first, so it cannot fire a timeout for a scan that has already
        // ended.
        stopCountDown();
        ThingHomeSdk.getBleOperator().stopLeScan();
    }

    /**
     * Passing null detaches this slot. Later events then skip it.
     */
    public void setAddTuYaBleListener(AddTuYaBleListener addTuYaBleListener) {
        this.mAddTuYaBleListener = addTuYaBleListener;
    }


    /**
     * Second slot, notified right after the first for every event. Null detaches it.
     */
    public void setHomeAddTuYaBleListener(AddTuYaBleListener homeAddTuYaBleListener) {
        this.mHomeAddTuYaBleListener = homeAddTuYaBleListener;
    }

}
