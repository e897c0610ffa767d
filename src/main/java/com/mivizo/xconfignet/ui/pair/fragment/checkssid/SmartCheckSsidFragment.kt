/*
 * Checks the phone's current Wi-Fi SSID and moves to the scanning page once the SSID passes
 * CfgnwHelper.checkSmartApFutureCode. setupUI starts a token query, and each onResume starts an
 * SSID query; successful SSID results go through dealOnQuerySsid into refreshUI. Navigation waits
 * for the token query to finish. An SSID that arrives first is parked in pendingSsid, and the
 * token observer replays it. When the SSID is empty and fine location is not granted, a dialog
 * asks for the permission once per fragment instance. If the permission is denied permanently, app
 * settings open.
 */
package com.mivizo.xconfignet.ui.pair.fragment.checkssid

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartCheckSsidBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.requestPermissionLauncher

class SmartCheckSsidFragment : BaseComponentFragment<CfgnwFragmentSmartCheckSsidBinding>() {

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private val cfgnwViewModel: CfgnwViewModel by activityViewModels()
    private val viewModel: PairViewModel by viewModels()
    /**
     * Filled by cfgnwViewModel.querySsid; the observer in setupUI reads the action and SSID out of
     * the data map by string keys.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    private val queryTokenLoadingState = MutableLiveData<ScopeTaskResult<String>>()

    /**
     * This is a fragment field, so it outlives the view; when the view is rebuilt after going back
     * from the scanning page, onViewCreated sees it set and leaves.
     */
    private var isGotoNextPage = false

    /**
     * Set before the dialog is shown, so later refreshes with an empty SSID skip the dialog even
     * if the permission is still missing.
     */
    private var isPermissionChecked = false

    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"

    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    private var activatorToken = ""

    private var isTokenQueryDone = false

    /**
     * Holds at most one SSID that passed the check before isTokenQueryDone was true; only the
     * latest one is kept.
     */
    private var pendingSsid: String? = null

    /**
     * Starts true, so a denial from a request made outside showLocationPermissionDialog never
     * opens app settings.
     */
    private var rationaleShownBeforeRequest = true

    /**
     * On denial, app settings open only if both reads of shouldShowRequestPermissionRationale were
     * false. For example, if the rationale was false before the request and is still false after
     * it, the system prompt was not shown, so the user is sent to settings instead.
     */
    private val requestPermissionLauncher =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.debug(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = {
                val somePermissionPermanentlyDenied =
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied"
                )
                if (somePermissionPermanentlyDenied && !rationaleShownBeforeRequest) {
                    appSettingLauncher.launch()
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
     * The result is ignored; returning from Wi-Fi settings runs onResume, and that starts a new
     * SSID query.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {}

    private val appSettingLauncher = registerForLaunchAppSettingsResult {}


    private var onLeftBtnClickListener: (view: View) -> Unit = {
        navigateUp()
    }

    override fun onViewCreated(root: View) {
        // Coming back from the scanning page leaves this page as well
        if (isGotoNextPage) {
            navigateUp()
            return
        }
        setupUI()
    }

    /**
     * Only the refresh action changes the UI; any other action string falls through without
     * effect.
     */
    private fun dealOnQuerySsid(action: String, ssid: String) {
        when (action) {
            QUERY_SSID_ACTION_REFRESH -> {
                refreshUI(ssid)
            }
            QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID -> {
            }
        }
    }

    /**
     * The branches are tried in order: Wi-Fi off, then empty SSID without permission, then SSID
     * rejected, then SSID accepted. An empty SSID with the permission granted, or after the dialog
     * was already shown, goes on to the later checks.
     */
    private fun refreshUI(ssid: String) {
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo { getString(R.string.key_confignet_input_wifi_network_error) }
            return
        }
        if (ssid.isEmpty() && !isPermissionChecked && ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            isPermissionChecked = true
            showLocationPermissionDialog()
        } else if (!CfgnwHelper.checkSmartApFutureCode(ssid) && !isFirstVisible()) {
            alertInfo { getString(R.string.key_confignet_check_ssid_invalid_net_spot) }
        } else if (CfgnwHelper.checkSmartApFutureCode(ssid)) {
            // Returns without navigating; the token observer calls refreshUI again with this SSID
            // once the query ends.
            if (!isTokenQueryDone) {
                pendingSsid = ssid
                return
            }
            // Set before navigate so this page pops itself when the user comes back.
            isGotoNextPage = true
            // activatorToken stays empty until the token query succeeds with data; navigation
            // waits until that query has finished.
            cfgSharedViewModel.cfgnwToken = activatorToken
            navigate(R.id.cfgnw_action_cfgnw_smartcheckssidfragment_to_cfgnw_smartscanningfragment)
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        binding.run {
            cfgnwSmartCheckSsidContent.setText(cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT"])
            cfgnwSmartCheckSsidContent1.setText(cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1"])
            cfgnwSmartCheckSsidNextBtn.setOnClickListener {
                launchWifiSettingsLauncher.launch()
            }
        }
        // Results in any state other than SUCCESS are ignored.
        querySsidLoadingState.observe(viewLifecycleOwner) { resultMap ->
            if (resultMap?.state == "SUCCESS") {
                val action =
                    DataFormatUtil.parseParamAsString(resultMap?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid =
                    DataFormatUtil.parseParamAsString(resultMap?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
        queryTokenLoadingState.observe(viewLifecycleOwner) { tokenMap ->
            XLogHelper.debug(
                javaClass.name,
                "-->> debug SmartCheckSsidFragment activatorToken received=${!tokenMap?.data.isNullOrEmpty()}"
            )
            // A SUCCESS with null or empty data leaves activatorToken empty.
            if (tokenMap?.state == "SUCCESS" && !tokenMap?.data.isNullOrEmpty()) {
                activatorToken = tokenMap?.data ?: ""
            }
            if (tokenMap?.state == "START") {
            }
            // Every state except START, failure included, ends the wait. So an accepted pending
            // SSID still navigates, carrying whatever token is stored.
            if (tokenMap != null && tokenMap.state != "START") {
                isTokenQueryDone = true
                pendingSsid?.let {
                    pendingSsid = null
                    refreshUI(it)
                }
            }
        }

        // Runs once per view creation, so each rebuilt view queries the token again.
        viewModel.startQueryToken(queryTokenLoadingState)
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive { dialog ->
                dialog.dismiss()
                // The rationale flag is also false before any request, so the system prompt is
                // tried first; onDenied opens app settings if the flag is still false afterwards.
                val somePermissionPermanentlyDenied =
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.debug(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied"
                )
                // Stores the rationale state from before the request so that onDenied can compare
                // it with the state after the request.
                rationaleShownBeforeRequest = !somePermissionPermanentlyDenied
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setOnNegative { dialog -> dialog.dismiss() }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and each return from Wi-Fi or app
        // settings. This gives refreshUI a fresh SSID each time.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }


}
