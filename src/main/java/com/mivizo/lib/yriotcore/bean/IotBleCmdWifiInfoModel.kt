/*
 * Holds Wi-Fi frequency, RSSI and SSID as nullable raw bytes, plus a response-code string that
 * defaults to empty.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleCmdWifiInfoModel(
        var data: ByteArray? = null,
        var frequency: ByteArray? = null,
        var rssi: ByteArray? = null,
        var ssid: ByteArray? = null,
        var rspCode: String = ""
)
