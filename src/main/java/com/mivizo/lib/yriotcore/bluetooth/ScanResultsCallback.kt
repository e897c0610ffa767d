/*
 * Logs each scan batch and passes it to BluetoothController.notifyScanResults, which calls every
 * scan listener; scan failures are only logged, not forwarded.
 */
package com.mivizo.lib.yriotcore.bluetooth

import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.logger.YRLog

class ScanResultsCallback : ScanBleDeviceCallback {
    override fun onBatchScanResults(results: List<*>) {
        YRLog.d(javaClass.name, "-->> debug dddd batch scan results $results")
        BluetoothController.notifyScanResults(results)
    }

    override fun onScanFailed(errorCode: Int) {
        YRLog.d(javaClass.name, "-->> debug dddd scan result $errorCode")
    }
}
