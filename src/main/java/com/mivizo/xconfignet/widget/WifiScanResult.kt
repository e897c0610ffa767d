package com.mivizo.xconfignet.widget

/**
 * A Wi-Fi network found by a scan (of the phone or of the device over BLE), with every frequency
 * it was seen on.
 */
class WifiScanResult {
    var SSID: String = ""
    var frequency: Int = 0
    val frequencies = mutableSetOf<Int>()

    fun addFrequency(frequency: Int) {
        frequencies.add(frequency)
    }
}
