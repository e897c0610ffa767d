/*
 * Shows one help screen for a failed or refused scan-to-pair attempt and turns the user's choice
 * on it into navigation or a device-removal request. Which screen appears depends on a type string
 * read from the activity-shared view model, and the screen's state comes from that model's
 * per-type map. Each help view reports button presses through the same callback, which dispatches
 * on an ACTION value. The removal path is asynchronous: the fragment-scoped view model posts
 * results into a LiveData that the fragment observes, and any posted result leads to the home
 * page.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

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
import com.mivizo.xconfignet.ui.pair.view.SmartInvalidProductHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundByOtherHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundRepeatHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningFailHelpView
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar

/**
 * 扫码配网-帮助页面
 *
 */
internal class SmartScanningHelpFragment : BaseComponentFragment<CfgnwFragmentSmartScanningHelpBinding>() {

    /**
     * Activity-scoped, so the help type, the per-type state maps and the binding uuid, account and
     * model are read from the instance that other fragments of this activity also use.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    /**
     * Fragment-scoped; here it is used only to start the device removal.
     */
    private val viewModel: PairViewModel by viewModels()

    /**
     * Handed to startRemoveTyDevice as the channel for its result and observed in setupUI, which
     * routes each value to onRemoveDevice.
     */
    private val removeTyDeviceLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the ACTION entry from the map a help view sends; an action missing from this list, or
     * no ACTION at all, does nothing.
     */
    private var handleViewListener: (Map<String, Any?>) -> Unit = { it ->
        when (DataFormatUtil.parseParamAsString(it, "ACTION")) {
            "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK" -> {
                gotoHomePage()
            }

            "SCANNING_BOUND_BY_OTHER_HELP_NEXT" -> {
                navigateUp()
            }

            "SMART_SCANNING_FAIL_HELP_NEXT" -> {
                navigateUp()
            }

            "SMART_INVALID_PRODUCT_HELP_NEXT" -> {
                // The uuid is read at click time, not when the view was built.
                val uuid = cfgSharedViewModel.cfgnwBindingUuid
                viewModel.startRemoveTyDevice(uuid, removeTyDeviceLoadingState)
            }

            "SCANNING_BOUND_REPEAT_HELP_NEXT" -> {
                gotoHomePage()
            }
        }
    }

    /**
     * The activity is null once the fragment is detached, and then only the manager call runs.
     */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /**
     * The toolbar's back button behaves like the NEXT actions that call navigateUp.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    /**
     * A null value is ignored, but any non-null result ends on the home page, whatever its state
     * or data.
     */
    private fun onRemoveDevice(result: ScopeTaskResult<Boolean>?) {
        if (result == null) {
            return
        }
        if (result.state == "SUCCESS") {
            val isSuccess = result.data == true
        }
        gotoHomePage()
    }

    /**
     * Clearing the container first keeps at most one help view in it; an unrecognised help type
     * leaves it empty, with only the back button in the toolbar.
     */
    private fun setupUI() {
        //region 导航栏
        setToolbar {
            setLeftButton(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        //endregion
        binding.cfgnwFragmentSmartScanningHelpContainer.removeAllViews()
        // Without a context no help view is built, but the removal observer below is still
        // registered.
        val context = this.context
        if (context != null) {
            when (cfgSharedViewModel.cfgnwUITypeScanningHelp) {
                "SCANNING_BOUND_BY_OTHER_HELP" -> {
                    // region 已被绑定解绑
                    updateToolbar {
                        setTitle(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    // Every help view shares one callback, so all their actions go through the
                    // dispatch above.
                    val view = SmartScanningBoundByOtherHelpView(context).also {
                        it.listener = handleViewListener
                    }
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    (cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] as MutableMap<String, Any?>?)?.set("account", cfgSharedViewModel.cfgnwBindingAccount)
                    (cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] as MutableMap<String, Any?>?)?.set("model", cfgSharedViewModel.cfgnwBindingModel)
                    // The two lines above write account and model into this type's stored map
                    // (skipped when no entry exists) so the view gets them with the rest of its
                    // state; a missing entry gives the view an empty map.
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] ?: emptyMap())
                    // endregion
                }

                "SMART_SCANNING_FAIL_HELP" -> {
                    // region 无法识别无效二维码
                    updateToolbar {
                        setTitle(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val view = SmartScanningFailHelpView(context).also {
                        it.listener = handleViewListener
                    }
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    // Unlike the bound branches, this view gets the stored map unchanged, with no
                    // binding values added.
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap["SMART_SCANNING_FAIL_HELP"] ?: emptyMap())
                    // endregion
                }

                "SMART_INVALID_PRODUCT_HELP" -> {
                    // region 设备无效异常
                    updateToolbar {
                        setTitle(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val view = SmartInvalidProductHelpView(context).also {
                        it.listener = handleViewListener
                    }
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap["SMART_INVALID_PRODUCT_HELP"] ?: emptyMap())
                    // endregion
                }

                "SCANNING_BOUND_REPEAT_HELP" -> {
                    // region 接入重复
                    updateToolbar {
                        setTitle(getString(R.string.key_confignet_scanning_bound_repeat_help_title))
                    }
                    val view = SmartScanningBoundRepeatHelpView(context).also {
                        it.listener = handleViewListener
                    }
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)
                    (cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] as MutableMap<String, Any?>?)?.set("uuid", cfgSharedViewModel.cfgnwBindingUuid)
                    (cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] as MutableMap<String, Any?>?)?.set("model", cfgSharedViewModel.cfgnwBindingModel)
                    // Uuid and model are written into the stored map the same way as account and
                    // model in the first branch before the view is refreshed.
                    view.refreshUI(cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] ?: emptyMap())
                    // endregion
                }
            }
        }
        //region 数据监听设置
        val binding = binding
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // registered again the next time setupUI runs.
        removeTyDeviceLoadingState.observe(this.viewLifecycleOwner) {
            onRemoveDevice(it)
        }
        //endregion
    }
}
