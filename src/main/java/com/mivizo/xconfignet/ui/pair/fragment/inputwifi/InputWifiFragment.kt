/*
 * Lets the user enter the Wi-Fi SSID and password used for network configuration. Each onResume
 * asks CfgnwViewModel to query the current SSID, tagged with an action string, and the result
 * comes back through querySsidLoadingState, which setupUI observes. dealOnQuerySsid passes refresh
 * results to refreshUI. refreshUI fills the fields and, while no SSID is known, asks once to turn
 * on location and then once to grant location permission. The Next button checks the password and
 * the SSID before gotoNextPage stores the credentials and navigates according to the shared
 * pairMode.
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
import com.mivizo.xconfignet.databinding.CfgnwFragmentInputWifiBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.doOnClick
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.requestPermissionLauncher

class InputWifiFragment : BaseComponentFragment<CfgnwFragmentInputWifiBinding>(){
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val cfgnwViewModel by activityViewModels<CfgnwViewModel>()
    /**
     * Carries querySsid results back to this fragment. The data map holds the echoed action and
     * the queried SSID, and the observer reads them only when state is "SUCCESS".
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String,String>>>()

    /**
     * Tag that querySsid echoes back in its result map. Only results tagged ACTION_REFRESH reach
     * refreshUI.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * One-shot flags for this fragment instance. Each prompt is shown at most once, so repeated
     * onResume refreshes after returning from settings don't reopen the same dialog.
     */
    private var isLocalServiceChecked = false
    private var isPermissionChecked = false

    //是否是被临时拒绝的权限申请
    private var isPermissionTemporaryDenied = false

    /**
     * Before launching, isPermissionTemporaryDenied is set from
     * shouldShowRequestPermissionRationale. If it was true (the user had already denied once), a
     * new denial just returns. If it was false, onDenied opens the app settings page. This covers
     * the case where the system refuses without asking because the permission can no longer be
     * requested.
     */
    private val requestPermissionLauncher =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = {
                val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=${shouldShowRequest}")

                //执行到这里的时机一般也是 Deny permission 或者该权限已经设置过一次交互设置不能再取消
                if (!isPermissionTemporaryDenied) {
                    launchAppSettings()
                }
            },
            onShowRequestRationale = {
                val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=${shouldShowRequest}")
            }
        )

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }
    private val launchWifiSettingsLauncher =
        registerForLaunchWifiSettingsResult {
            //返回后页面会进行onResume()，在onResume()里面会刷新当前网络的ssid
        }

    /**
     * Requires Wi-Fi to be enabled; otherwise it alerts and leaves the fields untouched. The SSID
     * comes from, in order of priority: a non-empty queried ssid, then the current field text,
     * then the SSID cached in the shared view model. Example: field empty, cached "Home", ssid ""
     * gives a field of "Home", and the saved password for "Home" is filled in if the password
     * field is empty.
     */
    private fun refreshUI(ssid: String) {
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }
        //从ViewModel加载 缓存的SSID和password信息
        var realCfgSsid: String? = binding.cfgnwFragmentInputWifiSsid.text
        // The cached value is used only when the field is empty, so text the user typed survives a
        // refresh.
        if (realCfgSsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.isNotEmpty()) {
            realCfgSsid = cfgSharedViewModel.cfgnwSsid
            binding.cfgnwFragmentInputWifiSsid.setText(realCfgSsid)
        }

        // A non-empty query result replaces the field even if the user typed something else.
        if (ssid.isNotEmpty()) {
            binding.cfgnwFragmentInputWifiSsid.setText(ssid)
            realCfgSsid = ssid
        }

        //有SSID，才去加载相应的密码
        if (!realCfgSsid.isNullOrEmpty() && binding.cfgnwFragmentInputWifiPassword.text.isNullOrEmpty()) {
            // Fills the password only when its field is empty, so a typed password is never
            // overwritten.
            binding.cfgnwFragmentInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(realCfgSsid))
        }

        //如果没有ssid，说明该录入界面之前没有获取到ssid，所以在这里处理第一次进入界面的时候
        if (realCfgSsid.isNullOrEmpty()) {
            //1: check if need enable the location service
            if (!isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) {
                // The flag is set before the dialog, and the return means only one prompt appears
                // per refresh. The location-service check runs first. After the user returns from
                // settings, onResume refreshes again and this pass can reach the permission check.
                isLocalServiceChecked = true
                showLocationEnableDialog()
                return
            }

            //2: check the permission
            if (!isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isPermissionChecked = true
                showLocationPermissionDialog()
                return
            }
        }
        // Reached with no SSID when neither prompt was shown, either because both were already
        // shown or because location and permission are fine.
        if (realCfgSsid.isNullOrEmpty()){
            showSsidEmptyDialog()
        }
    }

    private fun dealOnQuerySsid(action: String, ssid: String) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(ssid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        binding.cfgnwFragmentInputWifiSsid.run {
            setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
            addOnRightTextClick { _, _ ->
                launchWifiSettingsLauncher.launch()
            }
        }
        binding.cfgnwFragmentInputWifiPassword.run {
            setTitle(getString(R.string.key_confignet_input_wifi_password_title))
        }
        // Next stays disabled while the SSID edit text is empty.
        binding.cfgnwFragmentInputWifiNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentInputWifiSsid.editText)
        binding.cfgnwFragmentInputWifiNextBtn.doOnClick {
            val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
            val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
            onNextBtnClick(ssid, password)
        }

        binding.cfgnwFragmentInputWifiContent.setupSpanClickableTv(
            R.color.theme_link_color,
            getString(R.string.key_confignet_input_wifi_learn_more),
            getString(R.string.key_confignet_input_wifi_content)
        ) {
            // Saves the current fields into the shared view model before leaving. refreshUI then
            // restores the SSID from there whenever the field comes back empty.
            restoreSsidAndPassword()
            navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_routersettinghelpfragment)
        }

        //数据Listener
        querySsidLoadingState.observe(viewLifecycleOwner) {
            // Any other state (for example, still loading or failed) is ignored here.
            if (it?.state == "SUCCESS") {
                val action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onResume() {
        super.onResume()
        // Queries on every resume, so coming back from the Wi-Fi, location or app settings reruns
        // refreshUI with the current network.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    //检查SSID信息及密码信息，满足条件后，跳转到下一个界面
    private fun checkSsidBeforeGotoNextPage(cfgSsid: String, password: String) {
        // If either check matches, a warning dialog lets the user switch Wi-Fi or continue anyway.
        // The tip text is chosen by isNetworkOf5G, which is tested first, so an SSID matching both
        // checks shows the frequency message.
        if (CfgnwHelper.isNetworkOf5G(cfgSsid) || CfgnwHelper.checkNetSpotFutureCode(cfgSsid)) {
            val tip =
                if (CfgnwHelper.isNetworkOf5G(cfgSsid)) {
                    getString(R.string.key_confignet_input_wifi_invalid_frequncy_ssid)
                } else {
                    getString(R.string.key_confignet_input_wifi_host_ssid)
                }

            SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
                .setTitle(getString(R.string.key_confignet_input_wifi_ssid_invalid))
                .setContentText(tip)
                .setPositiveTextName(getString(R.string.key_confignet_input_wifi_switch_wifi))
                .setNegativeTextName(getString(R.string.key_confignet_input_wifi_next_btn))
                .setOnPositive {
                    it.dismiss()
                    launchWifiSettingsLauncher.launch()
                }
                .setOnNegative {
                    it.dismiss()
                    gotoNextPage(cfgSsid, password)
                }
                .show()
        } else {
            gotoNextPage(cfgSsid, password)
        }
    }

    private fun gotoNextPage(cfgSsid: String, password: String) {
        // Saves the pair through CfgnwHelper so refreshUI can reload the password for this SSID
        // later. It also sets the shared view model, which the following screens share.
        CfgnwHelper.updateSsidAndPassword(cfgSsid, password)

        cfgSharedViewModel.cfgnwSsid = cfgSsid
        cfgSharedViewModel.cfgnwPassword = password
        //下一个界面：HotSpot-检查热点SSID，其他-创建二维码
        if (cfgSharedViewModel.pairMode == "hot_spot") {
            // "hot_spot" mode goes to the SSID check screen; every other pairMode goes to QR code
            // creation.
            navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_checkssidfragment)
        } else {
            navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_createqrcodefragment)
        }
    }

    /**
     * A null or empty password does not block the flow; it opens a confirmation dialog first.
     */
    fun onNextBtnClick(cfgSsid: String, password: String?) {
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
        } else {
            checkSsidBeforeGotoNextPage(cfgSsid, password)
        }
    }

    private fun showPasswordEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_confignet_input_wifi_password_empty_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_password_empty))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
                val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
                // Confirming continues with the empty password. It re-reads both fields instead of
                // reusing the arguments passed to onNextBtnClick.
                checkSsidBeforeGotoNextPage(ssid, password)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showSsidEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_common_dialog_tip_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setOnPositive {
                it.dismiss()
            }
            .show()
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_confignet_input_wifi_enter_ssid))
            .setOnPositive {
                it.dismiss()
                val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=${shouldShowRequest}")
                // Captured before the request, because after a denial the rationale flag alone
                // can't tell a first refusal from a permanent one. onDenied uses this value.
                isPermissionTemporaryDenied = shouldShowRequest
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showLocationEnableDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_enable))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // No result is awaited; when the user returns, onResume queries the SSID again.
                CfgnwHelper.launchLocationSettings()
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    /**
     * Copies the current field values into the shared view model, including null or empty text.
     */
    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentInputWifiPassword.text
    }
}
