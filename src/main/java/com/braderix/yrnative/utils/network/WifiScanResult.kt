/*
 * Copies the fields of one platform scan result and records which bands its SSID was seen on,
 * using flags that classifyBand only ever sets, never clears.
 */
package com.braderix.yrnative.utils.network

import android.net.wifi.ScanResult

class WifiScanResult(data: ScanResult) {
    var ssid: String = ""
    var bssid: String = ""
    var capabilities: String = ""
    var frequency: Int = 2400
    var rawResult: ScanResult
    var level: Int
    var timestamp: Long
    private var is24GHz: Boolean = false
    private var is5GHz: Boolean = false
    
    init {
        this.ssid = data.SSID ?: ""
        this.bssid = data.BSSID ?: ""
        this.capabilities = data.capabilities ?: ""
        this.frequency = data.frequency
        this.rawResult = data
        this.level = data.level
        this.timestamp = data.timestamp
        // 分类频段
        classifyBand(frequency)
    }
    
    /**
     * Ranges are inclusive MHz values. 2437 sets the 2.4 GHz flag, 5180 sets the 5 GHz flag, and a
     * value outside both, such as 5955, sets neither. The frequency field itself is not changed.
     */
    fun classifyBand(frequency: Int) {
        when {
            frequency in 2400..2500 -> {
                is24GHz = true
            }
            frequency in 4900..5900 -> {
                is5GHz = true
            }
        }
    }
    
    fun is24GHz(): Boolean = is24GHz
    fun is5GHz(): Boolean = is5GHz
}
