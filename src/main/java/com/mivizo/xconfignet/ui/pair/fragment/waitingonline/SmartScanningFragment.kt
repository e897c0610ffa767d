/*
 * Shows the waiting screen while a device joins the network and gets bound, then sends the user on
 * to naming, a help screen or the home page. setupUI starts pairing through
 * PairViewModel.startTyPair, passing pairLoadingState, and also watches the view model's tick
 * counter. Each ScanningResult goes through refreshUI, which picks one of three view states in
 * displayConnectionView. Success waits for its animation to end before routing. Failure stops
 * pairing at once. Pair settings and outcomes are shared with the other pairing screens through
 * the activity-scoped CfgSharedViewModel.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.load
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartScanningBinding
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar

/**
 * 设备联网等待界面
 */
class SmartScanningFragment :
    BaseComponentFragment<CfgnwFragmentSmartScanningBinding>() {

    /**
     * The three state keys are compared in displayConnectionView; any other string leaves the view
     * unchanged.
     */
    private val WAITING_ONLINE_SCANNING = "SCANNING"

    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"

    private val WAITING_ONLINE_SCAN_FAIL = "FAIL"

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    private val viewModel: PairViewModel by viewModels() // viewModels()为了获取到属于该Fragment的ViewModel

    /**
     * Reused buffer for the percent label, cleared on every tick so only the latest value shows.
     */
    private val scanningProcess = StringBuilder()

    /**
     * Handed to startTyPair, which reports results into it; the observer in setupUI forwards its
     * data to refreshUI, which ignores null.
     */
    private val pairLoadingState = MutableLiveData(ScopeTaskResult<ScanningResult>())

    /**
     * Back-arrow handler installed by setupUI.
     */
    private var onLeftBtnClickListener: ((View) -> Unit) = {
        navigateUp(this)
    }

    /**
     * Switches the screen between scanning, success and failure; the callback only matters for the
     * success animation.
     */
    private fun displayConnectionView(
        state: String,
        callback: Animatable2Compat.AnimationCallback? = null
    ) {
        if (state == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.GONE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentSmartScanningLoadingFrame.loadAPng(R.raw.cfgnw_scanning_loop)
        } else if (state == WAITING_ONLINE_SCAN_SUCCESS) {
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.GONE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.VISIBLE
            // The callback is passed through so binding handling runs when this animation ends,
            // not when it starts.
            binding.cfgnwFragmentSmartScanningLoadingFrame.loadAPng(
                R.raw.cfgnw_scan_success,
                1,
                callback
            )
        } else if (state == WAITING_ONLINE_SCAN_FAIL) {
            // Failure retitles the toolbar and swaps the percent label for the next button, which
            // leads to the help screen.
            updateToolbar {
                title = getString(R.string.key_confignet_waiting_online_fail_title)
            }
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.GONE

            binding.cfgnwFragmentSmartScanningLoadingFrame.load(R.drawable.cfgnw_scan_fail)
        }
    }

    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    private fun gotoInvalidProductPage() {
        // Uses the same navigation action as onClickNextBtn; only this shared value differs
        // between the two routes.
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SMART_INVALID_PRODUCT_HELP"
        navigate(this, R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartscanninghelpfragment)
    }

    /**
     * Pairing is stopped before any navigation. An empty uuid or productId goes home; otherwise
     * the uuid is stored for later screens.
     */
    private fun onBindingSuccess(uuid: String?, productId: String?) {
        destroyScanning()
        if (uuid.isNullOrEmpty() || productId.isNullOrEmpty()) {
            //注册参数为空时 回到首页
            gotoHomePage()
        } else {
            //记录uuid
            cfgSharedViewModel.cfgnwBindingUuid = uuid

            // A product id that fails the check leads to the invalid-product help screen instead
            // of naming.
            if (!CfgnwHelper.checkProductIdValid(productId))
            {
                //当前配网设备是无效的产品型号  需要明确提示 不能添加此产品
                gotoInvalidProductPage()
            }
            else {
                //跳到设备命名页面并注册
                navigate(this, R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartsavenamefragment)
            }
        }
    }

    /**
     * Only stops pairing; refreshUI has already shown the failure view.
     */
    private fun onBindingFail(result: ScanningResult) {
        destroyScanning()
    }

    private fun onClickNextBtn() {
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SMART_SCANNING_FAIL_HELP"
        navigate(this, R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartscanninghelpfragment)
    }

    private fun refreshScanningProcess(scanningCount: Int) {
        // Float division keeps small counts from becoming 0. For example, with a limit of 120 and
        // a count of 30, 30/120 = 0.25 gives 25. toInt truncates, so 119 gives 99, and counts
        // above the limit give over 100.
        val precent = ((scanningCount.toFloat() / PairRepository.SCANNING_TIME_LIMIT) * 100).toInt()
        scanningProcess.setLength(0)
        scanningProcess.append(precent).append("%")
        binding.cfgnwFragmentSmartScanningCountDown.text = scanningProcess.toString()
    }

    private fun refreshUI(result: ScanningResult?) {
        if (result == null) {
            return
        }
        // Type 1 is success, and types 2 and 4 are failure. Any other type, including the timeout
        // result built in setupUI, acts only when isTimeOver is true.
        when (result.type) {
            // 绑定成功
            1 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS, object: Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        onBindingSuccess(result.uuid, result.productId)
                    }
                })
            }
            2 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }
            4 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }
            else -> {
                // isTimeOver may be null; comparing with true treats null as not timed out.
                if (result.isTimeOver == true) {
                    displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                }
            }
        }
    }

    private fun setupUI() {
        setToolbar {
            title = getString(R.string.key_confignet_waiting_online_title)
            setNavigationIcon(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }

        displayConnectionView(WAITING_ONLINE_SCANNING)

        binding.cfgnwFragmentSmartScanningNextBtn.setOnClickListener {
            onClickNextBtn()
        }

        pairLoadingState.observe(viewLifecycleOwner) {
            val result = it.data
            refreshUI(result)
        }
        // Each tick updates the percent. Once the count reaches SCANNING_TIME_LIMIT, a type 3
        // result with isTimeOver set makes refreshUI show the failure view.
        viewModel.starPairCount.observe(viewLifecycleOwner) {

            XLogHelper.d(this::class.java.name, "-->> debug WaitingOnlineFragment count $it")
            it?.run {
                refreshScanningProcess(it)
                if (it >= PairRepository.SCANNING_TIME_LIMIT) {
                    // 扫描超时
                    val result = ScanningResult()
                    result.type = 3
                    result.isTimeOver = true
                    refreshUI(result)
                }
            }

        }

        // Missing shared values are sent as empty strings; timeout reuses the same limit that the
        // tick counter checks against.
        val map = LinkedHashMap<String, Any>()

        map["pair_mode"] = cfgSharedViewModel.pairMode ?: ""
        map["ssid"] = cfgSharedViewModel.cfgnwSsid ?: ""
        map["passowrd"] = cfgSharedViewModel.cfgnwPassword ?: ""
        map["timeout"] = PairRepository.SCANNING_TIME_LIMIT.toLong()
        // Token is added only for smart_ap mode.
        if (cfgSharedViewModel.pairMode == "smart_ap") {
            map["token"] = cfgSharedViewModel.cfgnwToken ?: ""
        }

        // Called after both observers are attached, so the first results reach refreshUI.
        viewModel.startTyPair(viewLifecycleOwner, map, pairLoadingState)
    }
    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Sends only the pair mode to stopTyPair.
     */
    private fun destroyScanning() {
        //停止扫描
        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["pair_mode"] = cfgSharedViewModel.pairMode ?: ""
        viewModel.stopTyPair(viewLifecycleOwner, paramsMap)
    }
}
