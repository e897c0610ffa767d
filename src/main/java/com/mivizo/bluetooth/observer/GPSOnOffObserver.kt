package com.mivizo.bluetooth.observer

class GPSOnOffObserver {
    /**
     * Location switched on or off.
     */
    interface GpsStateEvent {
        fun onGpsStateChanged(enabled: Boolean) {}
    }
}
