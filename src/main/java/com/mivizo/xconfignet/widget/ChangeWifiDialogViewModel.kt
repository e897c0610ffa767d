/*
 * Keeps Wi-Fi scan results merged by SSID, and falls back to WifiScanHelper's cache when nothing
 * has been merged yet.
 */
package com.mivizo.xconfignet.widget

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap

class ChangeWifiDialogViewModel : ViewModel() {
    /**
     * Returns a fresh copy. If the map is empty, the copy is filled from the cache instead, and
     * the map itself stays empty.
     */
    val wifiScanResults: List<WifiScanResult>
        get() = (wifiScanResultMap.values.toMutableList()).also {
            if (it.isEmpty()) {
                it.addAll(WifiScanHelper.getWifiScanResultsCache())
            }
        }.toList()

    var wifiListScanType: String = WIFI_LIST_SCAN_TYPE_SYSTEM
    var wifiScanResultMap = ConcurrentHashMap<String, WifiScanResult>()

    fun updateWifiScanResults(wifiScanResults: List<WifiScanResult>) {
        // An empty scan leaves both the cache and the map unchanged.
        if (wifiScanResults.isEmpty()) {
            return
        }

        WifiScanHelper.updateWifiScanResultsCache(wifiScanResults.toMutableList())

        for (wifiScanResult in wifiScanResults) {
            // Results with an empty SSID are skipped. For a repeated SSID, the first result is
            // kept and only the new frequency is added to it, so scans reporting 2412 and then
            // 5180 leave one entry holding both.
            if (wifiScanResult.SSID.isNotEmpty()) {
                if (wifiScanResultMap[wifiScanResult.SSID] != null) {
                    val wifi = wifiScanResultMap[wifiScanResult.SSID]
                    wifi?.addFrequency(wifiScanResult.frequency)
                } else {
                    wifiScanResultMap[wifiScanResult.SSID] = wifiScanResult
                }
            }
        }
    }
}
