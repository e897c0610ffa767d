package com.mivizo.xconfignet.ui.iotpair.vm

import android.app.Activity
import android.bluetooth.BluetoothDevice
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController

/**
 * The BLE link of one IoT pairing flow, shared by its activities: the device picked from the scan,
 * the connection to it and the DEVICE_READY report once it can take commands.
 */
object IotSmartBleViewModel {
    private val TAG = IotSmartBleViewModel::class.java.name

    var currentBleDevice: BluetoothDevice? = null

    private val readyCallback = object : ConnectionCallback {
        override fun onDeviceReady(device: BluetoothDevice) {
            BluetoothController.readyListeners.values.toList().forEach { it("DEVICE_READY", device) }
        }
    }

    fun init(activity: Activity) {
        BluetoothController.configureServices(emptyMap())
        BluetoothController.addConnectionCallback(TAG, readyCallback)
    }

    /**
     * Connects to the device (or reports at once when it is connected already); the callback gets
     * DEVICE_READY when it can take commands.
     */
    fun checkAndConnectBleDevice(activity: Activity, device: BluetoothDevice, callback: (String, BluetoothDevice) -> Unit) {
        currentBleDevice = device
        BluetoothController.addReadyListener(activity.javaClass.name) { state, readyDevice ->
            BluetoothController.removeReadyListener(activity.javaClass.name)
            callback(state, readyDevice)
        }
        BluetoothController.connect(device, callback = callback)
    }

    fun disconnectBle() {
        BluetoothController.disconnect()
    }

    fun releaseBeforeScanning() {
        currentBleDevice = null
    }

    /**
     * Forgets the picked device (and, with disconnect, drops its link) so the next flow starts clean.
     */
    fun resetBleSetting(disconnect: Boolean = true) {
        if (disconnect) disconnectBle()
        currentBleDevice = null
    }

    fun release(disconnect: Boolean = true) {
        resetBleSetting(disconnect)
        BluetoothController.readyListeners.clear()
        BluetoothController.removeConnectionCallback(TAG)
    }
}
