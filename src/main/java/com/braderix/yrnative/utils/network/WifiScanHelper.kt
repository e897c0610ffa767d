/*
 * Collects WiFi scan results keyed by SSID into two maps and hands them to one registered listener
 * as lists of plain maps. wifiScanResults holds only the latest scan, because updateResults clears
 * it first. wifiScanResultsCache keeps every SSID seen across scans, only adding or merging
 * entries. Callers fill both maps through updateResults and updateCacheResults, then call
 * notifyResults, which converts each map with toMapList and passes the pair to the callback.
 */
package com.braderix.yrnative.utils.network

import com.mivizo.logger.xlog.XLogHelper
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * WiFi扫描结果辅助类
 */
object WifiScanHelper {
    private val tag = WifiScanHelper::class.java.simpleName

    /**
     * Only one listener is kept: a later setCallback replaces it, and while it is null
     * notifications are dropped.
     */
    private var callback: WifiScanResultCallback? = null
    
    private val wifiScanResults = ConcurrentHashMap<String, WifiScanResult>()

    private val wifiScanResultsCache = ConcurrentHashMap<String, WifiScanResult>()

    private val resultCache = LinkedHashMap<String, WifiScanResult>()

    /**
     * WiFi扫描结果回调接口
     */
    interface WifiScanResultCallback {
        fun onWifiScanResult(
            wifiScanResults: List<Map<String, Any>>,
            wifiScanResultsCache: List<Map<String, Any>>
        )
    }

    fun setCallback(onWifiScanResultCallback: WifiScanResultCallback) {
        callback = onWifiScanResultCallback
    }



    /**
     * Entries are merged by SSID. The first result for a name is stored, and later ones only add
     * their band flag to it. With 2412 MHz then 5180 MHz for one SSID, the stored entry keeps the
     * first BSSID and level but reports both bands. Empty SSIDs are skipped.
     */
    fun updateResults(results: List<WifiScanResult>) {
        wifiScanResults.clear()
        if (results.isEmpty()) {
            return
        }
        results.forEach { scanResult ->
            if (scanResult.ssid.isNotEmpty()) {
                if (wifiScanResults[scanResult.ssid] != null) {
                    wifiScanResults[scanResult.ssid]?.classifyBand(scanResult.frequency)
                } else {
                    wifiScanResults[scanResult.ssid] = scanResult
                }
            }
        }
    }

    /**
     * This is the same merge as updateResults but without clearing, so an SSID stays cached after
     * it drops out of later scans. An empty list leaves the cache unchanged.
     */
    fun updateCacheResults(results: List<WifiScanResult>) {
        if (results.isEmpty()) {
            return
        }
        results.forEach { scanResult ->
            if (scanResult.ssid.isNotEmpty()) {
                if (wifiScanResultsCache[scanResult.ssid] != null) {
                    wifiScanResultsCache[scanResult.ssid]?.classifyBand(scanResult.frequency)
                } else {
                    wifiScanResultsCache[scanResult.ssid] = scanResult
                }
            }
        }
    }

    /**
     * 将WiFi扫描结果转换为Map列表
     */
    fun toMapList(results: List<WifiScanResult>): List<Map<String, Any>> {
        // Each map carries the keys ssid, bssid, level, frequency, is24GHz and is5GHz. Entries
        // with an empty SSID are left out, so the output can be shorter than the input.
        val resultMapList = mutableListOf<Map<String, Any>>()
        results.forEach { savedResult ->          
            // Check if SSID is empty
            if (savedResult.ssid.isNotEmpty()) {
                val resultMap = mapOf(
                    "ssid" to savedResult.ssid,
                    "bssid" to savedResult.bssid,
                    "level" to savedResult.level,
                    "frequency" to savedResult.frequency,
                    "is24GHz" to savedResult.is24GHz(),
                    "is5GHz" to savedResult.is5GHz()
                )
                resultMapList.add(resultMap)
            }
        }
        return resultMapList
    }

    fun notifyCallback(resultMapList: List<Map<String, Any>>, cacheResultMapList: List<Map<String, Any>>) {
        callback?.let { callback ->
            XLogHelper.e(tag, "-->> notifyWifiScanResultCall onWifiScanResult")
            callback.onWifiScanResult(resultMapList, cacheResultMapList)
        }
    }

    fun notifyResults() {
        // Both lists are snapshots taken at call time. Their order follows ConcurrentHashMap
        // iteration, not scan order.
        val results = wifiScanResults.values.toList()
        val resultMapList = toMapList(results)
        val cacheResults = wifiScanResultsCache.values.toList()
        val cacheResultMapList = toMapList(cacheResults)
        notifyCallback(resultMapList, cacheResultMapList)
    }
}
