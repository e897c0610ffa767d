package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

/**
 * What the activities of one IoT smart (BLE) pairing flow share, from picking the model to naming
 * the bound device; IotSmartCfgSharedViewModelHelper fills it when a flow starts.
 */
object IotSmartCfgSharedViewModel {
    var deviceConfigModel = DeviceConfigureModel()

    var pairMode = ""
    val cfgnwStrMap = mutableMapOf<String, String>()
    val cfgnwIconMap = mutableMapOf<String, Int>()
    var cfgnwSsid = ""
    var cfgnwPassword = ""

    var cfgnwRegisterCode = ""
    var cfgnwScanResult: IotQRCodeModel? = null

    var cfgnwTuyaScanDeviceUuid: String? = null
    var cfgnwTuyaScanDeviceMac: String? = null
    var cfgnwTuyaScanDeviceAddress: String? = null
    var cfgnwTuyaScanDeviceDeviceType: Int? = null

    var cfgnwBindingUuid = ""
    var cfgnwBindingModel = ""
    var cfgnwBindingAccount = ""
    var cfgnwBindingProductId = ""
    var cfgnwBindingProductCategory = ""

    val cfgnwBindingHelpUrlMap = mutableMapOf<String, String>()
    val cfgnwUIStateMap = mutableMapOf<String, MutableMap<String, Any>>()

    var cfgnwUITypeScanningHelp = ""
}
