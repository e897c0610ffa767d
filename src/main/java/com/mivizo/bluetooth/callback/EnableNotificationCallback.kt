package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice

/**
 * Result of enabling notifications on the device's characteristic.
 */
interface EnableNotificationCallback {
    fun onRequestCompleted(device: BluetoothDevice)
    fun onRequestFailed(device: BluetoothDevice, status: Int)
}
