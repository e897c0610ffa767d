/*
 * Wraps the platform Bluetooth adapter and Nordic scanner results. It reports whether Bluetooth
 * exists and is on, toggles it, and flattens scan results into plain maps for callers. The methods
 * are stateless, and each one fetches the default adapter afresh.
 */
package com.mivizo.bluetooth.tools

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.logger.YRLog
import no.nordicsemi.android.support.v18.scanner.ScanResult

@SuppressLint("MissingPermission")
object BleCoreUtil {
    @JvmField
    val TAG = BleCoreUtil::class.java.simpleName
    fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }

    /**
     * Uses an insertion-ordered map so keys come out as peripheralID, name, serviceData, rssi. A
     * null address or name becomes an empty string.
     */
    fun scanResultToMap(result: ScanResult): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("peripheralID", result.device.address ?: "")
            put("name", result.device.name ?: "")
            // Service data is keyed by UUID string, with bytes rendered as hex by HexUtil. A
            // missing scan record yields an empty map.
            put("serviceData", result.scanRecord?.serviceData?.entries?.associate {
                it.key.uuid.toString() to HexUtil.bytesToHexString(it.value)
            } ?: emptyMap<String, Any>())
            put("rssi", result.rssi)
        }
    }

    fun scanResultsToMaps(results: List<ScanResult>?): List<Map<String, Any>>? {
        // Both null and empty input return null rather than an empty list.
        return if (results.isNullOrEmpty()) null else results.map { scanResultToMap(it) }
    }

    fun isBluetoothSupported(): Boolean {
        return if (BluetoothAdapter.getDefaultAdapter() == null) {
            YRLog.e(TAG, "该设备不支持蓝牙")
            false
        } else {
            true
        }
    }

    /**
     * 关闭蓝牙
     * 添加权限 android.permission.BLUETOOTH_ADMIN
     *
     * @return true:切换成功
     */
    fun disableBluetooth(): Boolean {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter.disable()
    }

    /**
     * 开启蓝牙
     * 添加权限 android.permission.BLUETOOTH_ADMIN
     *
     * @return true:切换成功
     */
    fun enableBluetooth(): Boolean {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter.enable()
    }
}
