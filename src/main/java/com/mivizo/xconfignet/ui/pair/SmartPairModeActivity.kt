/*
 * Hosts the smart-pairing navigation flow and fills its activity-scoped CfgSharedViewModel with
 * everything the flow's screens read: device parameters, the default mode, and keyed strings,
 * icons, a help page and an extra UI state. onCreate runs initCfg before super.onCreate, so the
 * values are in place before the fragments are created or restored. Fragments that get the view
 * model through activityViewModels share this same instance. Up navigation is passed to the nav
 * host's controller.
 */
package com.mivizo.xconfignet.ui.pair

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivitySmartPairModeBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity

class SmartPairModeActivity : BaseComponentActivity<CfgnwActivitySmartPairModeBinding>() {
    /**
     * Scoped to this activity, so fragments using activityViewModels get this same instance and
     * its filled maps.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by viewModels()

    private fun initCfg() {
        // 填充配网必要的参数
        cfgSharedViewModel.deviceConfigModel.let {
            it.productType = "Plug"
            it.model = "sp01"
            // mutableSetOf keeps insertion order, so smart_ez comes first and matches the default
            // pairMode set below.
            it.configNetworkMode = mutableSetOf("smart_ez", "smart_ap")
            it.boundJumpUrl = "yrcx://yrxhome/open_page"
        }

        // The flow starts in smart_ez without asking the user, unlike PairModeFragment, where a
        // tap chooses the mode.
        cfgSharedViewModel.pairMode = "smart_ez"

        // 填充配网所使用的字符串
        cfgSharedViewModel.cfgnwStrMap["smart_ez"] = getString(R.string.key_confignet_smart_pair_mode_wifi_title)
        cfgSharedViewModel.cfgnwStrMap["smart_ap"] = getString(R.string.key_confignet_smart_pair_mode_ap_title)

        // Entries are looked up per key, so a screen reading a key that has no entry gets nothing.
        // Variants such as _1 and _2 each need their own entry even when they share a value.
        cfgSharedViewModel.cfgnwStrMap["smart_ble"] = getString(R.string.key_confignet_smart_pair_mode_ble_title)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT"] = getString(R.string.key_confignet_smart_device_tip_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT_1"] = getString(R.string.key_confignet_smart_device_tip_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_NEXT_BTN"] = getString(R.string.key_confignet_smart_device_tip_next_btn_ez)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_LINK_HELP"] = getString(R.string.key_confignet_smart_device_tip_help_ez)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT"] = getString(R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_1"] = getString(R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_2"] = getString(R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_NEXT_BTN"] = getString(R.string.key_confignet_smart_light_help_next_btn)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT"] = getString(R.string.key_confignet_smart_check_ssid_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1"] = getString(R.string.key_confignet_smart_check_ssid_content_1)

        // 填充配网所使用的图片
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_DEVICE_ICON"] = R.drawable.cfgnw_connect_power_3dprinter
        // Icon entries hold drawable resource ids, keyed the same way as the string map.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON"] = R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_1"] = R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_2"] = R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_ICON"] = R.drawable.cfgnw_connect_3dprinter

        // 填充配网所使用的帮助页面
        cfgSharedViewModel.cfgnwBindingHelpUrlMap["OdinSmart"] = "file:///android_asset/html/solve/cfgnw_printer_connection_failed_odinsmart.html"
        // 添加配网所需的特殊页面流程
        cfgSharedViewModel.cfgnwUIStateMap["SMART_SCANNING_FAIL_HELP"] = mutableMapOf(
            "CONTENT" to getString(R.string.key_confignet_smart_scanning_fail_help_content),
            "BTN" to getString(R.string.key_confignet_qr_code_help_next_btn)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initCfg must come before super.onCreate, so that any fragment restored during
        // super.onCreate already sees the filled view model.
        initCfg()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun onSupportNavigateUp(): Boolean {
        // The id must match the nav host fragment in this activity's layout. Otherwise
        // findNavController throws IllegalStateException.
        val navController =
            Navigation.findNavController(this, R.id.cfgnw_smart_pair_mode_nav_host_fragment)
        // navigateUp returns false at the start destination, which tells the system that up was
        // not handled here.
        return navController.navigateUp()
    }
}
