/*
 * Receives connection events from SmartBleManager, where configureServices registers it, logs each
 * one with YRLog.d and relays it to every ConnectionCallback stored in
 * BluetoothController.connectionCallbacks. Each override takes the same two steps with the same
 * device, plus the reason code where the event has one, so listeners see exactly what the manager
 * reported. Adding to that shared map is how other code subscribes; this class holds no state.
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.bluetooth.BluetoothDevice
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.logger.YRLog

class ConnectionStateCallback : ConnectionCallback {
    override fun onDeviceConnected(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceConnected $device")

        // Iteration follows the map's insertion order; with an empty map the event is only logged.
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceConnected(device)
        }
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceConnecting $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceConnecting(device)
        }
    }

    /**
     * reason is passed through untouched; only the device appears in the log line.
     */
    override fun onDeviceDisConnectUnknownReason(device: BluetoothDevice, reason: Int) {
        YRLog.d(javaClass.name, "-->> debug onDeviceDisConnectUnknownReason $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceDisConnectUnknownReason(device, reason)
        }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceDisconnecting $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceDisconnecting(device)
        }
    }

    override fun onDeviceFailedToConnectNotSupport(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceFailedToConnectNotSupport $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceFailedToConnectNotSupport(device)
        }
    }

    /**
     * Same as the unknown-reason disconnect: reason reaches listeners but is not logged.
     */
    override fun onDeviceFailedToConnectReasonUnknown(device: BluetoothDevice, reason: Int) {
        YRLog.d(javaClass.name, "-->> debug onDeviceFailedToConnectReasonUnknown $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceFailedToConnectReasonUnknown(device, reason)
        }
    }

    override fun onDeviceFailedToConnectTimeout(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceFailedToConnectTimeout $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceFailedToConnectTimeout(device)
        }
    }

    /**
     * Relayed as its own event, separate from the disconnect-with-reason callback.
     */
    override fun onDeviceLinkLost(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceLinkLost $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceLinkLost(device)
        }
    }

    /**
     * Listeners learn of readiness here; BluetoothController.connect reports DEVICE_READY itself
     * only when the device was ready before the call.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceReady $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceReady(device)
        }
    }

    override fun onDeviceTerminateLocalHost(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceTerminateLocalHost $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceTerminateLocalHost(device)
        }
    }

    /**
     * Local and remote termination arrive as two separate events and are forwarded separately.
     */
    override fun onDeviceTerminateRemoteHost(device: BluetoothDevice) {
        YRLog.d(javaClass.name, "-->> debug onDeviceTerminateRemoteHost $device")
        BluetoothController.connectionCallbacks.forEach { other ->
            other.value.onDeviceTerminateRemoteHost(device)
        }
    }
}
