/*
 * Implements BluetoothStateActionObserver.BluetoothStateEvent with no members of its own.
 */
package com.mivizo.lib.yriotcore.bluetooth

import com.mivizo.bluetooth.observer.BluetoothStateActionObserver

class BluetoothStateListener : BluetoothStateActionObserver.BluetoothStateEvent {

}
