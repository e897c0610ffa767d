/*
 * Wraps the SmartBleManager singleton in one object that also holds three String-keyed listener
 * maps. configureServices builds the manager with fixed UUIDs and two forwarding callbacks, which
 * feed connection events and scan batches back into these maps. Every other method forwards to
 * SmartBleManager.getInstance().
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.bluetooth.BluetoothDevice
import com.mivizo.bluetooth.SmartBleManager
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.dylanc.longan.application
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

object BluetoothController {
    /**
     * notifyScanResults hands each batch to every entry; adding under an existing key replaces
     * that key's listener.
     */
    val scanResultListeners = mutableMapOf<String, (data: List<*>) -> Unit>() // scan result listeners
    val readyListeners =
        mutableMapOf<String, (state: String, scannedDevice: BluetoothDevice) -> Unit>()
    /**
     * Same one-listener-per-key rule; ConnectionStateCallback reads this map for every connection
     * event.
     */
    val connectionCallbacks = mutableMapOf<String, ConnectionCallback>()

    fun addConnectionCallback(key: String, callback: ConnectionCallback) {
        connectionCallbacks[key] = callback
    }

    fun addReadyListener(key: String, callback: (String, BluetoothDevice) -> Unit) {
        readyListeners[key] = callback
    }

    fun addScanResultListener(key: String, callback: (list: List<*>) -> Unit) {
        scanResultListeners[key] = callback
    }

    fun connect(
        device: BluetoothDevice,
        retry: Boolean = false,
        retryCount: Int = 3,
        delayTime: Int = 2000,
        autoConnect: Boolean = true,
        connectTimeout: Long = 10000L,
        callback: ((state: String, scannedDevice: BluetoothDevice) -> Unit)? = null
    ) {
        // Short-circuits when the manager is connected and reports this same device as connected:
        // the callback gets DEVICE_READY and no new connection starts. On every other path the
        // callback is not called, and results of the new attempt come through connectionCallbacks.
        if (isDeviceReady(device)) {
            callback?.invoke("DEVICE_READY", device)
            return
        }
        // A pending attempt is cancelled first so that this request replaces it.
        if (isBusy()) {
            cancelPendingConnection();
        }
        SmartBleManager.getInstance().connect(
            device,
            retry,
            retryCount,
            delayTime,
            autoConnect,
            connectTimeout
        )
    }

    fun disconnect() {
        // Only forwards when connected, so calling it while idle does nothing.
        if (isConnected()) {
            SmartBleManager.getInstance().disconnect()
        }
    }

    fun notifyScanResults(list: List<*>) {
        scanResultListeners.forEach {
            it.value.invoke(list)
        }
    }

    // Disconnects, waits at least 500 ms, then emits true; emits false if that fails.
    fun disconnectFlow(delayTime:Long): Flow<Boolean> {
        return flow {
            disconnect()
            // Waits at least 500 ms: delayTime 200 waits 500, delayTime 3000 waits 3000.
            if (delayTime < 500) delay(500) else delay(delayTime)
            emit(true)
        }.catch {
            emit(false)
        }
    }

    fun writeData(data: ByteArray) {
        SmartBleManager.getInstance().writeData(data)
    }

    /**
     * The two forwarding callbacks attached here are what route manager events into
     * connectionCallbacks and scanResultListeners.
     */
    fun configureServices(params: Map<String, String>) {
        SmartBleManager.init(application)
            .setServiceUuid("3e3d1158-5656-4217-b715-266f37eb5000")
            .setM2pCharacteristicUuid("3e3d1158-5656-4217-b715-266f37eb5001")
            .setP2mCharacteristicUuid("3e3d1158-5656-4217-b715-266f37eb5003")
            .setNewServiceUuid("3e3d1158-5656-4217-b715-266f37eb5002")
            .setNewP2mCharacteristicUuid("3e3d1158-5656-4217-b715-266f37eb5003")
            .setNewM2pCharacteristicUuid("3e3d1158-5656-4217-b715-266f37eb5002")
            .setDebugMode(false)
            .addConnectionCallback(ConnectionStateCallback())
            .addScanCallback(ScanResultsCallback())
    }

    /**
     * Found devices arrive later via ScanResultsCallback, not as a return value.
     */
    fun startScan(scanTimeout:Long, scanDelayTime:Long, scanTimeoutCallback:()->Unit) {
        SmartBleManager.getInstance().startScan(
            scanTimeout,
            scanDelayTime,
            scanTimeoutCallback = scanTimeoutCallback
        )
    }

    fun cancelPendingConnection() {
        SmartBleManager.getInstance().cancelPendingConnection()
    }

    fun isConnected(): Boolean {
        return SmartBleManager.getInstance().isConnected()
    }

    fun isBusy(): Boolean {
        return SmartBleManager.getInstance().isBusy()
    }

    /**
     * Both checks are needed: true only when a link is up and it is to this device.
     */
    fun isDeviceReady(device: BluetoothDevice): Boolean {
        return SmartBleManager.getInstance().isConnected() && SmartBleManager.getInstance().isDeviceConnected(device)
    }

    fun removeConnectionCallback(key: String) {
        if (connectionCallbacks.containsKey(key)) connectionCallbacks.remove(key)
    }

    fun removeReadyListener(key: String) {
        if (readyListeners.containsKey(key))
            readyListeners.remove(key)
    }

    fun removeScanResultListener(key: String) {
        if (scanResultListeners.containsKey(key))
            scanResultListeners.remove(key)
    }
}
