/*
 * Drives the link to one BLE device. The uuid setters must be called before startScan or connect,
 * because both read the configured uuids. startScan gathers results in foundDevices and reports
 * the accumulated list. connect goes through the inner LinkManager, which picks the write and
 * notify characteristics from the first or the second uuid set, enables notifications and forwards
 * incoming data. The scanning flag, the timers on the main-thread handler and foundDevices are
 * shared by startScan, stopScan and the scanner callback. Connection progress is read from the
 * QuickBleCore singleton.
 */
package com.mivizo.bluetooth.core

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.bluetooth.callback.EnableNotificationCallback
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.bluetooth.quickble.core.QuickBleCore
import com.mivizo.bluetooth.quickble.observer.QuickBleConnectionObserver
import com.mivizo.bluetooth.tools.BleLogger
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * The BLE link to one IoT device, on the Nordic BLE library. It scans for devices that advertise
 * the configured service, connects to one, writes frames to its phone-to-module characteristic and
 * hands the notifications of its module-to-phone characteristic to [dataReceiveCallback].
 * Scan results go to the scan callbacks as the list of every device found since the scan began.
 */
@SuppressLint("MissingPermission")
class BleCore(private val context: Context) {
    private val tag = BleCore::class.java.simpleName
    /**
     * Every scan start and scan timeout is posted here. stopScan removes all pending messages, so
     * a delayed start or a pending timeout never outlives a stop.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var serviceUuid: UUID? = null
    private var m2pCharacteristicUuid: UUID? = null
    private var p2mCharacteristicUuid: UUID? = null
    /**
     * This second uuid set is only used when the device lacks serviceUuid; see
     * isRequiredServiceSupported.
     */
    private var newServiceUuid: UUID? = null
    private var newM2pCharacteristicUuid: UUID? = null
    private var newP2mCharacteristicUuid: UUID? = null

    /**
     * The copy-on-write lists allow callbacks to be added or removed during delivery. The same
     * connectionCallbacks instance is given to the observer in init, so callbacks added later are
     * reached as well.
     */
    private val connectionCallbacks = CopyOnWriteArrayList<ConnectionCallback>()
    private val scanCallbacks = CopyOnWriteArrayList<ScanBleDeviceCallback>()
    var notificationCallback: EnableNotificationCallback? = null
    var dataReceiveCallback: ((BluetoothDevice, ByteArray) -> Unit)? = null

    /**
     * Keyed by device address in first-seen order. A newer result for the same address replaces
     * the old one but keeps its position.
     */
    private val foundDevices = LinkedHashMap<String, ScanResult>()
    /**
     * Gates onResults, so results that arrive after stopScan or before the delayed start are
     * ignored.
     */
    private var scanning = false
    private val link = LinkManager()

    init {
        link.setConnectionObserver(QuickBleConnectionObserver().apply {
            tag = this@BleCore.tag
            callbacks = connectionCallbacks
        })
    }

