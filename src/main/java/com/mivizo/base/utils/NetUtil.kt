/*
 * Reads the phone's network state. WifiManager tells whether Wi-Fi is switched on and gives its
 * SSID. ConnectivityManager's active network tells whether traffic goes over Wi-Fi and whether
 * that network claims internet access.
 */
package com.mivizo.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

object NetUtil {

    /**
     * Android reports this text in place of an SSID it won't reveal or doesn't know. It is treated
     * the same as no Wi-Fi.
     */
    private const val UNKNOWN_SSID = "<unknown ssid>"

    fun isWifiEnable(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.isWifiEnabled == true
    }

    /**
     * The SSID of the Wi-Fi the phone is on, without quotes, or null when it is on none or may not tell.
     */
    @Suppress("DEPRECATION")
    fun getSSIDAuto(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ssid = wifiManager?.connectionInfo?.ssid?.removeSurrounding("\"")
        return if (ssid.isNullOrEmpty() || ssid == UNKNOWN_SSID) null else ssid
    }

    /**
     * This can be false while isWifiEnable is true: Wi-Fi is switched on, but the active network
     * is mobile data or there is none.
     */
    fun isWifi(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI)

    fun isOnline(context: Context): Boolean {
        val capabilities = activeCapabilities(context) ?: return false
        // This only says the network claims internet access, not that a connection has been
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun hasTransport(context: Context, transport: Int): Boolean =
        activeCapabilities(context)?.hasTransport(transport) == true

    private fun activeCapabilities(context: Context): NetworkCapabilities? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // A null active network means the phone has no default network, so every check above gives
        // false.
        val network = connectivityManager.activeNetwork ?: return null
        return connectivityManager.getNetworkCapabilities(network)
    }
}
