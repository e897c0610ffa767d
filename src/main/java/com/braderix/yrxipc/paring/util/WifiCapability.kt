/*
 * Lists three Wi-Fi security kinds: WEP, WPA and no password.
 */
package com.braderix.yrxipc.paring.util

enum class WifiCapability {
    WIFI_CIPHER_WEP,
    WIFI_CIPHER_WPA,
    WIFI_CIPHER_NO_PASS
}
