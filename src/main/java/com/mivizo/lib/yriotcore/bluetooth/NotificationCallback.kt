/*
 * Implements EnableNotificationCallback with empty handlers, so completion and failure of
 * notification requests are ignored.
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.bluetooth.BluetoothDevice
import com.mivizo.bluetooth.callback.EnableNotificationCallback

class NotificationCallback : EnableNotificationCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
    }

    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
    }
}
