// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

/**
 * The Wi-Fi networks around, from the latest scan while observed; null when a scan fails.
 */
class WifiListLiveData : androidx.lifecycle.LiveData<List<@JvmSuppressWildcards ScanResult>?>() {

    private val wifiManager: WifiManager
        get() = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            value = if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) wifiManager.scanResults else null
        }
    }

    @Suppress("DEPRECATION")
    fun startScan() {
        if (!wifiManager.startScan()) value = null
    }

    override fun onActive() {
        application.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    override fun onInactive() {
        application.unregisterReceiver(receiver)
    }
}
