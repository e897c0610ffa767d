/*
 * Receives connectivity broadcasts, checks whether the active network is connected, and passes
 * that boolean to each registered listener in the order they were added. The listener list is
 * filled and cleared by the monitor, and nothing is delivered unless the network-state permission
 * is held.
 */
package com.braderix.websocket.tools

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.mivizo.logger.YRLog
import com.braderix.websocket.controller.YRWebSocketManager

/**
 * 网络开关状态广播接收器
 */
internal class NetworkChangedReceiver : BroadcastReceiver() {
    private val tag: String =
        YRWebSocketManager.logTag(this::class.java.simpleName)

    private val listeners: MutableList<NetworkChangedListener> = mutableListOf()

    fun addListener(listener: NetworkChangedListener) {
        // Duplicate registrations are ignored, so each listener is called at most once per
        // broadcast.
        if (listeners.contains(listener))
            return

        listeners.add(listener)
    }

    fun clearListeners() {
        if (listeners.isEmpty())
            return

        listeners.clear()
    }

    fun notifyListeners(isNetworkAvailable: Boolean) {
        listeners.forEach { it.onNetworkChanged(isNetworkAvailable) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            var info: NetworkInfo? = null
            try {
                if (!PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE))
                    return

                // With no active network info the method returns without notifying, so listeners
                // get false only when info exists but is not connected.
                info = cm?.activeNetworkInfo ?: return

                if (info.isConnected) {
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        YRLog.log(tag, "网络连接发生变化，当前WiFi连接可用，正在尝试重连。")
                    } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                        YRLog.log(tag, "网络连接发生变化，当前移动连接可用，正在尝试重连。")
                    }

                    notifyListeners(isNetworkAvailable = true)
                } else {
                    YRLog.log(tag, "当前没有可用网络")
                    notifyListeners(isNetworkAvailable = false)
                }
            } catch (exception: Exception) {
                YRLog.log(tag, "网络状态获取错误")
            }
        }
    }
}
