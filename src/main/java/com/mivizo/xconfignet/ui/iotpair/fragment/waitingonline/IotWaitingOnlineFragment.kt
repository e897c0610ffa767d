/*
 * Shows the waiting screen while a device being paired comes online, with a percent counter, then
 * a one-shot success animation or a failure state. onViewCreated runs setupUI and then registers
 * the MQTT listener with the view lifecycle owner. setupUI observes the pair view model's scanning
 * result and count, starts pairing with the shared register code and, in hot_spot mode, also
 * starts hotspot pairing. Each scanning result goes through refreshUI, which picks a view state
 * and then hands off to the help page or the save-name page. The shared activity view model
 * carries the uuid, model and account to those next screens.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

import android.graphics.drawable.Drawable
import android.content.Intent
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
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

class IotWaitingOnlineFragment : BaseComponentFragment<CfgnwFragmentWaitingOnlineBinding>() {

    /**
     * State keys for displayConnectionView, compared by string equality; any other string leaves
     * the views untouched.
     */
    private val WAITING_ONLINE_SCANNING = "SCANNING"
    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
    private val WAITING_ONLINE_SCAN_FAIL = "FAIL"

    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()
    private val viewModel: IotPairViewModel by viewModels()

    /**
     * Passed to startNetSpotPair to be filled in; only queryLoadingState is observed here, and
     * only for a debug log.
     */
    private val pairLoadingState = MutableLiveData(ScopeTaskResult<Boolean>())
    private val queryLoadingState = MutableLiveData(ScopeTaskResult<Int>())

    /**
     * Reused buffer for the percent text, cleared before every update.
     */
    private val scanningProcess: StringBuilder = StringBuilder()
    /**
     * Set once navigation to the save-name page has been issued; onResume reads it to leave this
     * screen on return.
     */
    private var isGoneToSaveNamePage = false
    private var onLeftBtnClickListener: (v: View) -> Unit = {
        navigateUp()
    }

    /**
     * The callback is only forwarded in the success state, where it tells refreshUI that the
     * success animation has ended.
     */
    private fun displayConnectionView(state: String, callback: Animatable2Compat.AnimationCallback? = null) {
        if (state == WAITING_ONLINE_SCANNING){
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(R.raw.cfgnw_scanning_loop)
        }else if(state == WAITING_ONLINE_SCAN_SUCCESS){
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(R.raw.cfgnw_scan_success, 1, callback)
        }else if (state == WAITING_ONLINE_SCAN_FAIL){
            // Only the fail state changes the toolbar title; the scanning and success states keep
            // the title that setupUI set.
            updateToolbar {
                title(getString(R.string.key_confignet_waiting_online_fail_title))
            }
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.load(R.drawable.cfgnw_scan_fail)
        }
    }

    private fun gotoHomePage(){
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /**
     * A null result returns early; otherwise uuid and model are stored with "" standing in for
     * null. Type 2 also stores the account, and types 2 and 4 both open the same help fragment
     * with a different help UI type. Any other type only stores uuid and model.
     */
    private fun onBindingFail(data: ScanningResult?) {
        if (data == null) {
            return
        }
        cfgSharedViewModel.cfgnwBindingUuid = data.uuid ?: ""
        cfgSharedViewModel.cfgnwBindingModel = data.model ?: ""
        when (data.type) {
            2 -> {
                // binding account
                cfgSharedViewModel.cfgnwBindingAccount = data.account ?: ""
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"
                navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
            4 -> {
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"
                navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
        }
    }

    /**
     * A null or empty uuid skips the save-name page: it goes home and finishes the host activity.
     */
    private fun onBindingSuccess(uuid: String?) {
        if (uuid.isNullOrEmpty()){
            gotoHomePage()
            return
        }
        // pair successful, goto save name page
        cfgSharedViewModel.cfgnwBindingUuid = uuid
        navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_iotsavenamefragment)
        isGoneToSaveNamePage = true
    }

    /**
     * Does nothing when the configured model is null or empty. Otherwise it pops this screen and
     * opens the web view on the top activity, using the help URL the map holds for that model.
     */
    private fun onClickNextBtn() {
        val model = cfgSharedViewModel.deviceConfigModel.model
        if (model.isNullOrEmpty()) {
            return
        }
        navigateUp()
        val url = cfgSharedViewModel.cfgnwBindingHelpUrlMap[cfgSharedViewModel.deviceConfigModel.model]
        topActivity.startActivity(
            Intent(
                topActivity,
                SuperWebViewActivity::class.java
            ).putExtras(
                bundleOf(
                    "url" to url,
                    "title" to (getString(R.string.key_confignet_waiting_online_connect_help)),
                    "titleColor" to CompatUtil.getColor(
                        application,
                        R.color.theme_text_color
                    ),
                    "nav_return_icon" to R.drawable.common_ic_nav_return_off,
                    "darkMode" to false,
                    "statusBarColor" to CompatUtil.getColor(
                        application,
                        R.color.theme_background_color
                    )
                )
            )
        )
    }

    private fun refreshScanningProcess(process: Int) {
        // Float division keeps small counts from truncating to 0, and toInt then drops the
        // fraction. For example, with a limit of 120, a count of 30 gives 30/120*100 = 25, shown
        // as "25%". Nothing clamps the value, so a count past the limit shows more than 100.
        val progress = (process.toFloat() / IotPairRepository.SCANNING_TIME_LIMIT * 100).toInt()
        scanningProcess.setLength(0)
        scanningProcess.append(progress).append("%")
        binding.cfgnwFragmentWaitingOnlineCountDown.text = scanningProcess.toString()
    }

    // type 1: paired, 2: bound by another account, 4: already bound
    private fun refreshUI(data: ScanningResult?){
        // Null results are ignored, so the current view state stays.
        if (data == null){
            return
        }
        when(data.type){
            2->{
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(data)
            }
            4->{
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(data)
            }
            1->{
                // success
                displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS, object : Animatable2Compat.AnimationCallback(){
                    // Navigation waits until the success animation finishes, so the user sees it
                    // before leaving.
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        onBindingSuccess(data.uuid)
                    }

                })
            }
            else->{
                // Any other type, including a null type, shows failure only when isTimeOver is
                // true; a false or null flag keeps the scanning view.
                if (data.isTimeOver == true){
                    displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                }
            }
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_waiting_online_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        displayConnectionView(WAITING_ONLINE_SCANNING)
        binding.cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener {
            onClickNextBtn()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next view creation.
        viewModel.scanningLoadingState.observe(viewLifecycleOwner, {
            refreshUI(it.data)
        })
        queryLoadingState.observe(viewLifecycleOwner, {
            XLogHelper.debug(javaClass.name, "-->> debug WaitingOnlineFragment pair status ${it?.data}")
        })
        viewModel.starPairCount.observe(viewLifecycleOwner, {
            XLogHelper.debug(javaClass.name, "-->> debug WaitingOnlineFragment count $it")
            it?.also {
                refreshScanningProcess(it)
            }
        })

        // Pairing starts each time the view is created, right after the observers are attached, so
        // early results reach refreshUI.
        viewModel.startPairDevice(cfgSharedViewModel.cfgnwRegisterCode)
        // Hotspot pairing starts only in hot_spot mode with a non-empty SSID; pairLoadingState and
        // queryLoadingState receive its progress.
        if (cfgSharedViewModel.pairMode == "hot_spot") {
            val apName = cfgSharedViewModel.cfgnwSsid
            if (!apName.isNullOrEmpty()){
                // start hotspot pairing with the saved credentials
                viewModel.startNetSpotPair(cfgSharedViewModel.cfgnwSsid?:"", cfgSharedViewModel.cfgnwPassword?:"", pairLoadingState, queryLoadingState)
            }
        }
    }


    /**
     * Unregisters with the same view lifecycle owner that onViewCreated registered, and does so
     * before the base teardown runs.
     */
    override fun onDestroyView() {
        viewModel.unRegisterMqttSubscribeListener(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // After save-name navigation, coming back pops this page instead of showing the finished
        // waiting screen again.
        if (isGoneToSaveNamePage){
            navigateUp()
        }
    }

    /**
     * setupUI runs first, which attaches the observers and starts pairing, and only then is the
     * MQTT listener registered.
     */
    override fun onViewCreated(root: View) {
        setupUI()
        viewModel.registerMqttSubscribeListener(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
