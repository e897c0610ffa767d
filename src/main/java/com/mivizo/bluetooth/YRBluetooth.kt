/*
 * Exposes BLE scanning through the middle-service layer. requestAsync starts or stops a scan on
 * the shared SmartBleManager and registers one scan callback. That callback turns each batch of
 * results into maps and sends them through listens to the listeners added by listening under the
 * scanresult key. A listener whose lifeCycle is a LifecycleOwner is removed when that owner is
 * destroyed. The synchronous request path has no functions.
 */
package com.mivizo.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dylanc.longan.application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.bluetooth.tools.BleCoreUtil
import com.mivizo.logger.YRLog
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Middle-service module registered as "yrbluetooth": the BLE scanner under "yrxbluetooth" and the
 * BLE scan screen. startscan scans for the service uuids in "serviceUUIDs" for "scanTimeOut"
 * seconds; each time a device is found, the scanresult/add listeners get the list of every device
 * found in this scan, as maps (BleCoreUtil.scanResultToMap). stopscan ends the scan.
 */
class YRBluetooth : YRMiddleService() {

    private val TAG = YRBluetooth::class.java.simpleName

    /**
     * Holds the scan listeners. removeListen is called with the same key and lifeCycle object that
     * addListen was given, so the lifeCycle object identifies a listener here.
     */
    private val listens = YRMultiplesListen()

    /**
     * One callback object lasts for the service's life, so every startscan passes the same
     * instance to addScanCallback.
     */
    private val scanCallback = object : ScanBleDeviceCallback {
        override fun onBatchScanResults(results: List<*>) {
            // Items that are not ScanResult are dropped. When scanResultsToMaps returns null, no
            // listener is called for that batch.
            val maps = BleCoreUtil.scanResultsToMaps(results.filterIsInstance<ScanResult>()) ?: return
            listens.callBack(SCAN_RESULT, okResponse(maps))
        }

        // A failed scan is only logged; the scanresult listeners are not told.
        override fun onScanFailed(errorCode: Int) {
            YRLog.d(TAG, "-->> scan failed $errorCode")
        }
    }

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrbluetooth", YRBluetooth::class.java.name, "Bluetooth scan Module")
    }

    /**
     * No synchronous function exists here, so every call gets the no-function error.
     */
    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> = errorNoFunctionResponse()

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.debug(TAG, "-->> requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("startscan", protocol) -> {
                // Checked before the scanner is touched. No BLE support, no default adapter
                // (null), or a disabled adapter each answer with the parameters error, and nothing
                // is started.
                if (!BleCoreUtil.isBluetoothSupported() || BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
                    listener?.onCall(errorParametersResponse("bluetooth is off"))
                    return
                }
                val uuids = parameters?.let { DataFormatUtil.parseParamAsList<String>(it, "serviceUUIDs") }
                // scanTimeOut is in seconds and is 0 when absent. It is multiplied by 1000 below,
                // so 10 becomes 10000 ms.
                val timeout = parameters?.let { DataFormatUtil.parseParamAsLong(it, "scanTimeOut") } ?: 0L
                // An empty uuid list is passed as null, so startScan never gets an empty list.
                SmartBleManager.obtain(application)
                    .addScanCallback(scanCallback)
                    .startScan(timeout * 1000, 0, uuids?.takeIf { it.isNotEmpty() })
                // Answers true as soon as the scan is requested. Device lists arrive later through
                // the scanresult listeners, not through this listener.
                listener?.onCall(okResponse(true))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("stopscan", protocol) -> {
                SmartBleManager.obtain(application).stopScan()
                listener?.onCall(okResponse(true))
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        when {
            // Adding gives the listener no immediate answer; it is only called when scan lists
            // arrive. Removing, in contrast, answers true.
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("scanresult/add", protocol) -> {
                listens.addListen(SCAN_RESULT, lifeCycle, listener)
                // An owner that is destroyed stops listening by itself.
                (lifeCycle as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) listens.removeListen(SCAN_RESULT, lifeCycle)
                })
            }
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("scanresult/remove", protocol) -> {
                listens.removeListen(SCAN_RESULT, lifeCycle)
                listener?.onCall(okResponse(true))
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    companion object {
        /**
         * The key under which scan listeners are added, removed and called back.
         */
        private const val SCAN_RESULT = "scanresult"
    }
}
