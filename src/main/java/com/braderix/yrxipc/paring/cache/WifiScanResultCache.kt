/*
 * Keeps the latest Wi-Fi scan results in memory; each update replaces the stored list reference
 * instead of merging entries.
 */
package com.braderix.yrxipc.paring.cache

import android.net.wifi.ScanResult

/**
 * Wifi 扫描到的列表
 */
object WifiScanResultCache {
    private var wifiScanResult: List<ScanResult> = arrayListOf()

    fun updateWifiScanResult(list: List<@JvmWildcard ScanResult>) {
        wifiScanResult = list
    }

    fun getWifiScanResult(): List<ScanResult> {
        return wifiScanResult
    }
}
