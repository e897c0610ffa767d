/*
 * Pairing state is kept in IotSmartCfgSharedViewModel, which is used as a single instance.
 * readExtras fills it first, and later steps read from it. Every onResume queries the phone's SSID
 * into querySsidLoadingState, and an observer fills the form or asks once for location to be
 * enabled. When next passes its checks, gotoNextPage stores the Wi-Fi values in the shared model.
 * An "iot" device then posts a register code to registerCodeLoadingState, and that observer calls
 * sendWifiToDevice. The code therefore has to arrive before the BLE write, because it is part of
 * the payload.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleCmd
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBaseBleActivity
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity
import com.mivizo.xconfignet.ui.iotpair.vm.CFGNW_VM_KEY_QUERY_RESULT_SSID
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

/**
 * Wi-Fi of an IoT device being paired: the user enters the network the device is to join. An
 * "iot" device then gets a register code from the IoT core server and, over BLE, the Wi-Fi and
 * that code; any other device is activated by the cloud device SDK. Both go on to wait online.
 * Started by the BLE connection page or by yrcx://yrxconfignetwork/open_iot_input_wifi.
 */
class IotSmartInputWifiActivity : IotSmartBaseBleActivity<CfgnwActivityIotSmartInputWifiBinding>() {
    /**
     * This is not created per activity. It is the shared instance itself, so values set here stay
     * after this page finishes.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    private val viewModel: IotPairViewModel by ViewModelLazy(
        IotPairViewModel::class, IotSmartInputWifiActivityPairViewModelStore(this), IotSmartInputWifiActivityPairViewModelFactory(this)
    )
    private val cfgnwViewModel: IotCfgnwViewModel by ViewModelLazy(
        IotCfgnwViewModel::class, IotSmartInputWifiActivityCfgnwViewModelStore(this), IotSmartInputWifiActivityCfgnwViewModelFactory(this)
    )
    /**
     * Receives the SSID query results. The observer in setupUI reacts to each result.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    /**
     * Receives the register-code request's result. Only a SUCCESS state leads on to the BLE write.
     */
    private val registerCodeLoadingState = MutableLiveData<ScopeTaskResult<String>>()
    /**
     * Makes sure the location dialog is shown at most once for this activity instance, even though
     * the SSID is queried again on each resume.
     */
    private var isLocalServiceChecked = false

    /**
     * The class name is the key for this page's BLE scan listener in the base class.
     */
    override fun getTargetClassName(): String = IotSmartInputWifiActivity::class.java.name

