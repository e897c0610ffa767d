package com.mivizo.bluetooth.callback

/**
 * Scan results, as a batch of result maps (see BleCoreUtil.scanResultToMap), or the scan error.
 */
interface ScanBleDeviceCallback {
    fun onBatchScanResults(results: List<*>)
    fun onScanFailed(errorCode: Int)
}
