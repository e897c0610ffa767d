package com.mivizo.bluetooth.callback

/**
 * Scan results, as a batch of the scan's ScanResult objects (each listener turns them into what it
 * needs, e.g. maps with BleCoreUtil.scanResultsToMaps), or the scan error.
 */
interface ScanBleDeviceCallback {
    fun onBatchScanResults(results: List<*>)
    fun onScanFailed(errorCode: Int)
}
