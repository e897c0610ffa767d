/*
 * Holds one connectivity receiver and manages its registration with a Context. Register before
 * adding listeners: addListener does nothing while the receiver is null, and each register call
 * first unregisters, which also clears every listener already attached.
 */
package com.braderix.websocket.tools

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.mivizo.logger.YRLog
import com.braderix.websocket.controller.YRWebSocketManager

/**
 * 网络监听工具类并提供初始化以及添加网络监听类
 * */
internal object YRNetworkMonitor {
    private val tag: String =
        YRWebSocketManager.logTag(this::class.java.simpleName)

    private var receiver: NetworkChangedReceiver? = null

    fun addListener(listener: NetworkChangedListener) {
        receiver?.addListener(listener)
    }

    /**
     * 注册广播接收器
     *
     * @param context Context
     */
    fun register(context: Context?) {
        if (context == null) {
            YRLog.log(tag, "context 不能为空")
            return
        }

        if (!PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            YRLog.warn(tag, "未获取到网络状态权限，广播监听器无法注册")
            return
        }

        // Unregistering first keeps the same receiver from being registered twice, but it also
        // empties its listener list, so listeners must be added again afterwards.
        unregister(context)

        try {
            if (receiver == null) {
                receiver = NetworkChangedReceiver()
            }
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            YRLog.log(tag, "网络监听广播注册失败：")
        }
    }

    /**
     * 取消注册广播接收器
     *
     * @param context Context
     */
    fun unregister(context: Context?) {
        if (context == null) {
            YRLog.log(tag, "context 不能为空")
            return
        }

        if (receiver != null) {
            try {
                // Listeners are cleared before unregistering, and an unregister failure, such as
                // for a receiver that was never registered, is ignored; the receiver object is
                // kept for reuse.
                receiver?.clearListeners()
                context.unregisterReceiver(receiver)
            } catch (ignore: Exception) {
                // Do nothing
            }
        }
    }
}
