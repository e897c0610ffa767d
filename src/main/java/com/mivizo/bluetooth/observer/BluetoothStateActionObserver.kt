package com.mivizo.bluetooth.observer

class BluetoothStateActionObserver {
    /**
     * Bluetooth switched on or off.
     */
    interface BluetoothStateEvent {
        fun onBluetoothStateChanged(enabled: Boolean) {}
    }
}
