/*
 * Runs a Bluetooth LE scan through ThingHomeSdk, looks up product info for each device found,
 * keeps the results in one shared list and reports them to two optional listeners, while a
 * one-second Rx countdown ends the scan on timeout. startLeScanAsy hands the work to a
 * single-thread executor, and startLeScan clears the earlier results, stops any running scan,
 * starts a new one and then starts the countdown. Each scan result goes through
 * getActivatorDeviceInfo. The first lookup that succeeds after a clear fires onFirstScanSuccess,
 * and later ones fire onStartLeScanSuccess. All state lives in this singleton and is shared by
 * every caller.
 */
package com.dorbevo.home.tuya.scan.bluetooth

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dylanc.longan.isMainThread
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean
import com.calverex.smart.sdk.api.IBleActivatorListener
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.BleActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.braderix.yrxtuya.YRXTuyaManager
import com.braderix.yrxtuya.helper.TyHomeManager
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object TuYaBlueToothScanHelper1 {

    private val KEY_PEAT_FEEDER = "Pet Feeder" //宠物喂食器
    private val KEY_NSP01 ="NSP01"
    private val KEY_NSP01_PRO = "NSP01 Pro"
    private val KEY_NSP11 = "NSP11"
    private val KEY_NSP11_PRO = "NSP11 Pro"
    private val KEY_NSP21 = "NSP21"
    private val KEY_NSP21_PRO = "NSP21 Pro"

    /**
     * Given in milliseconds to LeScanSetting.setTimeout, so the SDK scan has its own 60,000 ms
     * limit, separate from the countdown below.
     */
    var TUYA_BLE_CONFIG_TIME_OUT = 60 * 1000L;
    /**
     * Counted in one-second countdown ticks, compared with the interval index that starts at 0.
     */
    var TUYA_BLE_SCAN_TIME_OUT = 60;




    /**
     * 扫描到的设备列表
     */
    private val mScanDeviceBeanList = mutableListOf<DeviceBleInfoBean>()

    /**
     * Set by the first successful product lookup and reset by clearData; while it is null, the
     * next result is reported as the first one.
     */
    private var mFirstScanDeviceBean: DeviceBleInfoBean? = null //扫描到的第一个设备

    /**
     * Both listener slots get the same events in the same order, this one first.
     */
    private var mAddTuYaBleListener : AddTuYaBleListener? = null
    private var mHomeAddTuYaBleListener : AddTuYaBleListener? = null

    private var mCountDownSubscription: Subscription? = null

    /**
     * Appends without checking for an entry already in the list, so a device looked up twice
     * appears twice.
     */
    fun addData(data:DeviceBleInfoBean){
        mScanDeviceBeanList.add(data)
    }

    fun clearData(){
        mFirstScanDeviceBean = null
        mScanDeviceBeanList.clear()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var executorService = Executors.newSingleThreadExecutor()
    private val runnable = Runnable {
        executorService.execute(startLeScanRunnable)
    }


    private val startLeScanRunnable = Runnable {
        startLeScan()
    }

    /**
     * 开始扫描倒计时
     */
    fun startCountDown(){
        // Cancels any earlier countdown first, so that only one subscription can fire the timeout.
        stopCountDown()
        // interval emits 0, 1, 2 and so on each second. flatMap turns any index above
        // TUYA_BLE_SCAN_TIME_OUT into an error with the message "end".
        mCountDownSubscription =
            Observable.interval(1000, TimeUnit.MILLISECONDS).flatMap { time ->
                if (time > TUYA_BLE_SCAN_TIME_OUT) Observable.error(Throwable("end"))
                else Observable.just(time)

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<Long> {
                override fun onError(e: Throwable) {
                    DorbevoLog.debug("-->> debug startCountDown onError msg=${e.message}")
                    // Only the "end" error counts as a timeout; other errors are just logged.
                    if (("end").equals(e.message, true)){
                        stopLeScan()
                        mAddTuYaBleListener?.onScanTimeOut()
                        mHomeAddTuYaBleListener?.onScanTimeOut()
                    }
                }

                override fun onNext(time: Long) {
                    DorbevoLog.debug("-->> debug startCountDown onNext time=${time}")
                    // With 60, index 60 arrives about 61 seconds after start and stops the scan.
                    // stopLeScan also unsubscribes the countdown, so the error for index 61 is not
                    // reached.
                    if (time >= TUYA_BLE_SCAN_TIME_OUT){
                        stopLeScan()
                        mAddTuYaBleListener?.onScanTimeOut()
                        mHomeAddTuYaBleListener?.onScanTimeOut()
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * 停止扫描倒计时
     */
    fun stopCountDown(){
        // Unsubscribes only while still subscribed; the field keeps the finished subscription.
        mCountDownSubscription?.run {
            if (!isUnsubscribed){
                mCountDownSubscription?.unsubscribe()
            }
        }
    }


    /**
     * 开始扫描
     */
    private fun startLeScan() {
        DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startLeScan isMainThread:${isMainThread} ")
        // Clearing first resets mFirstScanDeviceBean, so the first device of the new scan is again
        // reported through onFirstScanSuccess.
        clearData()
        stopLeScan()
        val leScanSetting = LeScanSetting.Builder()
            .setTimeout(TUYA_BLE_CONFIG_TIME_OUT)
            .addScanType(ScanType.SINGLE)
            .build()
        // The SDK calls this block once for each scanned device.
        ThingHomeSdk.getBleOperator().startLeScan(leScanSetting) {
            DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startLeScan has = $it")

            getActivatorDeviceInfo(it)
        }
        // Starts after the SDK scan, so both the SDK timeout and this countdown run at the same
        // time.
        startCountDown()
    }

    /**
     * 扫描到的设备后续处理
     * @param mScanDeviceBean ScanDeviceBean?
     */
    private fun getActivatorDeviceInfo(mScanDeviceBean: ScanDeviceBean?) {
        // A null scan result is dropped with no callback.
        if (mScanDeviceBean == null) return
        //获取设备信息
            ThingHomeSdk.getActivatorInstance().getActivatorDeviceInfo(
                        mScanDeviceBean.productId, mScanDeviceBean.uuid, mScanDeviceBean.mac,
                        object : IThingDataCallback<ConfigProductInfoBean> {
                        override fun onSuccess(result: ConfigProductInfoBean) {
                            DorbevoLog.debug(
                                "-->> debug TuYaHomeSdk.getActivatorDeviceInfo onSuccess = " +
                                        "${result.name},icon = ${result.icon}"
                            )
                            // Pairs the raw scan data with the product info the server returned,
                            // which gives the entry that is stored and reported.
                            val mDeviceBleInfoBean = DeviceBleInfoBean(mScanDeviceBean, result)
                            addData(mDeviceBleInfoBean)
                            // Decides between the first-device callback and the later-device
                            // callback.
                            if (TuYaBlueToothScanHelper1.mFirstScanDeviceBean == null) {
                                TuYaBlueToothScanHelper1.mFirstScanDeviceBean = mDeviceBleInfoBean
                                TuYaBlueToothScanHelper1.mAddTuYaBleListener?.onFirstScanSuccess(mDeviceBleInfoBean)
                                TuYaBlueToothScanHelper1.mHomeAddTuYaBleListener?.onFirstScanSuccess(mDeviceBleInfoBean)
                            } else {
                                TuYaBlueToothScanHelper1.mAddTuYaBleListener?.onStartLeScanSuccess(mDeviceBleInfoBean)
                                TuYaBlueToothScanHelper1.mHomeAddTuYaBleListener?.onStartLeScanSuccess(mDeviceBleInfoBean)
                            }
                        }
                        // A failed lookup is only logged: the device is not added and no listener
                        // is told.
                        override fun onError(errorCode: String, errorMessage: String) {
                            DorbevoLog.error("-->> debug TuYaHomeSdk.getActivatorDeviceInfo onError = $errorCode,errorMessage =$errorMessage")
                        }
                    }
        )
    }

    /**
     * 开始激活设备
     * @param mScanDeviceBean
     */
    private fun startActivator(mScanDeviceBean: ScanDeviceBean) {

        //开始配网
        val bleActivatorBean = BleActivatorBean()
        bleActivatorBean.homeId = TyHomeManager.getSelectedHomeId()
        bleActivatorBean.address = mScanDeviceBean.address
        bleActivatorBean.deviceType = mScanDeviceBean.deviceType
        bleActivatorBean.uuid = mScanDeviceBean.uuid
        bleActivatorBean.productId = mScanDeviceBean.productId
        ThingHomeSdk.getActivator().newBleActivator()
            .startActivator(bleActivatorBean, object : IBleActivatorListener {
                // On success the new device is only logged.
                override fun onSuccess(deviceBean: DeviceBean) {
                    DorbevoLog.debug("-->> debug TuYaHomeSdk.getBleOperator().startActivator().onSuccess()" + deviceBean)
                }

                // On failure the SDK message is shown as a short toast on the application context.
                override fun onFailure(code: Int, msg: String, handle: Any) {
                    Toast.makeText(YRXTuyaManager.getApplication(), msg, Toast.LENGTH_SHORT).show()
                    DorbevoLog.error("-->> debug TuYaHomeSdk.getBleOperator().startActivator---$msg")
                }
            })
    }

    /**
     * 停止扫描
     */
    fun stopLeScan(){
        DorbevoLog.debug("-->> debug stopLeScan ")
        // Stops the countdown before the SDK scan, so a timeout cannot fire during or after a
        // manual stop.
        stopCountDown()
        ThingHomeSdk.getBleOperator().stopLeScan()
    }

    /**
     * 异步停止扫描
     */
    fun stopLeScanAsy() {
        // shutdownNow discards scan starts still queued; startLeScanAsy creates a new executor on
        // its next call.
        executorService.shutdownNow()
        stopLeScan()
    }

    /**
     * 获取扫描到的设备列表
     * @return List<DeviceBleInfoBean>?
     */
    fun getScanDeviceList() :List<DeviceBleInfoBean>? {
        DorbevoLog.error("-->> getScanDeviceList ${mScanDeviceBeanList.size}")
        // Returns the live list, not a copy, so a later clear or add is visible to the caller.
        return mScanDeviceBeanList
    }

    /**
     * 设置添加涂鸦蓝牙设备监听
     * @param mAddTuYaBleListener AddTuYaBleListener
     */
    fun setAddTuYaBleListener(mAddTuYaBleListener: AddTuYaBleListener?) {
        this.mAddTuYaBleListener = mAddTuYaBleListener
    }

    fun setHomeAddTuYaBleListener(mHomeAddTuYaBleListener: AddTuYaBleListener?) {
        this.mHomeAddTuYaBleListener = mHomeAddTuYaBleListener
    }

    /**
     * 开始扫描
     */
    fun startLeScanAsy() {
        // Recreates the executor if stopLeScanAsy shut it down, because a shut-down executor
        // rejects new tasks.
        if (executorService.isShutdown) {
            executorService = Executors.newSingleThreadExecutor()
        }
        executorService.execute(startLeScanRunnable)
    }


}
