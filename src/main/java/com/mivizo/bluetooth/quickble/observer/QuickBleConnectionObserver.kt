/*
 * Relays connection events from the Nordic BLE manager to every registered ConnectionCallback, and
 * keeps the shared connection manager in QuickBleCore in step with its connecting and
 * disconnecting flags and its set of connected devices. Connect-failure and disconnect reasons are
 * sorted into separate callback methods, and unknown codes are passed on unchanged. A link-loss
 * disconnect sets a flag that hides the following connecting events from callbacks until a connect
 * succeeds or fails. Both tag and callbacks must be assigned before the first event arrives, or
 * reading them throws.
 */
package com.mivizo.bluetooth.quickble.observer

import android.bluetooth.BluetoothDevice

import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.bluetooth.quickble.core.QuickBleCore
import com.mivizo.bluetooth.tools.BleLogger

import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * 状态回调处理
 */
class QuickBleConnectionObserver : ConnectionObserver {
    lateinit var tag: String
    /**
     * Set on a link-loss disconnect and cleared once a connection succeeds or fails, so connecting
     * events in between are only logged.
     */
    private var isLinkLoss = false
    /**
     * Listeners are called in list order on every event; with an empty list, only the manager
     * updates and logging still happen.
     */
    lateinit var callbacks: List<ConnectionCallback>

    override fun onDeviceConnecting(device: BluetoothDevice) {
        // Read only for the log line; it does not change which branch runs.
        val isAutoReConnect = QuickBleCore.connectionManager().isAutoReConnect()
        BleLogger.log(
            tag,
            "onDeviceConnecting设备正在连接 ，是否开启了重新连接 -- isAutoReConnect：$isAutoReConnect | isLinkLoss:$isLinkLoss"
        )
        // While a link loss is pending, connecting events update neither the connecting flag nor
        // the callbacks, so listeners keep seeing the lost link rather than a new attempt.
        if (!isLinkLoss) {
            QuickBleCore.connectionManager().setConnecting(true)
            callbacks.forEach { it.onDeviceConnecting(device) }
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        BleLogger.log(tag, "onDeviceConnected设备已连接")
        // Clearing the flag here lets the next connecting event reach callbacks again.
        isLinkLoss = false
        QuickBleCore.connectionManager().setConnecting(false)
        QuickBleCore.connectionManager().addConnectedDevice(device)
        callbacks.forEach { it.onDeviceConnected(device) }
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        BleLogger.log(tag, "onDeviceFailedToConnect设备连接失败")
        // A failed attempt also ends the link-loss period, so later connecting events are reported
        // again.
        isLinkLoss = false
        QuickBleCore.connectionManager().setConnecting(false)
        // Example: a timeout reaches only onDeviceFailedToConnectTimeout, and any code other than
        // the two named ones goes to the unknown-reason callback with the code passed through.
        when (reason) {
            ConnectionObserver.REASON_TIMEOUT -> {
                BleLogger.log(tag, "设备连接失败原因Reason:连接超时")
                callbacks.forEach { it.onDeviceFailedToConnectTimeout(device) }
            }
            ConnectionObserver.REASON_NOT_SUPPORTED -> {
                BleLogger.log(tag, "设备连接失败原因Reason:设备不支持")
                callbacks.forEach { it.onDeviceFailedToConnectNotSupport(device) }
            }
            else -> {
                BleLogger.log(tag, "设备连接失败原因Reason Code : $reason")
                callbacks.forEach { it.onDeviceFailedToConnectReasonUnknown(device, reason) }
            }
        }
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        // Ready also clears the connecting flag, so it does not stay set if ready arrives while it
        // is still true.
        QuickBleCore.connectionManager().setConnecting(false)
        BleLogger.log(tag, "onDeviceReady设备Ready")
        callbacks.forEach { it.onDeviceReady(device) }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        QuickBleCore.connectionManager().setDisconnecting(true)
        BleLogger.log(tag, "onDeviceDisconnecting设备正在断开连接")
        callbacks.forEach { it.onDeviceDisconnecting(device) }
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        QuickBleCore.connectionManager().setDisconnecting(false)
        BleLogger.log(tag, "onDeviceDisconnected设备断开连接")
        // The device is removed before dispatching on the reason, so callbacks already find it
        // gone from the connected set.
        QuickBleCore.connectionManager().removeConnectedDevice(device)
        when (reason) {
            ConnectionObserver.REASON_TERMINATE_LOCAL_HOST -> {
                BleLogger.log(tag, "设备断开连接原因 reason -> 本地设备启动断开连接")
                callbacks.forEach { it.onDeviceTerminateLocalHost(device) }
            }
            ConnectionObserver.REASON_TERMINATE_PEER_USER -> {
                BleLogger.log(tag, "设备断开连接原因 reason -> 远程设备启动正常断开连接")
                callbacks.forEach { it.onDeviceTerminateRemoteHost(device) }
            }
            ConnectionObserver.REASON_LINK_LOSS -> {
                // Set before the callbacks run, so any connecting event that follows is kept from
                // listeners until a connect succeeds or fails.
                isLinkLoss = true
                BleLogger.log(tag, "设备断开连接原因 reason -> 连接丢失-在开启自动连接的状态下")
                callbacks.forEach { it.onDeviceLinkLost(device) }
            }
            ConnectionObserver.REASON_NOT_SUPPORTED -> {
                BleLogger.log(tag, "设备连接失败原因Reason:设备不支持")
                callbacks.forEach { it.onDeviceFailedToConnectNotSupport(device) }
            }
            else -> {
                BleLogger.log(tag, "设备断开连接原因 reason UnKnow :$reason -> UnKnow")
                callbacks.forEach { it.onDeviceDisConnectUnknownReason(device, reason) }
            }
        }
    }
}
