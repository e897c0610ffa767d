/*
 * Holds one process-wide ConnectionManager recording whether a connect or disconnect is in
 * progress, whether auto-reconnect is on, and which devices are connected. BleCore sets the
 * auto-reconnect flag and reads the connecting and disconnecting flags in isBusy and
 * cancelPendingConnection.
 */
package com.mivizo.bluetooth.quickble.core

import android.bluetooth.BluetoothDevice
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared connection state of the BLE link, kept up to date by QuickBleConnectionObserver.
 */
object QuickBleCore {
    private val manager = ConnectionManager()

    fun connectionManager(): ConnectionManager = manager

    class ConnectionManager {
        private var autoReConnect = false
        private var connecting = false
        private var disconnecting = false
        private val connectedDevices = CopyOnWriteArrayList<BluetoothDevice>()

        fun isAutoReConnect() = autoReConnect
        fun setAutoReConnect(autoReConnect: Boolean) { this.autoReConnect = autoReConnect }
        fun isConnecting() = connecting
        fun setConnecting(connecting: Boolean) { this.connecting = connecting }
        fun isDisconnecting() = disconnecting
        fun setDisconnecting(disconnecting: Boolean) { this.disconnecting = disconnecting }
        fun addConnectedDevice(device: BluetoothDevice) { if (!connectedDevices.contains(device)) connectedDevices.add(device) }
        fun removeConnectedDevice(device: BluetoothDevice) { connectedDevices.remove(device) }
        /**
         * Matches by address, while add and remove rely on BluetoothDevice equality.
         */
        fun isDeviceConnected(device: BluetoothDevice) = connectedDevices.any { it.address == device.address }
    }
}
