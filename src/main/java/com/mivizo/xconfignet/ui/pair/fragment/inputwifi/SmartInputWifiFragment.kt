/*
 * Collects the Wi-Fi SSID and password for device network configuration and routes the user to the
 * next pairing page. Each onResume asks CfgnwViewModel to query the current SSID; the result comes
 * back through querySsidLoadingState, which setupUI observes, and refreshUI then fills the fields
 * or prompts about Wi-Fi, location service and location permission. The Next button goes through
 * the password and frequency checks before gotoNextPage stores the values in the activity-scoped
 * CfgSharedViewModel and picks a destination by pairMode. A few boolean flags make sure each
 * location prompt is shown only once.
 */
package com.mivizo.xconfignet.ui.pair.fragment.inputwifi

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartInputWifiBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.requestPermissionLauncher

/**
 * wifi输入页面，根据输入的wifi（5g/2.4g）跳转到下一页
 */
class SmartInputWifiFragment : BaseComponentFragment<CfgnwFragmentSmartInputWifiBinding>() {
    /**
     * Both view models are activity-scoped, so other fragments of the same activity see the SSID,
     * password and pairMode written here.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private val cfgnwViewModel: CfgnwViewModel by activityViewModels()
    /**
     * Filled by cfgnwViewModel.querySsid; a SUCCESS result carries a map with the action and SSID
     * under the keys read in setupUI.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"
    /**
     * None of these flags is reset in this class, so each prompt appears at most once per fragment
     * instance, even though refreshUI runs on every resume.
     */
    private var isLocalServiceChecked = false //定位服务是否已检查
    private var isPermissionChecked = false  //定位权限是否已检查
    private var isPermissionTemporaryDenied = false //申请权限前 shouldShowRequestPermissionRationale 的结果

