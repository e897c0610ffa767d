/*
 * Reports whether the device's Wi-Fi hotspot is on by reading the access-point state from the
 * application's WifiManager. isOpenWifiAp calls getWifiApState, which gets the manager through
 * getApplicationWifiManager and getWifiManager and then reads the state by reflection. The manager
 * is cached after the first non-null lookup, so later calls reuse it whatever Context is passed. A
 * missing application or manager, or any exception, yields state 14, so isOpenWifiAp returns
 * false.
 */
package com.braderix.webrtc.controller

import android.content.Context
import android.net.wifi.WifiManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog

object WebRTCNetworkController {
    private val tag = WebRTCNetworkController::class.java.simpleName

    /**
     * Cached manager, set by getWifiManager and never cleared.
     */
    private var wifiManager: WifiManager? = null
    fun getWifiApState(): Int {
        // 14 is returned when the application or manager is missing or the reflective call throws.
        var wifiApState = 14
        try {
            val manager = getApplicationWifiManager() ?: return wifiApState
            // getWifiApState is a hidden WifiManager API, so it is called by reflection
            val method = manager.javaClass.getMethod("getWifiApState")
            wifiApState = DataFormatUtil.parseInt(method.invoke(manager))
            YRLog.business()
                .i(tag, "getWifiApState WifiApState: $wifiApState")
            return wifiApState
        } catch (e: Exception) {
            YRLog.business().i(tag, "getWifiApState exception:\n $e")
            return 14
        }
    }

    fun getWifiManager(context: Context): WifiManager? {
        try {
            if (wifiManager == null) {
                // The application context is used so the cached manager does not keep a
                // shorter-lived Context alive.
                val wifiManager: WifiManager? =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                this.wifiManager = wifiManager
            }
            return wifiManager
        } catch (e: Exception) {
            YRLog.business().i(tag, "-->> getWifiManager e: \n" + e.message)
            e.printStackTrace()
        }
        return null
    }

    fun isOpenWifiAp(): Boolean {
        val wifiApState = getWifiApState()
        YRLog.business().i(tag, "isOpenWifiAp wifiApState WifiApState: $wifiApState")
        // 13 is the state of an enabled hotspot
        val isOpen = wifiApState == 13
        YRLog.business().i(tag, "isOpenWifiAp isOpen: $isOpen")
        return isOpen
    }

    fun getApplicationWifiManager(): WifiManager? {
        val application = YRActivityManager.application
        // A null application gives null here, which makes getWifiApState return 14.
        return if (application != null) getWifiManager(application) else null
    }
}
