package com.mivizo.xconfignet.utils

/**
 * The Wi-Fi a device reads from the QR code it is shown: "WIFI:S:<ssid>;P:<password>;R:<region>;;",
 * with \ ; , : and " in the values escaped by a backslash.
 */
fun wifiEncodeStringOf(ssid: String, pwd: String, region: String): String {
    val escape = { value: String -> value.replace(Regex("([\\\\;,:\"])"), "\\\\$1") }
    return "WIFI:S:${escape(ssid)};P:${escape(pwd)};R:$region;;"
}