    /**
     * On denial, app settings open only when isPermissionTemporaryDenied is false, meaning
     * shouldShowRequestPermissionRationale was false just before the request; when it was true,
     * the system dialog can still be shown again.
     */
    private val requestPermissionLauncher = requestPermissionLauncher(
        onGranted = {
            XLogHelper.debug(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onGranted")
        },
        onDenied = {
            val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.debug(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$showRationale")
            if (!isPermissionTemporaryDenied) {
                appSettingLauncher.launch()
            }
        }) {
        // The trailing lambda, logged as the rationale callback, only logs.
        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        XLogHelper.debug(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$showRationale")
    }
    /**
     * The result callbacks are empty because returning from either settings screen triggers
     * onResume, which queries the SSID again.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {
    }

    private val appSettingLauncher = registerForLaunchAppSettingsResult {
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    /**
     * Dispatches on the action string passed to querySsid; onResume always passes
     * QUERY_SSID_ACTION_REFRESH.
     */
    private fun dealOnQuerySsid(action: String, ssid: String) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(ssid)
        } else {
            if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {

            }
        }
    }

    /**
     * The values are written before navigating so the destination pages can read them from the
     * shared view model.
     */
    private fun gotoNextPage(ssid: String, password: String) {
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password
        // Example: pairMode "smart_ap" or "smart_ble" goes to the SSID check page; any other
        // value, such as an empty string, goes to the scanning page.
        if (cfgSharedViewModel.pairMode == "smart_ap") {
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartcheckssidfragment)
        } else if (cfgSharedViewModel.pairMode == "smart_ble") {
            //蓝牙模式与ap模式跳转相同
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartcheckssidfragment)
        } else {
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartscanningfragment)
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        binding.run {
            cfgnwFragmentSmartInputWifiSsid.run {
                setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
                addOnRightTextClick { rightTvTitle, et ->
                    launchWifiSettingsLauncher.launch()
                }
            }
            cfgnwFragmentSmartInputWifiPassword.setTitle(getString(R.string.key_confignet_input_wifi_password_title))
            // Next stays disabled while the SSID field is empty, so onNextBtnClick is normally
            // reached with a non-empty SSID.
            cfgnwFragmentSmartInputWifiNextBtn.enableWhenOtherTextNotEmpty(cfgnwFragmentSmartInputWifiSsid.editText)
            cfgnwFragmentSmartInputWifiNextBtn.setOnClickListener {
                // Null field text becomes "" so onNextBtnClick always gets non-null arguments.
                onNextBtnClick(cfgnwFragmentSmartInputWifiSsid.text ?: "", cfgnwFragmentSmartInputWifiPassword.text ?: "")
            }
            //点击 router Setting Help
            cfgnwFragmentSmartInputWifiContent.setupSpanClickableTv(R.color.theme_link_color, getString(R.string.key_confignet_input_wifi_learn_more), getString(R.string.key_confignet_input_wifi_content)) {
                //保存界面上的SSID 和 Password
                restoreSsidAndPassword()
                // The fields are copied first so that, on return, refreshUI can refill an empty
                // SSID field from cfgSharedViewModel.
                navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_routersettinghelpfragment)
            }
        }

        // Bound to the view lifecycle so callbacks stop once the view is destroyed; results in any
        // state other than SUCCESS are ignored.
        querySsidLoadingState.observe(viewLifecycleOwner) {
            if (it?.state == "SUCCESS") {
                val action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
    }

    fun onNextBtnClick(ssid: String, password: String?) {
        // An empty password only triggers a confirmation dialog; confirming it still continues, so
        // an empty password is allowed.
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
            return
        }
        checkSsidBeforeGotoNextPage(ssid, password)
    }

    /**
     * 点击下一页之前，先检查这个SSID是不是5G的，如果是的话，提示用户更换2.4g的路由器
     */
    private fun checkSsidBeforeGotoNextPage(ssid: String, password: String) {
        // Non-5G SSIDs go straight on; otherwise the user may switch networks in Wi-Fi settings or
        // continue anyway with the same values.
        if (!CfgnwHelper.isNetworkOf5G(ssid)) {
            gotoNextPage(ssid, password)
        } else {
            SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
                .run {
                    setContentText(getString(R.string.key_confignet_input_wifi_invalid_frequncy_ssid))
                    setPositiveTextName(getString(R.string.key_confignet_input_wifi_switch_wifi))
                    setNegativeTextName(getString(R.string.key_confignet_input_wifi_next_btn))
                    setOnPositive {
                        it.dismiss()
                        launchWifiSettingsLauncher.launch()
                    }.setOnNegative {
                        it.dismiss()
                        gotoNextPage(ssid, password)
                    }
                    show()
                }
        }
    }

    /**
     * Steps run in a fixed order: Wi-Fi check, SSID fill, password fill, then location checks, and
     * each early return shows at most one prompt per call.
     */
    private fun refreshUI(ssid: String) {
        //检查手机wifi是否开启
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            // With Wi-Fi off, nothing is filled and no location checks run.
            return
        }

        var editSsid = binding.cfgnwFragmentSmartInputWifiSsid.text
        //SSID 为空，并且 cfgSharedViewModel中有数据，将cfgnwSsid填充到正确的位置
        if (editSsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.count() > 0){
            editSsid = cfgSharedViewModel.cfgnwSsid
            binding.cfgnwFragmentSmartInputWifiSsid.setText(editSsid)
        }
        // A non-empty query result wins over the saved value. Example: field empty, saved
        // "HomeNet", query "" gives "HomeNet"; query "Office" gives "Office".
        if (!ssid.isNullOrEmpty() ) {
            binding.cfgnwFragmentSmartInputWifiSsid.setText(ssid)
            editSsid = ssid
        }
        //填充密码
        if (!editSsid.isNullOrEmpty() && binding.cfgnwFragmentSmartInputWifiPassword.text.isNullOrEmpty()) {
            // editSsid is checked as non-empty in the condition above.
            binding.cfgnwFragmentSmartInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(editSsid!!))
        }
        //检查定位服务和定位权限
        if (editSsid.isNullOrEmpty()) {
            if (!isLocalServiceChecked) {
                if (!CfgnwHelper.checkLocationEnable()) {
                    // The flag is set before the dialog, so the next resume moves on to the
                    // permission check even if location is still off.
                    isLocalServiceChecked = true
                    showLocationEnableDialog()
                    return
                }
            }
            if (!isPermissionChecked) {
                if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionChecked = true
                    showLocationPermissionDialog()
                    return
                }
            }
            // Reached once the location checks pass or have already been shown, telling the user
            // to type the SSID.
            showSsidEmptyDialog()
        } else {
            if (editSsid.isNullOrEmpty()) {
                showSsidEmptyDialog()
            }
        }
    }

    private fun showPasswordEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner).run {
            setTitle(getString(R.string.key_confignet_input_wifi_password_empty_title))
            setContentText(getString(R.string.key_confignet_input_wifi_password_empty))
            setPositiveTextName(getString(R.string.key_base_confirm))
            setNegativeTextName(getString(R.string.key_base_cancel))
            // The fields are read again at click time rather than reusing the values passed to
            // onNextBtnClick.
            setOnPositive {
                it.dismiss()
                checkSsidBeforeGotoNextPage(
                    binding.cfgnwFragmentSmartInputWifiSsid.text ?: "",
                    binding.cfgnwFragmentSmartInputWifiPassword.text ?: ""
                )
            }.setOnNegative {
                it.dismiss()
            }.show()
        }
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner).run {
            setContentText(getString(R.string.key_confignet_check_location_permission))
            setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            setNegativeTextName(getString(R.string.key_confignet_input_wifi_enter_ssid))
            setOnPositive {
                it.dismiss()
                val showRationale = this@SmartInputWifiFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(this@SmartInputWifiFragment.javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$showRationale")
                // Recorded before the request so onDenied can compare the rationale state before
                // and after the user answers.
                isPermissionTemporaryDenied = showRationale
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }.setOnNegative {
                it.dismiss()
            }.show()
        }
    }

    private fun showLocationEnableDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner).run {
            setContentText(getString(R.string.key_confignet_check_location_enable))
            setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            setNegativeTextName(getString(R.string.key_base_cancel))
            setOnPositive {
                it.dismiss()
                // On return, onResume re-queries the SSID, but the location-service prompt is not
                // shown again.
                CfgnwHelper.launchLocationSettings()
            }.setOnNegative {
                it.dismiss()
            }.show()
        }
    }

    private fun showSsidEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner).run {
            setTitle(getString(R.string.key_common_dialog_tip_title))
            setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
            setPositiveTextName(getString(R.string.key_base_confirm))
            setOnPositive { it.dismiss() }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /**
     * Runs on first display and after every return from a settings screen, so the fields are
     * refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    /**
     * Copies the current field text into the shared view model, the same fields gotoNextPage
     * writes.
     */
    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentSmartInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentSmartInputWifiPassword.text
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }
}
