/*
 * Watches system Bluetooth broadcasts for adapter on/off and ACL connect/disconnect, and forwards
 * them on the main thread to callbacks keyed by an owner object. The broadcast receiver is
 * registered only while callbacks exist: adding the first one registers it, and removing the last
 * one, or passing a null owner, unregisters it. Every event is posted through one main-looper
 * Handler, and a repeat of an event still waiting in the queue replaces the earlier post instead
 * of queuing twice. dispatchState pushes an arbitrary state string through the same queue.
 */
package com.mivizo.bluetooth.quickble.observer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import com.mivizo.bluetooth.callback.BleStateActionCallback
import com.mivizo.logger.xlog.XLogHelper

import java.util.concurrent.ConcurrentHashMap

class QuickBleStateActionObserver(private val context: Context) {
    private val tag = QuickBleStateActionObserver::class.java.simpleName
    /**
     * All notifications run on the main thread, whatever thread calls dispatchState.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keyed by owner, so each owner holds at most one callback; the concurrent map lets callbacks
     * add or remove owners during a notify loop without throwing.
     */
    private val callbacks = ConcurrentHashMap<Any, BleStateActionCallback>()

    /**
     * These are fixed instances, so removeCallbacks can find and drop an earlier post of the same
     * event before it is posted again.
     */
    private val stateOnRunnable = Runnable { notifyStateOn() }
    private val stateOffRunnable = Runnable { notifyStateOff() }
    private val connectedRunnable = Runnable { notifyConnected() }
    private val disConnectedRunnable = Runnable { notifyDisConnected() }

    /**
     * Holds only the latest dispatchState post, so it can be cancelled when a newer state arrives.
     */
    private var pendingStateRunnable: Runnable? = null

    private var receiver: BluetoothMonitorReceiver? = null
    fun dispatchState(state: String) {
        // Example: dispatchState("A") followed by dispatchState("B") before the main loop runs
        // delivers only "B".
        pendingStateRunnable?.let { handler.removeCallbacks(it) }
        pendingStateRunnable = null
        pendingStateRunnable = Runnable { notifyState(state)}
        handler.post(pendingStateRunnable!!)
    }

    /**
     * A null owner is ignored: no callback is stored and the receiver is not registered.
     */
    fun addCallback(owner: Any?,callback: BleStateActionCallback) {
        owner?.let {
            // Checked before insertion, so the receiver is registered only when the first owner
            // arrives.
            if (callbacks.isEmpty()) {
                registerReceiver()
            }
            if (callbacks.contains(it)) {
                callbacks.remove(it)
            }
            // Storing under an owner that is already present replaces its old callback.
            callbacks[it] = callback
        }
    }

    fun removeCallback(owner: Any?) {
        // A null owner drops every callback
        if (owner == null) {
            callbacks.clear()
            unregisterReceiver()
            return
        }
        owner.let {
            // An unknown owner returns early and leaves the receiver as it is.
            if (!callbacks.containsKey(it)) {
                return
            }
            callbacks.remove(it)
            if (callbacks.isEmpty()) {
                unregisterReceiver()
            }
        }

    }

    fun registerReceiver() {
        // Unregistering first keeps at most one receiver registered, and it also drops any posts
        // still queued.
        unregisterReceiver()
        logMessage("注册蓝牙BroadcastReceiver")
        receiver= BluetoothMonitorReceiver()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        context.registerReceiver(receiver, filter)
    }

    fun unregisterReceiver() {
        logMessage("解除注册蓝牙BroadcastReceiver")
        val receiver = receiver ?: return
        this.receiver = null
        // Pending posts, dispatchState ones included, are dropped whether or not unregistering
        // succeeds. An exception from the platform call is printed and swallowed.
        handler.removeCallbacksAndMessages(null)
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyState(state: String) {
        callbacks.forEach {
            it.value.bluetoothStateChange(state)
        }
    }

    private fun notifyConnected() {
        callbacks.forEach {
            it.value.bluetoothConnected()
        }
    }

    private fun notifyDisConnected() {
        callbacks.forEach {
            it.value.bluetoothDisConnected()
        }
    }

    private fun notifyStateOff() {
        callbacks.forEach {
            it.value.bluetoothStateOffChange()
        }
    }

    private fun notifyStateOn() {
        callbacks.forEach {
            it.value.bluetoothStateOnChange()
        }
    }

    fun logMessage(message: Any?) {
        // Failures inside the logger are swallowed, so logging cannot break broadcast handling.
        try {
            XLogHelper.e(tag, "-->> YRBluetoothServiceController $message")
        } catch (e: Exception) {
        }
    }

    inner class BluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing state extra yields 0, which matches none of these branches, so the
                    // broadcast is ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_OFF -> {
                            logMessage("STATE_OFF 蓝牙已经关闭")
                            // Removing before posting means a burst of identical broadcasts leaves
                            // only one pending notification.
                            handler.removeCallbacks(stateOffRunnable)
                            handler.post(stateOffRunnable)
                        }
                        // Transitional states are only logged and never reach callbacks.
                        BluetoothAdapter.STATE_TURNING_ON -> {
                            logMessage("STATE_TURNING_ON 蓝牙正在打开")
                        }
                        BluetoothAdapter.STATE_ON -> {
                            logMessage("STATE_ON 蓝牙已经打开")
                            handler.removeCallbacks(stateOnRunnable)
                            handler.post(stateOnRunnable)
                        }
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            logMessage("STATE_TURNING_OFF 蓝牙正在关闭")
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    logMessage("蓝牙设备已连接")
                    // Same coalescing as the adapter states: a repeated ACL connect replaces any
                    // post still queued.
                    handler.removeCallbacks(connectedRunnable)
                    handler.post(connectedRunnable)
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    logMessage("系统回调蓝牙设备已断开--确保扫描和连接停止")
                    handler.removeCallbacks(disConnectedRunnable)
                    handler.post(disConnectedRunnable)
                }
            }
        }
    }
}
