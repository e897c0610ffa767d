/*
 * Shows one help page for a device scan that failed or was refused, chosen by the help-type string
 * held in the activity-scoped IotCfgSharedViewModel. setupUI clears a container and adds the
 * matching help view. It copies binding details such as account, model or uuid into that type's
 * entry of the shared state map, then hands the entry to the view's refreshUI. The view reports
 * taps through handleViewListener, which maps an ACTION value either to navigating up or to
 * leaving for the home page. Each non-null value posted to removeTyDeviceLoadingState also ends at
 * the home page.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartScanningHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.pair.view.SmartInvalidProductHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundByOtherHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundRepeatHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningFailHelpView
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar

class IotDeviceScanningHelpFragment : BaseComponentFragment<CfgnwFragmentSmartScanningHelpBinding>() {
    /**
     * Activity-scoped, so the help type, state map and binding values written by other fragments
     * of the same activity are visible here.
     */
    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()
    private val viewModel by viewModels<IotPairViewModel>()

    private val removeTyDeviceLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()

    /**
     * Reads the "ACTION" entry from the map a help view passes in. The next actions of the fail
     * and bound-by-other pages go back one step, while the repeat and bound-by-other link actions
     * leave for home. Unmatched actions do nothing.
     */
    private var handleViewListener: (Map<String, Any?>?) -> Unit = {
        val action = DataFormatUtil.parseParamAsString(it, "ACTION")
        when (action) {
            "SMART_SCANNING_FAIL_HELP_NEXT" -> {
                navigateUp(this)
            }
            "SCANNING_BOUND_REPEAT_HELP_NEXT" -> {
                gotoHomePage()
            }
            "SCANNING_BOUND_BY_OTHER_HELP_NEXT" -> {
                navigateUp(this)
            }
            "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK" -> {
                gotoHomePage()
            }
            "SMART_INVALID_PRODUCT_HELP_NEXT" -> {
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp(this)
    }

    /**
     * Opens the home page through CfgnwConfigureManager and then finishes the hosting activity, so
     * the whole pairing activity is closed. If the fragment is detached, only the manager call
     * runs.
     */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /// <editor-fold defaultstate="collapsed" desc="remove the ty device">
    @Suppress("UNCHECKED_CAST")
    private fun onRemoveDevice(result: ScopeTaskResult<Boolean>?) {
        // A null result is ignored. Every non-null result reaches gotoHomePage. For example, state
        // "SUCCESS" with data null becomes false and falls through to the same final call.
        if (result == null) return
        if (result.state == "SUCCESS") {
            val success = result.data ?: false
            if (success) {
                gotoHomePage()
                return
            }
        }
        // in any other case, go back to the home page as well
        gotoHomePage()
    }
    /// </editor-fold>

    /// <editor-fold defaultstate="collapsed" desc="UI">
    private fun setupUI() {
        //Toolbar
        setToolbar {
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // Clears any earlier children so that the container ends up holding at most the single
        // help view added below.
        binding.cfgnwFragmentSmartScanningHelpContainer.removeAllViews()
        val ctx = this.context
        // Without a context, no help view is added; only the toolbar and the observer are set up.
        if (ctx != null) {
            // A help type matching none of these strings leaves the container empty and the
            // toolbar without a title.
            when (cfgSharedViewModel.cfgnwUITypeScanningHelp) {
                "SCANNING_BOUND_BY_OTHER_HELP" -> {
                    updateToolbar {
                        title(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val view = SmartScanningBoundByOtherHelpView(ctx)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    // The safe call writes only when the state map already has an entry for this
                    // help type. Otherwise both puts are skipped and refreshUI receives an empty
                    // map. The writes change the shared map, so they stay after this fragment is
                    // gone.
                    cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp]?.put(
                        "account",
                        cfgSharedViewModel.cfgnwBindingAccount
                    )
                    cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp]?.put(
                        "model",
                        cfgSharedViewModel.cfgnwBindingModel
                    )
                    // Called after the puts, so the view reads the account and model just stored.
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp] ?: mapOf())
                }
                "SMART_SCANNING_FAIL_HELP" -> {
                    updateToolbar {
                        title(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val view = SmartScanningFailHelpView(ctx)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp] ?: mapOf())
                }
                "SMART_INVALID_PRODUCT_HELP" -> {
                    updateToolbar {
                        title(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val view = SmartInvalidProductHelpView(ctx)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp] ?: mapOf())
                }
                "SCANNING_BOUND_REPEAT_HELP" -> {
                    updateToolbar {
                        title(getString(R.string.key_confignet_scanning_bound_repeat_help_title))
                    }
                    val view = SmartScanningBoundRepeatHelpView(ctx)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    // The repeat page is given the uuid and model, not the account.
                    cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp]?.put(
                        "uuid",
                        cfgSharedViewModel.cfgnwBindingUuid,
                    )
                    cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp]?.put(
                        "model",
                        cfgSharedViewModel.cfgnwBindingModel
                    )
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap[cfgSharedViewModel.cfgnwUITypeScanningHelp] ?: mapOf())
                }
            }
        }
        // removing the ty device
        removeTyDeviceLoadingState.observe(viewLifecycleOwner) {
            this.onRemoveDevice(it)
        }
    }

    /// </editor-fold>
}
