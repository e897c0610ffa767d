/*
 * Process-wide cache of Wi-Fi scan results keyed by SSID, held in a concurrent map.
 * updateWifiScanResultsCache stores the first result per SSID and hands the frequencies of later
 * ones to that entry. getWifiScanResultsCache copies the entries into a new list, and
 * clearWifiScanResultCache empties the map.
 */
package com.mivizo.xconfignet.widget

import com.mivizo.logger.YRLog
import java.util.concurrent.ConcurrentHashMap

object WifiScanHelper {
    private val wifiScanResultsCache = ConcurrentHashMap<String, WifiScanResult>()

    /**
     * Returns a fresh list in the map's unspecified iteration order.
     */
    fun getWifiScanResultsCache(): MutableList<WifiScanResult> {
        val list = mutableListOf<WifiScanResult>()
        wifiScanResultsCache.entries.forEach {
            list.add(it.value)
        }
        return list
    }

    /**
     * Drops new results whose SSID already appears in the old list, keeps the rest in order, then
     * appends every old entry. Example: old [A] and new [A, B, ""] give [B, "", A]; empty SSIDs
     * are never treated as duplicates.
     */
    fun mergeWifiScanList(
        oldResultList: MutableList<WifiScanResult>,
        resultList: MutableList<WifiScanResult>
    ): MutableList<WifiScanResult> {
        YRLog.debug(javaClass.name, "-->> debug mergeWifiScanList oldResultList $oldResultList")
        val result = mutableListOf<WifiScanResult>()
        resultList.forEach { scanResult ->
            val isExistCacheList = oldResultList.any {
                it.SSID.isNotEmpty() && it.SSID == scanResult.SSID
            }
            YRLog.debug(
                javaClass.name,
                "-->> debug mergeWifiScanList ssid ${scanResult.SSID} isExist $isExistCacheList"
            )
            if (!isExistCacheList) result.add(scanResult)
        }
        if (oldResultList.isNotEmpty()) {
            result.addAll(oldResultList)
        }
        return result
    }

    fun updateWifiScanResultsCache(resultList: MutableList<WifiScanResult>) {
        if (resultList.isEmpty()) return
        resultList.forEach {
            // Results with an empty SSID are never cached.
            if (it.SSID.isNotEmpty()) {
                val fromCache = wifiScanResultsCache[it.SSID]
                if (fromCache != null) {
                    // The cached object is updated and the incoming result is discarded.
                    fromCache.addFrequency(it.frequency)
                } else {
                    wifiScanResultsCache[it.SSID] = it
                }
            }
        }
    }

    fun clearWifiScanResultCache() {
        wifiScanResultsCache.clear()
    }
}
