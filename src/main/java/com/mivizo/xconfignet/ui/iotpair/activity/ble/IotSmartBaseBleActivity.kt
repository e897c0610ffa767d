package com.mivizo.xconfignet.ui.iotpair.activity.ble

import android.bluetooth.BluetoothDevice
import androidx.viewbinding.ViewBinding
import com.mivizo.bluetooth.SmartBleManager
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.yruibusiness.base.BaseComponentActivity
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * A page of the IoT BLE pairing flow: it gets the BLE scan results (by device address) and the
 * data the device notifies, each under its own target class name.
 */
abstract class IotSmartBaseBleActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {

    abstract fun getTargetClassName(): String

    fun registerBleScanObserver(observer: (MutableMap<String, ScanResult>) -> Unit) {
        BluetoothController.addScanResultListener(getTargetClassName()) { list ->
            observer(list.filterIsInstance<ScanResult>().associateByTo(mutableMapOf()) { it.device.address })
        }
    }

    fun unregisterBleScanObserver() {
        BluetoothController.removeScanResultListener(getTargetClassName())
    }

    fun registerBleDataReceiveCallback(callback: (BluetoothDevice, Data) -> Unit) {
        SmartBleManager.getInstance().dataReceiveCallback = { device, value -> runOnUiThread { callback(device, Data(value)) } }
    }

    fun unregisterBleDataReceiveCallback() {
        SmartBleManager.getInstance().dataReceiveCallback = null
    }
}
