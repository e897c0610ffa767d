/*
 * Holds network-pairing state as plain mutable fields and maps inside a ViewModel, so values
 * written by one reader stay readable while the owner lives.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

class CfgSharedViewModel : ViewModel() {
    val deviceConfigModel = DeviceConfigureModel()

    // cfgnw相关
    var pairMode = ""
    val cfgnwStrMap = mutableMapOf<String, String>()
    val cfgnwIconMap = mutableMapOf<String, Int>()
    var cfgnwSsid = ""
    var cfgnwPassword = ""

    var cfgnwToken = ""
    /**
     * Unlike the other strings this one is nullable, so readers must handle null as well as "".
     */
    var routerConfigureTitle: String? = ""
    var routerConfigureType = 1

    var cfgnwBindingUuid = ""
    var cfgnwBindingModel = ""
    var cfgnwBindingAccount = ""

    val cfgnwBindingHelpUrlMap = mutableMapOf<String, String>()
    val cfgnwUIStateMap = mutableMapOf<String, Map<String, Any>>()

    var cfgnwUITypeScanningHelp = ""
}