    override fun onViewCreated(savedInstanceState: Bundle?) {
        readExtras()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the SSID is queried again whenever the user comes back to this
        // page.
        cfgnwViewModel.querySsid("ACTION_REFRESH", querySsidLoadingState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes whether leavePage was already called. gotoWaitingOnlinePage calls it before
        // finishing, while back navigation does not.
        IotSmartInputWifiActivityOnDestroyRelease(isLeavePage())
    }

    private fun readExtras() {
        // Empty or absent extras leave the shared model's values as they were, so an earlier
        // page's protocol, mode, product type or model is kept.
        intent.getStringExtra("cfgnw_protocol")?.takeIf { it.isNotEmpty() }?.let { cfgSharedViewModel.deviceConfigModel.protocol = it }
        intent.getStringExtra("cfgnw_mode")?.takeIf { it.isNotEmpty() }?.let { cfgSharedViewModel.pairMode = it }
        intent.getStringExtra("product_type")?.takeIf { it.isNotEmpty() }?.let { cfgSharedViewModel.deviceConfigModel.productType = it }
        intent.getStringExtra("model_id")?.takeIf { it.isNotEmpty() }?.let { cfgSharedViewModel.deviceConfigModel.model = it }
        // Unlike the values above, these four are always overwritten, with null when the extra is
        // missing. A missing device_type becomes 0.
        cfgSharedViewModel.cfgnwTuyaScanDeviceAddress = intent.getStringExtra("address")
        cfgSharedViewModel.cfgnwTuyaScanDeviceUuid = intent.getStringExtra("uuid")
        cfgSharedViewModel.cfgnwTuyaScanDeviceMac = intent.getStringExtra("mac")
        cfgSharedViewModel.cfgnwTuyaScanDeviceDeviceType = intent.getIntExtra("device_type", 0)
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            backgroundColor(getCompatColor(R.color.dorbevo_theme_background_color))
            navIcon(R.drawable.common_dorbevo_ic_public_arrow_left_on) { finish() }
        }
        binding.cfgnwFragmentInputWifiSsid.setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
        binding.cfgnwFragmentInputWifiPassword.setTitle(getString(R.string.key_confignet_input_wifi_password_title))
        // Prefills the SSID from the shared model, so the query observer will not replace it once
        // it is non-empty.
        binding.cfgnwFragmentInputWifiSsid.setText(cfgSharedViewModel.cfgnwSsid)
        binding.cfgnwFragmentInputWifiNextBtn.setText(R.string.key_confignet_input_wifi_next_btn)
        binding.cfgnwFragmentInputWifiNextBtn.setOnClickListener(IotSmartInputWifiActivitySetupUiClickListener(binding, this))
        binding.cfgnwFragmentInputWifiContent.setupSpanClickableTv(
            R.color.theme_link_color,
            getString(R.string.key_confignet_input_wifi_learn_more),
            getString(R.string.key_confignet_input_wifi_content),
        ) {
            startActivity(Intent(this, RouterSettingHelpActivity::class.java))
        }
        querySsidLoadingState.observe(this) {
            val ssid = DataFormatUtil.parseParamAsString(it?.data, CFGNW_VM_KEY_QUERY_RESULT_SSID)
            // Fills the form only on a successful query when the SSID field is still empty, so
            // text the user typed is never replaced. Example: the query returns "Home" and the
            // field is empty, so the SSID and its stored password are filled in. If the field
            // already holds "Office", nothing changes.
            if (it?.state == "SUCCESS" && ssid.isNotEmpty() && binding.cfgnwFragmentInputWifiSsid.text.isEmpty()) {
                binding.cfgnwFragmentInputWifiSsid.setText(ssid)
                binding.cfgnwFragmentInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(ssid))
            } else if (ssid.isEmpty() && !isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) {
                isLocalServiceChecked = true
                SmartDialog.build(supportFragmentManager, this)
                    .setContentText(getString(R.string.key_confignet_check_location_enable))
                    .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
                    .setNegativeTextName(getString(R.string.key_base_cancel))
                    .setOnPositive(IotSmartInputWifiActivityShowLocationEnableDialogConfirm)
                    .setOnNegative { it.dismiss() }
                    .show()
            }
        }
        registerCodeLoadingState.observe(this) {
            // Loading and failure states are ignored, so the BLE write starts only after a code
            // has arrived.
            if (it?.state != "SUCCESS") return@observe
            // A null code is stored as "", and the Wi-Fi is still sent.
            cfgSharedViewModel.cfgnwRegisterCode = it.data.orEmpty()
            sendWifiToDevice()
        }
    }

    fun onNextBtnClick(ssid: String, password: String) {
        // An empty SSID stops the flow with a tip dialog. An empty password only asks for
        // confirmation.
        if (ssid.isEmpty()) {
            SmartDialog.build(supportFragmentManager, this)
                .setTitle(getString(R.string.key_common_dialog_tip_title))
                .setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
                .setPositiveTextName(getString(R.string.key_base_confirm))
                .setOnPositive(IotSmartInputWifiActivityShowSsidEmptyDialogClose)
                .show()
        } else if (password.isEmpty()) {
            // Confirming continues with an empty password, for example for an open network.
            // Cancelling stays on the page.
            SmartDialog.build(supportFragmentManager, this)
                .setTitle(getString(R.string.key_confignet_input_wifi_password_empty_title))
                .setContentText(getString(R.string.key_confignet_input_wifi_password_empty))
                .setPositiveTextName(getString(R.string.key_base_confirm))
                .setNegativeTextName(getString(R.string.key_base_cancel))
                .setOnPositive {
                    it.dismiss()
                    gotoNextPage(ssid, password)
                }
                .setOnNegative(IotSmartInputWifiActivityShowPasswordEmptyDialogClose)
                .show()
        } else {
            gotoNextPage(ssid, password)
        }
    }

    private fun gotoNextPage(ssid: String, password: String) {
        // The pair is saved and copied into the shared model before any network call, because
        // sendWifiToDevice reads the SSID and password back from the shared model.
        CfgnwHelper.updateSsidAndPassword(ssid, password)
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password
        // Only the "iot" protocol goes through the register code and the BLE write. Any other
        // protocol goes straight to the waiting page from here.
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            viewModel.createDeviceRegisterCode(this, registerCodeLoadingState)
        } else {
            gotoWaitingOnlinePage()
        }
    }

    /**
     * Connects to the device found by the BLE page (or the one at the address given) and, once it
     * is ready, writes the Wi-Fi and the register code as one F4 command.
     */
    private fun sendWifiToDevice() {
        // The device the BLE page connected to is used first. Otherwise the address passed in the
        // extras is looked up on the default adapter. With neither available, the method returns,
        // and the page stays where it is.
        val device = IotSmartBleViewModel.currentBleDevice
            ?: cfgSharedViewModel.cfgnwTuyaScanDeviceAddress?.takeIf { it.isNotEmpty() }
                ?.let { BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(it) }
            ?: return
        // Ignores every status except "DEVICE_READY", and also ignores a ready report after the
        // page is being left, so the write and the page change are not repeated.
        IotSmartBleViewModel.checkAndConnectBleDevice(this, device) { status, _ ->
            if (status != "DEVICE_READY" || isLeavePage()) return@checkAndConnectBleDevice
            val wifi = mapOf(
                "ssid" to cfgSharedViewModel.cfgnwSsid,
                "password" to cfgSharedViewModel.cfgnwPassword,
                "register_code" to cfgSharedViewModel.cfgnwRegisterCode,
                "region" to CfgnwConfigureManager.obtainRegion(),
            )
            // The JSON of ssid, password, register_code and region becomes the F4 payload. If no
            // command is built, nothing is written, but the page still moves on.
            IotCoreBleCmd.createBleCmd(JsonConvertUtil.convertToJson(wifi).orEmpty().toByteArray(), IotCoreBleCmd.typeSingle, IotCoreBleCmd.cmdF4)
                ?.let { BluetoothController.writeData(it) }
            // Moves on right after the write call, without waiting for a reply from the device.
            gotoWaitingOnlinePage()
        }
    }

    private fun gotoWaitingOnlinePage() {
        // leavePage runs before the next page starts, and isLeavePage in the BLE callback and
        // onDestroy checks its effect.
        leavePage { }
        startActivity(Intent(this, IotSmartWaitingOnlineActivity::class.java))
        finish()
    }
}
