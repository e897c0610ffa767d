/*
 * Declares each connection event as a no-op default method, so an implementer overrides only the
 * events it needs. BleCore hands its list of these callbacks to QuickBleConnectionObserver for
 * delivery.
 */
package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice

/**
 * Connection events of the BLE link, one method per event and failure reason.
 */
interface ConnectionCallback {
    fun onDeviceConnecting(device: BluetoothDevice) {}
    fun onDeviceConnected(device: BluetoothDevice) {}
    fun onDeviceFailedToConnectTimeout(device: BluetoothDevice) {}
    fun onDeviceFailedToConnectNotSupport(device: BluetoothDevice) {}
    fun onDeviceFailedToConnectReasonUnknown(device: BluetoothDevice, reason: Int) {}
    fun onDeviceReady(device: BluetoothDevice) {}
    fun onDeviceDisconnecting(device: BluetoothDevice) {}
    fun onDeviceTerminateLocalHost(device: BluetoothDevice) {}
    fun onDeviceTerminateRemoteHost(device: BluetoothDevice) {}
    fun onDeviceLinkLost(device: BluetoothDevice) {}
    fun onDeviceDisConnectUnknownReason(device: BluetoothDevice, reason: Int) {}
}
