/*
 * Joins a given Wi-Fi network and reports progress through ConnectWiFiProcessCallBack. connectWifi
 * reports onConnectStart before trying anything, then picks the path by API level. scCallback only
 * says whether the join started without an exception; success or failure comes through the process
 * callback. The shared instance keeps the one registered network callback, which stopConnect
 * unregisters before each new request and release drops together with the process binding.
 */
package com.braderix.yrnative.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.braderix.yrnative.middleservice.SCCallback

/**
 * Joins a Wi-Fi network: on Android 10+ through a network request with a WifiNetworkSpecifier
 * (the process is bound to the network once it is available), before that by adding and
 * enabling a WifiConfiguration.
 */
class WifiTools private constructor() {
    private val TAG = WifiTools::class.java.simpleName
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun connectivityManager(): ConnectivityManager? =
        YRActivityManager.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun connectWifi(
        ssid: String,
        bssid: String,
        password: String,
        capabilities: String,
        scCallback: SCCallback,
        processCallBack: ConnectWiFiProcessCallBack
    ) {
        processCallBack.onConnectStart()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestNetwork(ssid, bssid, password, capabilities, processCallBack)
            } else {
                connectLegacy(ssid, password, capabilities, processCallBack)
            }
            // True here means only that the request was issued; on Android 10+ the outcome comes
            // later through the network callback.
            scCallback(true)
        } catch (e: Exception) {
            YRLog.log(TAG, "connectWifi $ssid failed $e")
            scCallback(false)
            processCallBack.onConnectFailed()
        }
    }

    private fun requestNetwork(ssid: String, bssid: String, password: String, capabilities: String, processCallBack: ConnectWiFiProcessCallBack) {
        val manager = connectivityManager() ?: throw IllegalStateException("no connectivity service")
        // Unregisters any earlier request, so only one network callback is live at a time.
        stopConnect()
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid)
        if (bssid.isNotEmpty()) {
            specifier.setBssid(MacAddress.fromString(bssid))
        }
        if (password.isNotEmpty()) {
            // A capabilities string such as "[WPA2-PSK-CCMP][SAE-CCMP]" contains "SAE" and gets a
            // WPA3 passphrase, while "[WPA2-PSK-CCMP]" gets WPA2; an empty password leaves the
            // specifier open.
            if (capabilities.contains("SAE") || capabilities.contains("WPA3")) {
                specifier.setWpa3Passphrase(password)
            } else {
                specifier.setWpa2Passphrase(password)
            }
        }
        // Removing NET_CAPABILITY_INTERNET lets the request match a Wi-Fi network that offers no
        // internet access.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier.build())
            .build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding the process sends the app's traffic over this network instead of the
                // default one.
                manager.bindProcessToNetwork(network)
                processCallBack.onConnectSuccess()
            }

            override fun onUnavailable() {
                processCallBack.onConnectFailed()
            }

            override fun onLost(network: Network) {
                // The binding is cleared only if it still points at the lost network, so a binding
                // to another network stays in place.
                if (manager.boundNetworkForProcess == network) {
                    manager.bindProcessToNetwork(null)
                }
                processCallBack.onConnectFailed()
            }
        }
        networkCallback = callback
        manager.requestNetwork(request, callback)
        processCallBack.onConnecting()
    }

    @Suppress("DEPRECATION")
    private fun connectLegacy(ssid: String, password: String, capabilities: String, processCallBack: ConnectWiFiProcessCallBack) {
        val wifiManager = YRActivityManager.application?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: throw IllegalStateException("no wifi service")
        val config = WifiConfiguration().apply {
            // WifiConfiguration expects the SSID and keys wrapped in double quotes, e.g. MyNet
            // becomes "MyNet".
            SSID = "\"$ssid\""
            // No password gives an open network with no key management; WEP puts the key in slot
            // 0, also with no key management; any other password becomes a WPA pre-shared key.
            if (password.isEmpty()) {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else if (capabilities.contains("WEP")) {
                wepKeys[0] = "\"$password\""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else {
                preSharedKey = "\"$password\""
            }
        }
        val networkId = wifiManager.addNetwork(config)
        processCallBack.onConnecting()
        // addNetwork returns -1 when the configuration is refused; that or a failed enableNetwork
        // reports failure.
        if (networkId != -1 && wifiManager.enableNetwork(networkId, true)) {
            processCallBack.onConnectSuccess()
        } else {
            processCallBack.onConnectFailed()
        }
    }

    fun stopConnect() {
        networkCallback?.let {
            try {
                connectivityManager()?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
        }
        networkCallback = null
    }

    fun release() {
        stopConnect()
        connectivityManager()?.bindProcessToNetwork(null)
    }

    companion object {
        /**
         * Created lazily on the first getInstance and shared, so every caller works with the same
         * networkCallback.
         */
        private val sInstance by lazy { WifiTools() }

        @JvmStatic
        fun getInstance(): WifiTools = sInstance
    }
}
