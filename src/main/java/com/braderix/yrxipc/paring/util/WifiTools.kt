/*
 * Provides Wi-Fi band checks on scan results and one shared joiner that asks the system for a
 * Wi-Fi network matching an SSID and an optional WPA2 passphrase. connectWifi drops any earlier
 * request, builds a specifier-based NetworkRequest and keeps its callback in networkCallback until
 * unregisterNetworkCallback releases it or connectWifi runs again. Results reach the caller on the
 * main thread.
 */
package com.braderix.yrxipc.paring.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.dylanc.longan.application
import com.dylanc.longan.mainThread

/**
 * Frequency is in MHz; for example a channel at 2437 falls in this range and one at 5180 falls in
 * the 5 GHz range below.
 */
fun ScanResult.is24GHz(): Boolean = this.frequency in 2400..2500

fun ScanResult.is5GHz(): Boolean = this.frequency in 4900..5900

/**
 * Joins a Wi-Fi network by name (the device's hotspot) with a network request. onResult tells
 * whether the network came up; onUnavailable runs when the system can't join it (the user then
 * joins it by hand).
 */
class WifiTools private constructor() {

    companion object {
        private val wifiTools by lazy { WifiTools() }

        @JvmStatic
        fun getInstance(): WifiTools = wifiTools
    }

    /**
     * Looked up from the application context on every access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = application.getSystemService(ConnectivityManager::class.java)

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun connectWifi(ssid: String, pwd: String, onResult: (Boolean) -> Unit, onUnavailable: () -> Unit) {
        // Only one request is outstanding at a time, so a repeated call replaces the previous one.
        unregisterNetworkCallback()
        // WifiNetworkSpecifier needs API 29, so older devices go straight to onUnavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            onUnavailable()
            return
        }
        // An empty password leaves the passphrase unset, which requests an open network.
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid)
            .apply { if (pwd.isNotEmpty()) setWpa2Passphrase(pwd) }.build()
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier).build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding routes this process's traffic over the joined network; its success flag
                // is what onResult receives.
                mainThread { onResult(connectivityManager.bindProcessToNetwork(network)) }
            }

            override fun onUnavailable() {
                mainThread { onUnavailable.invoke() }
            }
        }
        networkCallback = callback
        connectivityManager.requestNetwork(request, callback)
    }

    fun unregisterNetworkCallback() {
        networkCallback?.let {
            try {
                // Throws IllegalArgumentException if the callback is not registered, which is
                // logged and ignored.
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // Cleared even when unregistering failed, so a later call does not retry the same
        // callback.
        networkCallback = null
    }
}