    fun setServiceUuid(uuid: String) = apply { serviceUuid = UUID.fromString(uuid) }
    fun setM2pCharacteristicUuid(uuid: String) = apply { m2pCharacteristicUuid = UUID.fromString(uuid) }
    fun setP2mCharacteristicUuid(uuid: String) = apply { p2mCharacteristicUuid = UUID.fromString(uuid) }
    fun setNewServiceUuid(uuid: String) = apply { newServiceUuid = UUID.fromString(uuid) }
    fun setNewM2pCharacteristicUuid(uuid: String) = apply { newM2pCharacteristicUuid = UUID.fromString(uuid) }
    fun setNewP2mCharacteristicUuid(uuid: String) = apply { newP2mCharacteristicUuid = UUID.fromString(uuid) }
    fun setDebugMode(debug: Boolean) = apply { BleLogger.enabled = debug }
    /**
     * addIfAbsent keeps one callback from being registered twice and getting every event twice.
     */
    fun addConnectionCallback(callback: ConnectionCallback) = apply { connectionCallbacks.addIfAbsent(callback) }
    fun addScanCallback(callback: ScanBleDeviceCallback) = apply { scanCallbacks.addIfAbsent(callback) }
    fun removeScanCallback(callback: ScanBleDeviceCallback) = apply { scanCallbacks.remove(callback) }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onResults(listOf(result))
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            onResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            BleLogger.log(tag, "scan failed $errorCode")
            scanning = false
            scanCallbacks.forEach { it.onScanFailed(errorCode) }
        }
    }

    /**
     * Each report carries every device seen so far. Example: batches [A], then [B], then [A] give
     * the callbacks [A], then [A, B], then [A (newer), B].
     */
    private fun onResults(results: List<ScanResult>) {
        if (!scanning || results.isEmpty()) return
        results.forEach { foundDevices[it.device.address] = it }
        val list = foundDevices.values.toList()
        scanCallbacks.forEach { it.onBatchScanResults(list) }
    }

    private val scanTimeoutRunnable = Runnable { stopScan() }

    /**
     * Scans for [serviceUuids] (default: the configured service) for [scanTimeout] ms, starting
     * after [scanDelayTime] ms; [scanTimeoutCallback] runs when the time is up.
     */
    fun startScan(
        scanTimeout: Long,
        scanDelayTime: Long = 0,
        serviceUuids: List<String>? = null,
        scanTimeoutCallback: (() -> Unit)? = null
    ) {
        // Ends any earlier scan and its pending timers first, so two scans never overlap.
        stopScan()
        // A given list, even an empty one, replaces the configured service. With no list and no
        // configured service, the filter list is empty.
        val uuids = serviceUuids?.map { UUID.fromString(it) } ?: listOfNotNull(serviceUuid)
        val filters = uuids.map { ScanFilter.Builder().setServiceUuid(ParcelUuid(it)).build() }
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        // A negative scanDelayTime counts as 0. foundDevices is cleared only when the delayed
        // start actually runs.
        handler.postDelayed({
            foundDevices.clear()
            scanning = true
            try {
                // If starting throws, scanning returns to false, the listeners get
                // SCAN_FAILED_INTERNAL_ERROR, and no timeout is scheduled.
                BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback)
            } catch (e: Exception) {
                BleLogger.log(tag, "start scan failed $e")
                scanning = false
                scanCallbacks.forEach { it.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR) }
                return@postDelayed
            }
            // A timeout of 0 or less scans until stopScan is called. Otherwise the stop, then the
            // callback, run scanTimeout ms after the scan really started, which is after
            // scanDelayTime.
            if (scanTimeout > 0) {
                handler.postDelayed({
                    stopScan()
                    scanTimeoutCallback?.invoke()
                }, scanTimeout)
            }
        }, scanDelayTime.coerceAtLeast(0))
    }

    fun stopScan() {
        // Runs before the scanning check, so a scan whose delayed start has not fired yet is
        // cancelled too. This handler carries only this class's scan posts.
        handler.removeCallbacksAndMessages(null)
        if (!scanning) return
        scanning = false
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        } catch (e: Exception) {
            BleLogger.log(tag, "stop scan failed $e")
        }
    }

    fun isScanning() = scanning

    fun connect(
        device: BluetoothDevice,
        retry: Boolean,
        retryCount: Int,
        delayTime: Int,
        autoConnect: Boolean,
        connectTimeout: Long
    ) {
        // Auto-reconnect is stored in the shared ConnectionManager before the request is built.
        // retryCount and delayTime apply only when retry is true.
        QuickBleCore.connectionManager().setAutoReConnect(autoConnect)
        val request = link.connect(device).useAutoConnect(autoConnect).timeout(connectTimeout)
        if (retry) request.retry(retryCount, delayTime)
        request.enqueue()
    }

    fun disconnect() {
        link.disconnect().enqueue()
    }

    /**
     * A connect still pending is given up (the Nordic manager cancels it on disconnect).
     */
    fun cancelPendingConnection() {
        // Only a connect still in progress is given up. A link that is already connected is left
        // untouched.
        if (QuickBleCore.connectionManager().isConnecting() && !link.isConnected) {
            link.disconnect().enqueue()
        }
    }

    fun isConnected(): Boolean = link.isConnected

    fun isBusy(): Boolean =
        QuickBleCore.connectionManager().isConnecting() || QuickBleCore.connectionManager().isDisconnecting()

    /**
     * Compares by address, so a different BluetoothDevice object for the same device still
     * matches.
     */
    fun isDeviceConnected(device: BluetoothDevice): Boolean =
        link.isConnected && link.bluetoothDevice?.address == device.address

    fun writeData(data: ByteArray) {
        link.write(data)
    }

    private inner class LinkManager : BleManager(context) {
        private var writeCharacteristic: BluetoothGattCharacteristic? = null
        private var notifyCharacteristic: BluetoothGattCharacteristic? = null

        /**
         * The first service wins. If the device has serviceUuid, only its characteristics are
         * looked up, and the second set is not tried even when one is missing. Returns false
         * unless both characteristics were found, which the Nordic manager treats as an
         * unsupported device.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = serviceUuid?.let { gatt.getService(it) }
            if (service != null) {
                writeCharacteristic = p2mCharacteristicUuid?.let { service.getCharacteristic(it) }
                notifyCharacteristic = m2pCharacteristicUuid?.let { service.getCharacteristic(it) }
            } else {
                val newService = newServiceUuid?.let { gatt.getService(it) } ?: return false
                writeCharacteristic = newP2mCharacteristicUuid?.let { newService.getCharacteristic(it) }
                notifyCharacteristic = newM2pCharacteristicUuid?.let { newService.getCharacteristic(it) }
            }
            return writeCharacteristic != null && notifyCharacteristic != null
        }

        /**
         * Runs after a supported device is found. The notification handler is set before
         * notifications are enabled, and data whose value is null is dropped.
         */
        override fun initialize() {
            setNotificationCallback(notifyCharacteristic).with { device, data ->
                data.value?.let { dataReceiveCallback?.invoke(device, it) }
            }
            enableNotifications(notifyCharacteristic)
                .done { notificationCallback?.onRequestCompleted(it) }
                .fail { device, status -> notificationCallback?.onRequestFailed(device, status) }
                .enqueue()
        }

        /**
         * Clears both characteristics so a later write does not use characteristics from a link
         * that is gone.
         */
        override fun onServicesInvalidated() {
            writeCharacteristic = null
            notifyCharacteristic = null
        }

        /**
         * split() breaks data longer than one packet into several writes, which are queued in
         * order.
         */
        fun write(data: ByteArray) {
            writeCharacteristic(writeCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .enqueue()
        }
    }
}
