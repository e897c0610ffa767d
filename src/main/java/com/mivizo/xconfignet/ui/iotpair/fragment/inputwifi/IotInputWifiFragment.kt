/*
 * Runs the screen where the user enters the Wi-Fi SSID and password used for IoT pairing. Each
 * onResume hands a refresh tag and querySsidLoadingState to cfgnwViewModel.querySsid, and the
 * observer set up in setupUI passes successful results to refreshUI. refreshUI fills the fields
 * from the query result, the activity-scoped shared view model and the password CfgnwHelper keeps
 * for that SSID. When no SSID is found, it offers the location-service dialog and then the
 * permission dialog, each once. The Next button runs an empty-password prompt, then a 5G/hotspot
 * warning, then gotoNextPage, which stores the pair and navigates according to pairMode.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.inputwifi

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
import com.mivizo.quickui.editbox.SmartEditBox
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentInputWifiBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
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

class IotInputWifiFragment : BaseComponentFragment<CfgnwFragmentInputWifiBinding>() {

    /**
     * Activity-scoped, so cfgnwSsid and cfgnwPassword outlive this fragment's view. They are
     * written by gotoNextPage and restoreSsidAndPassword, and refreshUI reads cfgnwSsid back as a
     * fallback SSID.
     */
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()

    private val cfgnwViewModel: IotCfgnwViewModel by activityViewModels()

    /**
     * Filled by cfgnwViewModel.querySsid and observed in setupUI. Its data map carries the action
     * tag and the SSID under the two keys parsed there.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()

    /**
     * Nothing in this class sets this back to false, so the location-service dialog appears at
     * most once per fragment instance, even across many resumes.
     */
    private var isLocalServiceChecked = false

    /**
     * Limits showLocationPermissionDialog to one appearance per fragment instance, in the same way
     * as isLocalServiceChecked.
     */
    private var isPermissionChecked = false

    /**
     * Set from shouldShowRequestPermissionRationale just before the permission request is
     * launched. onDenied reads it to decide whether to open the app settings screen.
     */
    private var isPermissionTemporaryDenied = false

    /**
     * Passed to querySsid as the action tag and compared in dealOnQuerySsid, which tells refresh
     * results apart from other query results.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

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
        // Runs on every resume, including the return from Wi-Fi, location or app settings. The
        // SSID is therefore re-read after the user changes networks or grants the permission
        // there.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment
     * starts, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.debug(
                    this@IotInputWifiFragment.javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onGranted"
                )
            },
            onDenied = {
                val shouldShowRequestPermissionRationale = this@IotInputWifiFragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=${shouldShowRequestPermissionRationale}"
                )
                if (!isPermissionTemporaryDenied)
                    appSettingLauncher.launch()
            },
            onShowRequestRationale = {
                val shouldShowRequestPermissionRationale = this@IotInputWifiFragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=${shouldShowRequestPermissionRationale}"
                )
            },
        )

    /**
     * The result callback is empty. The new SSID arrives through the re-query in onResume once the
     * settings screen closes.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult() {
    }

    private val appSettingLauncher = registerForLaunchAppSettingsResult() {

    }

    private var onLeftBtnClickListener: (View) -> Unit = { v ->
        navigateUp()
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }
        binding.cfgnwFragmentInputWifiSsid.apply {
            setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
            // Tapping the SSID box's right-hand text opens the system Wi-Fi settings so the user
            // can switch networks.
            addOnRightTextClick { view: View, smartEditBox ->
                launchWifiSettingsLauncher.launch()
            }
        }
        binding.cfgnwFragmentInputWifiPassword.apply {
            setTitle(getString(R.string.key_confignet_input_wifi_password_title))
        }
        binding.cfgnwFragmentInputWifiNextBtn.apply {
            // Next is enabled only while the SSID text is non-empty. An empty password is still
            // allowed here and is handled by onNextBtnClick.
            enableWhenOtherTextNotEmpty(binding.cfgnwFragmentInputWifiSsid.editText)
            setOnClickListener {
                onNextBtnClick(
                    binding.cfgnwFragmentInputWifiSsid.text ?: "",
                    binding.cfgnwFragmentInputWifiPassword.text ?: ""
                )
            }
        }
        binding.cfgnwFragmentInputWifiContent.apply {
            setupSpanClickableTv(
                R.color.theme_link_color,
                getString(R.string.key_confignet_input_wifi_learn_more),
                getString(R.string.key_confignet_input_wifi_content),
            ){
                // The typed values go into the shared view model before leaving. When the help
                // screen returns with a fresh, empty view, refreshUI restores the SSID from
                // cfgnwSsid.
                restoreSsidAndPassword()
                navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_routersettinghelpfragment)
            }
        }
        querySsidLoadingState.observe(viewLifecycleOwner) {
            // Only SUCCESS results are handled, and any other state is ignored.
            if (it?.state == "SUCCESS") {
                var action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                var ssid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
    }

    private fun dealOnQuerySsid(action:String, ssid:String){
        // Only the refresh tag updates the screen. Results tagged for the permission check take no
        // action here.
        if(action == QUERY_SSID_ACTION_REFRESH){
            refreshUI(ssid)
        }else if(action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID){
        }
    }

    private fun refreshUI(ssid:String){
        // With Wi-Fi off, the screen only shows an alert and leaves the fields untouched. The
        // location and permission checks below are skipped too.
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }
        // Precedence is query result over shared value over typed text. For example, with an empty
        // field, a cfgnwSsid of "Home" and a queried ssid of "Office", the field is set to "Home"
        // and then overwritten with "Office".
        var displaySsid = binding.cfgnwFragmentInputWifiSsid.text
        if (displaySsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.isNotEmpty()){
            displaySsid = cfgSharedViewModel.cfgnwSsid
            binding.cfgnwFragmentInputWifiSsid.setText(displaySsid)
        }
        if (ssid.isNotEmpty()){
            displaySsid = ssid
            binding.cfgnwFragmentInputWifiSsid.setText(displaySsid)
        }
        if (!displaySsid.isNullOrEmpty()){
            // A password the user already typed is kept. Only an empty password field is filled,
            // with the password CfgnwHelper returns for the displayed SSID.
            if (binding.cfgnwFragmentInputWifiPassword.text.isNullOrEmpty()){
                binding.cfgnwFragmentInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(displaySsid))
            }
        }
        // With no SSID, the location-service check comes first and the permission check second.
        // Each returns early, so a single refresh shows at most one of these dialogs.
        if (displaySsid.isNullOrEmpty()){
            if (!isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) {
                isLocalServiceChecked = true
                showLocationEnableDialog()
                return
            }
            if (!isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                isPermissionChecked = true
                showLocationPermissionDialog()
                return
            }
        }
        // Reached once both checks have already run, or when location is on and permission is
        // granted but the SSID is still empty.
        if(displaySsid.isNullOrEmpty()){
            //ssid为空
            showSsidEmptyDialog()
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
                // The current field values are re-read after confirmation, so the user continues
                // with an empty password.
                checkSsidBeforeGotoNextPage(
                    binding.cfgnwFragmentInputWifiSsid.text ?: "",
                    binding.cfgnwFragmentInputWifiPassword.text ?: ""
                )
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
                // After the user enables location and returns, onResume re-queries the SSID.
                CfgnwHelper.launchLocationSettings()
            }
            .setOnNegative {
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
                val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                XLogHelper.debug(
                    this@IotInputWifiFragment.javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=${shouldShowRequestPermissionRationale}"
                )
                // If the rationale can be shown before the request, a denial is treated as
                // temporary and onDenied does not open app settings. Otherwise, for example after
                // a permanent denial, a denial opens the app settings screen.
                isPermissionTemporaryDenied = shouldShowRequestPermissionRationale
                requestPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
            .setOnNegative {
                // The negative button only closes the dialog, leaving the user to type the SSID by
                // hand.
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

    private fun checkSsidBeforeGotoNextPage(ssid: String, password: String){
        // A 5G SSID and an SSID flagged by checkNetSpotFutureCode both trigger a warning. If both
        // apply, the 5G message is shown.
        if (CfgnwHelper.isNetworkOf5G(ssid) || CfgnwHelper.checkNetSpotFutureCode(ssid)){
            var content = if (CfgnwHelper.isNetworkOf5G(ssid)) getString(R.string.key_confignet_input_wifi_invalid_frequncy_ssid) else getString(
                R.string.key_confignet_input_wifi_host_ssid
            )
            SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
                .setTitle(getString(R.string.key_confignet_input_wifi_ssid_invalid))
                .setContentText(content)
                .setPositiveTextName(getString(R.string.key_confignet_input_wifi_switch_wifi))
                .setNegativeTextName(getString(R.string.key_confignet_input_wifi_next_btn))
                .setOnPositive {
                    it.dismiss()
                    launchWifiSettingsLauncher.launch()
                }
                .setOnNegative {
                    it.dismiss()
                    // Choosing Next in the warning proceeds with the flagged SSID anyway.
                    gotoNextPage(ssid, password)
                }
                .show()
        }else{
            gotoNextPage(ssid, password)
        }
    }

    private fun gotoNextPage(ssid: String, password: String){
        // Saves the pair through CfgnwHelper, the same helper refreshUI reads the password from,
        // and stores it in the shared view model for the next screens.
        CfgnwHelper.updateSsidAndPassword(ssid, password)
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password
        // Only a pairMode of exactly "hot_spot" goes to the SSID-check screen. Every other value,
        // including an unset one, goes to the QR-code screen.
        if (cfgSharedViewModel.pairMode == "hot_spot"){
            //AP配网
            navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_iotcheckssidfragment)
        }else{
            navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_iotcreateqrcodefragment)
        }
    }

    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentInputWifiPassword.text
    }

    internal fun onNextBtnClick(ssid: String, password: String?) {
        // A null or empty password asks for confirmation first. A non-empty password goes straight
        // to the SSID check.
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
        }else {
            checkSsidBeforeGotoNextPage(ssid, password)
        }
    }

}
