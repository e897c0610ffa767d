/*
 * Waits for the phone to join a Wi-Fi network that CfgnwHelper accepts during pairing, then moves
 * on to the waiting-online page. Each onResume asks the shared CfgnwViewModel to query the current
 * SSID into querySsidLoadingState. The observer set up in setupUI hands successful results to
 * dealOnQuerySsid, which runs refreshUI for refresh-tagged results. The next button opens Wi-Fi
 * settings, so coming back triggers onResume and another query. isGotoNextPage makes a recreated
 * view pop back instead of rebuilding its UI.
 */
package com.mivizo.xconfignet.ui.pair.fragment.checkssid

import android.Manifest.permission.ACCESS_FINE_LOCATION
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
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application
import com.dylanc.longan.launchAppSettings
import com.dylanc.longan.requestPermissionLauncher
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult

/**
 * 切换WiFi网络
 */
class CheckSsidFragment : BaseComponentFragment<CfgnwFragmentCheckSsidBinding>() {
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val cfgnwViewModel by activityViewModels<CfgnwViewModel>()
    /**
     * The view model writes query results into this LiveData; it belongs to the fragment and is
     * observed with the view lifecycle.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    /**
     * The action tag is sent with querySsid and read back from the result map, so the observer
     * knows why the query ran.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"
    /**
     * Set just before navigating forward; if this fragment's view is created again from the back
     * stack, onViewCreated sees it and navigates up.
     */
    private var isGotoNextPage = false
    /**
     * Each resume queries again, so this flag limits the location dialog to once per fragment
     * instance.
     */
    private var isPermissionChecked = false
    /**
     * Starts true, so onDenied opens app settings only after the dialog has recorded that no
     * rationale was due before the request.
     */
    private var rationaleShownBeforeRequest = true

    private val requestPermissionLauncher =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = {
                val somePermissionPermanentlyDenied =
                    !shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied"
                )
                if (somePermissionPermanentlyDenied && !rationaleShownBeforeRequest) {
                    // The rationale flag is false both before and after the request here, so
                    // denial sends the user to app settings.
                    launchAppSettings()
                }
            },
            onShowRequestRationale = {
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale"
                )
            }
        )

    /**
     * The result callback is empty because returning from Wi-Fi settings resumes this fragment,
     * and onResume queries the SSID again.
     */
    private val launchWifiSettingsLauncher: ActivityResultLauncher<Unit> =
        registerForLaunchWifiSettingsResult {
        }

    private fun dealOnQuerySsid(action: String, ssid: String) {
        // Only the refresh action reaches refreshUI.
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(ssid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {

        }
    }

    /**
     * Checks run in order: Wi-Fi disabled, then empty SSID with location not granted, then the
     * SSID check, so a disabled radio never prompts for permission.
     */
    private fun refreshUI(ssid: String) {
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo(text = { getString(R.string.key_confignet_input_wifi_network_error) })
        }
        else if (ssid.isEmpty() && !isPermissionChecked && ContextCompat.checkSelfPermission(
                application,
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            isPermissionChecked = true
            showLocationPermissionDialog()
        } else if (CfgnwHelper.checkNetSpotFutureCode(ssid) || isFirstVisible()) {
            if (CfgnwHelper.checkNetSpotFutureCode(ssid)) {
                isGotoNextPage = true
                navigate(R.id.cfgnw_action_cfgnw_checkssidfragment_to_cfgnw_waitingonlinefragment)
            }
        } else {
            alertInfo(text = { getString(R.string.key_confignet_check_ssid_invalid_net_spot) })
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }

        // Texts come from the shared string map, and a missing key falls back to an empty string.
        binding.cfgnwCheckSsidContent.setupSpanClickableTv(
            spanTextColor = R.color.theme_link_color,
            childText = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_PREFIX"]
                ?: "",
            content = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_CONTENT"]
                ?: "",
        ) {
        }

        // This opens Wi-Fi settings rather than navigating; moving forward happens only through
        // refreshUI.
        binding.cfgnwCheckSsidNextBtn.setOnClickListener {
            launchWifiSettingsLauncher.launch()
        }

        // States other than "SUCCESS" are ignored, so failed or pending queries leave the screen
        // unchanged.
        querySsidLoadingState.observe(viewLifecycleOwner) {
            if (it?.state == "SUCCESS") {
                // Action and SSID come back in the same map under fixed keys.
                val action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // The rationale flag is read before launching the request, so it reflects the
                // state left by any earlier denial.
                val somePermissionPermanentlyDenied =
                    !shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied"
                )
                // The rationale flag is also false before any request, so the system prompt is
                // tried first; onDenied opens app settings if the flag is still false afterwards.
                rationaleShownBeforeRequest = !somePermissionPermanentlyDenied
                requestPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            }
            .setOnNegative {
                it.dismiss()
            }.show()
    }

    /**
     * This listener is handed to the toolbar's navigation icon in setupUI.
     */
    private var onLeftBtnClickListener = { _: View ->
        navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from Wi-Fi settings, starts a refresh-tagged query.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    override fun onViewCreated(rootView: View) {
        // Coming back after a forward navigation skips setup and leaves this screen at once.
        if (isGotoNextPage) {
            navigateUp()
            return
        }

        setupUI()
    }
}
