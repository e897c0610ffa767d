/*
 * Checks that the phone is on Wi-Fi whose SSID passes CfgnwHelper.checkNetSpotFutureCode, then
 * moves on to the waiting-online screen. Each onResume asks cfgnwViewModel.querySsid for the SSID,
 * and the answer comes back through querySsidLoadingState. Its observer, set up in setupUI, passes
 * the answer through dealOnQuerySsid to refreshUI. refreshUI then alerts when Wi-Fi is off, asks
 * once for fine location when the SSID is empty, alerts on a failing SSID, or navigates on. The
 * next button opens Wi-Fi settings, and coming back resumes the fragment, which starts a fresh
 * query.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.checkssid

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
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
import com.mivizo.xconfignet.databinding.CfgnwFragmentCheckSsidBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.requestPermissionLauncher

class IotCheckSsidFragment: BaseComponentFragment<CfgnwFragmentCheckSsidBinding>() {

    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()
    private val cfgnwViewModel: IotCfgnwViewModel by activityViewModels()
    /**
     * Set just before navigating forward, so a view rebuilt from the back stack pops itself
     * instead of showing this screen again.
     */
    private var isGotoNextPage = false

    /**
     * Holds each query result; its data map carries the action and the SSID under the keys read in
     * the observer.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()

    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * Only the refresh action reaches refreshUI; the other action takes no step here.
     */
    private fun dealOnQuerySsid(action: String, ssid: String) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(ssid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {
        }
    }

    /**
     * Keeps the location dialog to at most one showing per fragment instance; without it, every
     * onResume after the system prompt closes would query an empty SSID and raise the dialog
     * again.
     */
    private var isPermissionChecked=false
    /**
     * Written when the dialog's positive button is tapped and read later in onDenied to decide
     * whether to open app settings.
     */
    private var rationaleShownBeforeRequest = true
    /**
     * 1、require location permission
     * 2、ssid should not be empty
     * 3、ssid must have specific code
     */
    private fun refreshUI(ssid: String) {
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }
        // Once the dialog has been shown, an empty SSID skips this branch and falls through to the
        // code check below.
        if (ssid.isEmpty() && !isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // ssid is empty and location permission is not granted, show dialog to ask for it (only once)
            isPermissionChecked = true
            showLocationPermissionDialog()
            return
        }
        // ssid without the required code: alert invalid net spot, except on first visit
        if (!CfgnwHelper.checkNetSpotFutureCode(ssid) && !isFirstVisible()) {
            alertInfo {
                getString(R.string.key_confignet_check_ssid_invalid_net_spot)
            }
            return
        }
        // A failing SSID while isFirstVisible() is true reaches here and does nothing, so that
        // visit stays silent. The same SSID on a later resume hits the alert above instead.
        if (CfgnwHelper.checkNetSpotFutureCode(ssid)) {
            isGotoNextPage = true
            navigate(this, R.id.cfgnw_action_cfgnw_iotcheckssidfragment_to_cfgnw_iotwaitingonlinefragment)
        }
    }

    /**
     * The result callback is empty; the new SSID query comes from onResume when the settings
     * screen closes.
     */
    private val launchWifiSettingsLauncher: ActivityResultLauncher<Unit> = registerForLaunchWifiSettingsResult {

    }
    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        binding.apply {
            // Missing entries in cfgnwStrMap fall back to empty strings.
            cfgnwCheckSsidContent.setupSpanClickableTv(R.color.theme_link_color, cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_PREFIX"] ?: "", cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_CONTENT"] ?: "") {

            }

            cfgnwCheckSsidNextBtn.setOnClickListener {
                launchWifiSettingsLauncher.launch()
            }
        }

        // Bound to viewLifecycleOwner, so the observer lives only as long as the view; results
        // whose state is anything other than "SUCCESS" are ignored.
        querySsidLoadingState.observe(viewLifecycleOwner) {
            if (it?.state == "SUCCESS") {
                val action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val resultSsid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, resultSsid)
            }
        }
    }

    /**
     * The toolbar's return icon pops this screen.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { view: View ->
        navigateUp(this)
        Unit
    }

    /**
     * The callbacks log; a denial with no rationale before or after the request opens app settings.
     * Once the prompt or settings close, onResume queries the SSID again.
     */
    private val requestPermissionLauncher = requestPermissionLauncher(
        onGranted = {
            XLogHelper.debug(this@IotCheckSsidFragment.javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
        },
        onDenied = {
            val somePermissionPermanentlyDenied = !this@IotCheckSsidFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
            if (somePermissionPermanentlyDenied && !rationaleShownBeforeRequest) {
                appSettingLauncher.launch()
            }
        },
        onShowRequestRationale = {
            XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale")
        }
    )


    /**
     * appSettingLauncher is only referenced inside onDenied, which runs after construction, so it
     * is set by the time it is used.
     */
    private val appSettingLauncher = registerForLaunchAppSettingsResult {

    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // The rationale flag is also false before any request, so the system prompt is
                // tried first; onDenied opens app settings if the flag is still false afterwards.
                val somePermissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(this@IotCheckSsidFragment.javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
                // Example: if the user denied earlier without choosing "don't ask again", the
                // rationale is true, the flag is true, and a new denial stays here. If the
                // permission was blocked for good, the rationale is false before and after, so
                // onDenied opens app settings.
                rationaleShownBeforeRequest = !somePermissionPermanentlyDenied
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setOnNegative { it.dismiss() }
            .show()
    }


    /**
     * When isGotoNextPage is already set, the view is rebuilt on the way back from the next page,
     * so the fragment navigates up before setupUI runs.
     */
    override fun onViewCreated(root: View) {
        if (isGotoNextPage) {
            navigateUp(this)
            return
        }
        setupUI()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from Wi-Fi settings, the permission prompt or
        // app settings, so the SSID is checked again each time.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }
}
