/*
 * Drives WiFi scanning through the platform WifiManager and turns each completed scan into helper
 * updates. registerReceiver listens for the scan-results broadcast, and startScanWithCallback or
 * triggerScan request a scan. When the broadcast reports fresh results, the receiver reads them,
 * merges them by SSID and pushes them through WifiScanHelper's update and notify steps. The
 * receiver must be registered before the scan completes for results to reach the listener. The
 * context comes from YRActivityManager, so nothing happens while its application is null.
 */
package com.braderix.yrnative.utils.network

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper

/**
 * WiFi扫描管理类
 */
object WifiScanManager {

    private val tag = WifiScanManager::class.java.simpleName

    fun getWifiManager(): WifiManager? {
        // Returns null when no application is available yet.
        return YRActivityManager.application?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    fun registerReceiver() {
        // Unregistering first keeps repeated calls from registering the same receiver twice.
        unregisterReceiver()
        try {
        YRActivityManager.application?.registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        } catch (exception: Exception) {
        }
    }

    fun triggerScan():Boolean {
        try {
            // True only means a WifiManager was obtained; the Boolean returned by startScan is not
            // consulted.
            if (getWifiManager() != null) {
                getWifiManager()?.startScan()
                return true
            }
        } catch (exception: Exception) {
        }
        return false
    }

    fun startScanWithCallback(scCallback: (Boolean) -> Unit, callback: WifiScanHelper.WifiScanResultCallback) {
        try {
            if (getWifiManager() != null) {
                // The listener is stored before the scan starts, so the broadcast handled by
                // scanReceiver delivers results to it. scCallback only reports whether a scan
                // request was made.
                WifiScanHelper.setCallback(callback)
                getWifiManager()?.startScan()
                scCallback(true)
                return
            }
        } catch (exception: Exception) {
            // false is reported when an exception is thrown or no WifiManager can be obtained.
            scCallback(false)
            return
        }
        scCallback(false)
    }

    fun unregisterReceiver() {
        try {
        // Unregistering a receiver that is not registered throws, and that is swallowed here so
        // the call works in any state.
        YRActivityManager.application?.unregisterReceiver(scanReceiver)
        } catch (exception: Exception) {
        }
    }

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            // When the flag is false, no new results are available, and nothing is updated or
            // reported.
            if (success) {
                var scanResultsMap = mutableMapOf<String, WifiScanResult>()

                // 检查权限
                val activity = YRActivityManager.currentActivity
                // Fine location permission is checked against the foreground activity. Without it,
                // or without an activity, no results are read and the listener gets no call.
                if (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                val results = getWifiManager()?.scanResults
                val scanResults: MutableList<ScanResult> = mutableListOf()

                results?.forEach { scanResult ->
                    if (scanResult.SSID.isNotEmpty()) {
                        scanResults.add(scanResult)
                    }
                }
                // This already merges by SSID, so the helper receives one entry per name with band
                // flags combined.
                scanResults.forEach { scanResult ->
                    XLogHelper.e(tag, "-->> onReceive ssid ${scanResult.SSID}")
                    if (scanResultsMap[scanResult.SSID] != null) {
                        val wifiScanResult = scanResultsMap[scanResult.SSID]
                        wifiScanResult?.classifyBand(scanResult.frequency)
                    } else {
                        scanResultsMap[scanResult.SSID] = WifiScanResult(scanResult)
                    }
                }
                WifiScanHelper.updateResults(scanResultsMap.values.toList())
                WifiScanHelper.updateCacheResults(scanResultsMap.values.toList())
                WifiScanHelper.notifyResults()
            }
        }
    }

}
