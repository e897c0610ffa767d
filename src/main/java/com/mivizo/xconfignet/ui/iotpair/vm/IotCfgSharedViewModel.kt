package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

/**
 * What the fragments of one IoT pairing flow share: the device model being paired, its texts and
 * icons, the Wi-Fi entered, the register code, and the device once it is bound.
 */
class IotCfgSharedViewModel : ViewModel() {
    val deviceConfigModel = DeviceConfigureModel()

    var pairMode = ""
    val cfgnwStrMap = mutableMapOf<String, String>()
    val cfgnwIconMap = mutableMapOf<String, Int>()
    var cfgnwSsid = ""
    var cfgnwPassword = ""

    var cfgnwRegisterCode = ""
    var cfgnwScanResult: IotQRCodeModel? = null

    var cfgnwBindingUuid = ""
    var cfgnwBindingModel = ""
    var cfgnwBindingAccount = ""
    var cfgnwBindingProductId = ""
    var cfgnwBindingProductCategory = ""

    val cfgnwBindingHelpUrlMap = mutableMapOf<String, String>()
    val cfgnwUIStateMap = mutableMapOf<String, MutableMap<String, Any>>()

    var cfgnwUITypeScanningHelp = ""
}
