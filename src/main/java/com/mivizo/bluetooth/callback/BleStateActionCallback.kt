package com.mivizo.bluetooth.callback

/**
 * Bluetooth adapter and ACL link changes, delivered on the main thread.
 */
interface BleStateActionCallback {
    fun bluetoothStateChange(state: String) {}
    fun bluetoothStateOnChange() {}
    fun bluetoothStateOffChange() {}
    fun bluetoothConnected() {}
    fun bluetoothDisConnected() {}
}
