/*
 * Runs the pairing screen that waits for a device to come online. It starts a device scan through
 * the fragment-scoped PairViewModel and, in hotspot mode, a hotspot pairing as well, with results
 * coming back through LiveData holders the fragment owns. Each scan result switches a three-state
 * view (scanning loop, success animation, failure) and picks where to go next. The activity-scoped
 * CfgSharedViewModel holds the SSID, password, mode and binding details shared with the other
 * pairing pages. Scan progress is shown as a percentage of PairRepository.SCANNING_TIME_LIMIT.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.load
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.databinding.CfgnwFragmentWaitingOnlineBinding
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

class WaitingOnlineFragment : BaseComponentFragment<CfgnwFragmentWaitingOnlineBinding>() {

    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val viewModel by viewModels<PairViewModel>()
    /**
     * Set once the save-name page is opened, so onResume pops this page when the user comes back
     * instead of showing the finished scan again.
     */
    private var isGoneToSaveNamePage: Boolean = false

    /**
     * These three strings are compared by equality in displayConnectionView, and any other value
     * leaves the views untouched.
     */
    private val WAITING_ONLINE_SCANNING = "SCANNING"
    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
    private val WAITING_ONLINE_SCAN_FAIL = "FAIL"

    /**
     * One buffer is reused for the percentage text and cleared before each write.
     */
    private val scanningProcess = StringBuilder()

    /**
     * startPairDevice fills this holder, and every new value goes to refreshUI. queryLoadingState
     * is only logged, and pairLoadingState is only handed to the hotspot pairing.
     */
    private val scanningLoadingState =
        MutableLiveData(ScopeTaskResult<ScanningResult>())
    private val pairLoadingState =
        MutableLiveData(ScopeTaskResult<Boolean>())
    private val queryLoadingState =
        MutableLiveData(ScopeTaskResult<Int>())

    /**
     * This is the default back action, given to the toolbar's left icon.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private fun setupUI() {
        //标题栏
        setToolbar {
            title = getString(R.string.key_confignet_waiting_online_title)
            leftIcon(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }

        // The view starts in the scanning state, so the loop animation and countdown show before
        // any result arrives.
        displayConnectionView(WAITING_ONLINE_SCANNING)

        binding.cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener {
            onClickNextBtn()
        }

        scanningLoadingState.observe(viewLifecycleOwner){
            refreshUI(it.data)
        }

        queryLoadingState.observe(viewLifecycleOwner){
            XLogHelper.d(javaClass.name, "-->> debug WaitingOnlineFragment pair status " + it?.data)
        }

        viewModel.starPairCount.observe(viewLifecycleOwner){
            XLogHelper.d(javaClass.name, "-->> debug WaitingOnlineFragment count " + it)
            it?.let { count -> refreshScanningProcess(count) }
        }

        viewModel.startPairDevice(scanningLoadingState)

        // Hotspot pairing runs only when the mode is "hot_spot" and the SSID is non-empty. A null
        // password is passed as "".
        if (cfgSharedViewModel.pairMode == "hot_spot" &&
            cfgSharedViewModel.cfgnwSsid?.isNotEmpty() == true
        ){
            viewModel.startNetSpotPair(
                cfgSharedViewModel.cfgnwSsid ?: "",
                cfgSharedViewModel.cfgnwPassword ?: "",
                pairLoadingState,
                queryLoadingState
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Navigating to the save-name page pauses this fragment. When the user returns, the flag
        // makes it leave at once.
        if (isGoneToSaveNamePage){
            navigateUp()
        }
    }

    private fun refreshUI(result: ScanningResult?){
        if (result != null) {
            // A null result is ignored. Type 1 means success, and types 2 and 4 show the failure
            // view and navigate. Any other type shows failure only when isTimeOver is true, and
            // otherwise changes nothing.
            when (result.type) {
                1 -> {
                    // onBindingSuccess waits until the success animation ends.
                    displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS, object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)

                            onBindingSuccess(result.uuid)
                        }
                    })
                }
                2,4 -> {
                    displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                    onBindingFail(result)
                }
                else -> {
                    if (result.isTimeOver == true) {
                        displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                    }
                }
            }
        }
    }

    private fun refreshScanningProcess(count: Int) {
        // The count is divided as a float and then cut to an integer. With a count of 20 and a
        // limit of 60, 33.3 becomes 33%. A count above the limit gives more than 100%.
        val process =
            ((count.toFloat() / PairRepository.SCANNING_TIME_LIMIT) * 100).toInt()
        scanningProcess.setLength(0)
        scanningProcess.append(process).append("%")
        binding?.cfgnwFragmentWaitingOnlineCountDown?.text = scanningProcess.toString()
    }

    private fun onBindingSuccess(bindingDeviceUuid: String?) {
        // With no uuid there is nothing to name, so the flow leaves for the home page.
        if (bindingDeviceUuid.isNullOrEmpty()) {
            gotoHomePage()
        } else {
            cfgSharedViewModel.cfgnwBindingUuid = bindingDeviceUuid

            navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_savenamefragment)

            isGoneToSaveNamePage = true
        }
    }

    private fun onBindingFail(result: ScanningResult?) {
        result ?: return
        // Both failure types store uuid and model, and null becomes "".
        cfgSharedViewModel.cfgnwBindingUuid = result.uuid ?: ""
        cfgSharedViewModel.cfgnwBindingModel = result.model ?: ""

        when (result.type){
            2 -> {
                // Only type 2 records the account and the "bound by other" help mode. Type 4 sets
                // the repeat-binding help mode.
                cfgSharedViewModel.cfgnwBindingAccount = result.account ?: ""
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"

                navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }

            4 -> {
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"

                navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
        }
    }

    private fun onClickNextBtn(){
        val configType = cfgSharedViewModel.deviceConfigModel.model
        // The help URL is looked up by this model, so without one the button does nothing.
        if (configType.isNullOrEmpty()) return

        // This page is popped before the help web page opens.
        navigateUp()

        // If the map has no entry for the model, the bundle carries a null url.
        val params: Bundle = bundleOf("url" to cfgSharedViewModel.cfgnwBindingHelpUrlMap[configType],
            "title" to getString(R.string.key_confignet_waiting_online_connect_help),
            "titleColor" to CompatUtil.getColor(application, R.color.theme_text_color),
            "nav_return_icon" to R.drawable.common_ic_nav_return_off,
            "darkMode" to false,
            "statusBarColor" to CompatUtil.getColor(
                application, R.color.theme_background_color)
        )

        // The web page is started from topActivity, not from this fragment's own activity.
        Intent(topActivity, SuperWebViewActivity::class.java)
            .putExtras(params).apply {
                topActivity.startActivity(this)
            }
    }

    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        // Finishing the host activity ends the pairing flow. If the fragment is detached, activity
        // is null and nothing is finished.
        activity?.finish()
    }

    /**
     * Each state sets the visibility of the content, next button and countdown, and sets the
     * image. The callback is used only in the success state.
     */
    private fun displayConnectionView(
        state: String,
        animatableCallback: Animatable2Compat.AnimationCallback? = null
    ) {
        if (state == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(
                R.raw.cfgnw_scanning_loop
            )
        } else if (state == WAITING_ONLINE_SCAN_SUCCESS) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(
                R.raw.cfgnw_scan_success,
                1,
                animatableCallback
            )
        } else if (state == WAITING_ONLINE_SCAN_FAIL) {
            // The failure state also changes the toolbar title and shows the next button, which
            // opens the connection help page.
            updateToolbar {
                title = getString(R.string.key_confignet_waiting_online_fail_title)
            }
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.load(R.drawable.cfgnw_scan_fail)
        }
    }
}
