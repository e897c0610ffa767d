/*
 * Tracks connectivity changes for the app and passes them on to registered listeners.
 * registerBroadcastReceivers attaches one receiver to the application for the connectivity
 * broadcast. On each broadcast the receiver looks up the active network and, unless its type is
 * Bluetooth, hands the state name to every callback in the shared map. isInternetAvailable answers
 * separately by checking the active network's transports, and returns false when no application is
 * available.
 */
package com.mivizo.base.utils.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import java.util.LinkedHashMap

object NetWorkManager {
    val TAG :String = this.javaClass.simpleName
    /**
     * Keyed by any caller-chosen object, so adding with an existing key replaces that callback but
     * keeps its original slot; LinkedHashMap makes the notification order the order of first
     * registration.
     */
    private val networkChangeCallbacks =  LinkedHashMap<Any,(String)->Unit>()
    private var networkConnectionMonitor = NetworkConnectionIntentReceiver().apply {
        onReceiverCallback = { context, _ ->
            YRLog.e(NetWorkManager.TAG," networkConnectionMonitorCallback")
            val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            connectMgr.activeNetwork?.run {
                // If getNetworkInfo returns null nothing is notified; state.name is the
                // NetworkInfo.State enum name, such as CONNECTED or DISCONNECTED.
                connectMgr.getNetworkInfo(this)?.run {
                    if (type != ConnectivityManager.TYPE_BLUETOOTH)
                        notifyNetworkChangeCallback(state.name)
                }
            }
        }
    }

    fun addNetworkChangeCallback(key:Any, callback:(String)->Unit) {
        networkChangeCallbacks.put(key,callback)
    }

    fun clearNetworkChangeCallback() {
        if (networkChangeCallbacks.isNotEmpty()) {
            networkChangeCallbacks.clear()
        }
    }

    fun isInternetAvailable():Boolean {
        YRActivityManager.getApplication()?.run {
            return isInternetAvailable(this)
        }
        return false
    }




    private fun isInternetAvailable(context: Context): Boolean {
        var result = false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetwork?.run {
                result = false
                // A network without capabilities counts as unavailable; otherwise only a Wi-Fi,
                // cellular or Ethernet transport gives true, and any other transport on its own
                // gives false.
                val actNw =connectivityManager.getNetworkCapabilities(this) ?: return result
                result = when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
                return result
            }
        return result
    }

    /**
     * Callbacks run in map order on the calling thread; from the receiver that is onReceive, which
     * runs on the main thread for a receiver registered without a handler.
     */
    fun notifyNetworkChangeCallback(state: String) {
        networkChangeCallbacks.forEach { (_, callback) ->
                callback.invoke(state)
            }
    }


    fun registerBroadcastReceivers() {
        // Exceptions from registration are caught and dropped, so a failure leaves no receiver
        // attached and reports nothing.
        try {
            // 先反注册，再注册 避免重复注册
            unregisterBroadcastReceivers()
            YRActivityManager.getApplication()?.run {
                registerReceiver(networkConnectionMonitor,IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        } catch (e:Exception) {
        }
    }

    fun removeNetworkChangeCallback(key:Any) {
        if (networkChangeCallbacks.containsKey(key)) {
            networkChangeCallbacks.remove(key)
        }
    }

    fun unregisterBroadcastReceivers() {
        try {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; the catch lets the first registerBroadcastReceivers call go through.
            YRActivityManager.getApplication()?.run {
                unregisterReceiver(networkConnectionMonitor)
            }
        } catch (e:Exception) {
        }
    }
}
