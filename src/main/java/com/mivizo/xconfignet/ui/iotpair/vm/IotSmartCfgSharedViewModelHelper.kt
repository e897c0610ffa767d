package com.mivizo.xconfignet.ui.iotpair.vm

import android.app.Activity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel

/**
 * Fills the shared state of an IoT pairing flow: from the picked model when the flow starts, and
 * with the bound device's kind once it is online.
 */
object IotSmartCfgSharedViewModelHelper {

    fun createCfg(cfgSharedViewModel: IotSmartCfgSharedViewModel, activity: Activity, pairModel: IotPairDeviceModel) {
        cfgSharedViewModel.deviceConfigModel.let {
            it.protocol = pairModel.protocol
            it.model = pairModel.deviceModels.firstOrNull().orEmpty()
            it.productType = pairModel.functionType
            it.configNetworkMode = mutableSetOf(pairModel.cfgnwMode)
            it.boundJumpUrl = "yrcx://yrxhome/open_page"
        }
        cfgSharedViewModel.pairMode = pairModel.cfgnwMode
        cfgSharedViewModel.cfgnwScanResult = null
        cfgSharedViewModel.cfgnwRegisterCode = ""
        cfgSharedViewModel.cfgnwBindingUuid = ""
        cfgSharedViewModel.cfgnwUITypeScanningHelp = ""
        cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"] =
            activity.getString(R.string.key_confignet_smart_device_tip_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"] =
            activity.getString(R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"] = pairModel.imgRes
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"] = R.raw.cfgnw_device_pairing_loop
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = pairModel.imgRes
    }

    /**
     * The bound device's kind (its product category) becomes the name offered on the save name page,
     * falling back to the picked model.
     */
    fun updateCfg(cfgSharedViewModel: IotSmartCfgSharedViewModel, activity: Activity, productCategory: String) {
        cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] =
            productCategory.ifEmpty { cfgSharedViewModel.deviceConfigModel.model }
    }
}
