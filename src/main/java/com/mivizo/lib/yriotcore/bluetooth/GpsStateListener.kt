/*
 * Implements GPSOnOffObserver.GpsStateEvent and declares no members of its own.
 */
package com.mivizo.lib.yriotcore.bluetooth

import com.mivizo.bluetooth.observer.GPSOnOffObserver

class GpsStateListener : GPSOnOffObserver.GpsStateEvent {
}
