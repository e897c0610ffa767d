/*
 * Holds the latest Wi-Fi scan results in memory. It starts empty and each update replaces the
 * whole list.
 */
package com.dorbevo.home.tuya.scan.helper

import android.net.wifi.ScanResult

object WifiScanResultCache {
    var wifiScanResult: List<ScanResult> = ArrayList<ScanResult>()
        private set

    fun updateWifiScanResult(list: List<ScanResult>) {
        wifiScanResult = list
    }
}
