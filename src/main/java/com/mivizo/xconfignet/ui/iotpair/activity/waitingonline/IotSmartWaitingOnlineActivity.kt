/*
 * Shows the waiting screen while a configured device comes online and gets bound to the account,
 * and turns pairing progress into a countdown and animations. Setup starts pairing with the shared
 * register code. The elapsed-tick count from starPairCount drives the countdown label and the
 * register-result checks, and each scanning result switches the view between a looping, a success
 * or a failure animation. For the "iot" protocol, MQTT and BLE listeners feed handleReceiveData,
 * where an F4 response with code 0 arms an early register check; other protocols run the Tuya BLE
 * activator instead. Success stores binding data in the shared view model and opens the naming
 * screen once its animation ends, and teardown stops pairing and releases whichever listeners the
 * protocol registered.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.waitingonline

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieDrawable
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleCmd
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TuyaActivatorModel
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartWaitingOnlineBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.AbstractFeedbackHelpActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.xconfignet.utils.PanelHelper
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.getCompatColor

class IotSmartWaitingOnlineActivity :
    AbstractFeedbackHelpActivity<CfgnwActivityIotSmartWaitingOnlineBinding>() {

    /**
     * These three state strings are compared only inside displayConnectionView, where they choose
     * which buttons, title and Lottie animation to show.
     */
    private val WAITING_ONLINE_SCANNING = "SCANNING"
    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
    private val WAITING_ONLINE_SCAN_FAIL = "FAIL"
    /**
     * handleReceiveData sets this; refreshScanningProcess consumes it and resets it to empty, so
     * one BLE success response triggers at most one early register check.
     */
    private val DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS = "REGISTER_SUCCESS"
    /**
     * An armed register-success flag triggers a check only once the tick count goes above this
     * value, i.e. from tick 31 onward.
     */
    private val DEVICE_PAIR_CMD_STATE_CHECK_TIME = 30
    /**
     * Shared object that carries configuration across the pairing screens: this activity reads the
     * protocol, register code, Tuya scan data and Wi-Fi credentials, and writes the binding
     * results.
     */
    private val cfgSharedViewModel: IotSmartCfgSharedViewModel = IotSmartCfgSharedViewModel
    override fun getIotCfgnwViewModel(): IotCfgnwViewModel = viewModel
    override fun getTargetClassName(): String = IotSmartWaitingOnlineActivity::class.java.name

    private val viewModel: IotPairViewModel by viewModels()
    /**
     * Makes the final register check at the time limit run once, even if the tick count is emitted
     * at or past the limit several times.
     */
    private var lastRegisterResultChecked = false
    private val scanningProcess = StringBuilder()
    private val pairLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>(ScopeTaskResult())
    private val queryLoadingState = MutableLiveData<ScopeTaskResult<Int>>(ScopeTaskResult())

    /**
     * Kept so the previous success listener can be removed before a new one is added; otherwise a
     * second success result would fire START/END callbacks twice.
     */
    private var devicePairingSuccessListener: Animator.AnimatorListener? = null
    private var devicePairCmdState = ""

    /**
     * The failure view replaces the left handler with a no-op and adds a right button using the
     * home handler, so a failed run can only leave through the home page.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { finish() }
    private var onRightBtnClickListener: (View) -> Unit = { gotoHomePage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Pairing is stopped and the BLE/MQTT or Tuya listeners are removed before the base class
     * tears down the activity.
     */
    override fun onDestroy() {
        releaseData()
        super.onDestroy()
        releaseDeviceFeedbackDialog()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * setupUI starts pairing before initData registers the MQTT/BLE listeners or starts the Tuya
     * activator.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
        initData()
    }

    private fun setupUI() {
        setToolbar {
            setTitle(getString(com.mivizo.xconfignet.R.string.key_confignet_iot_smart_waiting_online_title))
            setBackgroundColor(getCompatColor(com.mivizo.xconfignet.R.color.dorbevo_theme_background_color))
            setLeftButton(com.mivizo.xconfignet.R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        window.statusBarColor = getCompatColor(com.mivizo.xconfignet.R.color.dorbevo_theme_background_color)
        displayConnectionView(scanningState = WAITING_ONLINE_SCANNING)

        binding.cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener { onClickNextBtn() }
        binding.cfgnwFragmentWaitingOnlineHelpAskBtn.setOnClickListener { onClickHelpAskBtn() }

        viewModel.scanningLoadingState.observe(this) { state ->
            refreshUI(state.data)
        }

        queryLoadingState.observe(this) { state ->
            XLogHelper.debug(this::class.java.name, "-->> debug WaitingOnlineFragment pair status ${state?.data}")
        }

        // The emitted value is the number of elapsed ticks; null emissions are ignored.
        viewModel.starPairCount.observe(this) { count ->
            XLogHelper.debug(this::class.java.name, "-->> debug WaitingOnlineFragment count $count")
            count?.let {
                refreshScanningProcess(it)
            }
        }

        // Per-run flags are reset before pairing starts, so a new run never reuses an earlier
        // final-check mark or BLE success flag.
        lastRegisterResultChecked = false
        devicePairCmdState = ""
        viewModel.startPairDevice(cfgSharedViewModel.cfgnwRegisterCode)
    }

    private fun initData() {
        // For "iot", results arrive over MQTT and BLE notifications; any other protocol hands the
        // scanned Tuya device data plus the entered SSID and password to the BLE activator.
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            viewModel.registerMqttSubscribeListener(this@IotSmartWaitingOnlineActivity)
            // Only non-null notification payloads are passed on for parsing.
            registerBleDataReceiveCallback { _, value ->
                val callbackValue = value.value
                if (callbackValue != null) {
                    handleReceiveData(callbackValue)
                }
            }
        } else {
            val tuyaActivatorModel = TuyaActivatorModel()
            tuyaActivatorModel.uuid = cfgSharedViewModel.cfgnwTuyaScanDeviceUuid
            tuyaActivatorModel.address = cfgSharedViewModel.cfgnwTuyaScanDeviceAddress
            tuyaActivatorModel.deviceType = cfgSharedViewModel.cfgnwTuyaScanDeviceDeviceType
            tuyaActivatorModel.ssid = cfgSharedViewModel.cfgnwSsid
            tuyaActivatorModel.pwd = cfgSharedViewModel.cfgnwPassword
            tuyaActivatorModel.mac = cfgSharedViewModel.cfgnwTuyaScanDeviceMac
            viewModel.startTuyaActivator("activator_ble", tuyaActivatorModel)
        }
    }

    private fun releaseData() {
        stopPairing()

        // Teardown must branch on the same protocol test as initData so that it releases what was
        // registered there.
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            IotSmartBleViewModel.disconnectBle()
            viewModel.unRegisterMqttSubscribeListener(this@IotSmartWaitingOnlineActivity)
            unregisterBleDataReceiveCallback()
        } else {
            viewModel.stopTuyaActivator("activator_ble", cfgSharedViewModel.cfgnwTuyaScanDeviceUuid.orEmpty())
        }
    }

    /**
     * The callback is used only by the success branch, where it receives the animation events
     * "START", "END", "CANCEL" and "REPEAT".
     */
    private fun displayConnectionView(scanningState: String, callback: ((String) -> Unit)? = null) {
        if (scanningState == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            // The running animation is cancelled before a new one is loaded, so the looping
            // animation does not keep playing underneath.
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(com.mivizo.xconfignet.R.raw.cfgnw_device_pairing_loop)
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = LottieDrawable.INFINITE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
        } else if (scanningState == WAITING_ONLINE_SCAN_SUCCESS) {
            updateToolbar {
                setTitle(getString(com.mivizo.xconfignet.R.string.key_confignet_iot_smart_waiting_online_success_title))
            }
            window.statusBarColor = getCompatColor(com.mivizo.xconfignet.R.color.dorbevo_theme_background_color)
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()

            // Removing the old listener first keeps only one listener attached to the animation
            // view.
            devicePairingSuccessListener?.let { binding.cfgnwFragmentWaitingOnlineLoadingFrame.removeAnimatorListener(it) }
            devicePairingSuccessListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    XLogHelper.debug(javaClass.name, "-->> debug IotSmartWaitingOnlineActivity onAnimationStart")
                    callback?.invoke("START")
                }
                override fun onAnimationEnd(animation: Animator) {
                    XLogHelper.debug(javaClass.name, "-->> debug IotSmartWaitingOnlineActivity onAnimationEnd")
                    // In the success case, pairing stops only when the success animation finishes,
                    // just before END is passed to the caller.
                    stopPairing()
                    callback?.invoke("END")
                }
                override fun onAnimationCancel(animation: Animator) {
                    XLogHelper.debug(javaClass.name, "-->> debug IotSmartWaitingOnlineActivity onAnimationCancel")
                    callback?.invoke("CANCEL")
                }
                override fun onAnimationRepeat(animation: Animator) {
                    XLogHelper.debug(javaClass.name, "-->> debug IotSmartWaitingOnlineActivity onAnimationRepeat")
                    callback?.invoke("REPEAT")
                }
            }
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.addAnimatorListener(devicePairingSuccessListener)
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(com.mivizo.xconfignet.R.raw.cfgnw_device_pairing_successful)
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
            // A repeat count of zero plays the animation once, so onAnimationEnd fires and success
            // navigation can proceed.
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = 0
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
        } else if (scanningState == WAITING_ONLINE_SCAN_FAIL) {
            // On failure, pairing stops right away, unlike success, which waits for its animation
            // to end.
            stopPairing()
            updateToolbar {
                setTitle(getString(com.mivizo.xconfignet.R.string.key_confignet_iot_smart_waiting_online_fail_title))
                // The left button gets an empty drawable and a no-op handler, which leaves the
                // right cancel button (home page) as the only exit.
                setLeftButton(com.mivizo.xconfignet.R.drawable.cfgnw_empty_bg) { }
                setRightButton(com.mivizo.xconfignet.R.drawable.common_dorbevo_ic_public_cancel_on, onRightBtnClickListener)
            }
            window.statusBarColor = getCompatColor(com.mivizo.xconfignet.R.color.dorbevo_theme_background_color)
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(com.mivizo.xconfignet.R.raw.cfgnw_device_pairing_failed)
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = 0
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
        }
    }

    private fun onClickNextBtn() {
        // requestPanel, from the base class, blocks a second open while one is pending; the
        // completion callback clears it, and skips hideLoading if the activity was already
        // destroyed.
        if (requestPanel) return
        requestPanel = true
        showLoading()
        PanelHelper.openFaqPanel {
            requestPanel = false
            if (isDestroyed) return@openFaqPanel
            hideLoading()
        }
    }

    /**
     * The label shows the remaining seconds, limit minus elapsed ticks: with a limit of 100, count
     * 40 shows "60 s". A negative count leaves the label unchanged.
     */
    private fun refreshScanningProcess(count: Int) {
        val current = IotPairRepository.SCANNING_TIME_LIMIT - count
        if (count >= 0) {
            binding.cfgnwFragmentWaitingOnlineCountDown.text = "$current s"
        }
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            // The else-if means that on the tick where the final check fires, the early
            // CONTINUE_WHEN_FAIL check is skipped, even if a BLE success is pending.
            if (count >= IotPairRepository.SCANNING_TIME_LIMIT && !lastRegisterResultChecked) {
                lastRegisterResultChecked = true
                viewModel.checkDeviceRegisterResult()
            }
            else if (count > DEVICE_PAIR_CMD_STATE_CHECK_TIME
                && devicePairCmdState == DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS) {
                // Clearing the flag before the check means another F4 success response is needed
                // to trigger the next early check.
                devicePairCmdState = ""
                viewModel.checkDeviceRegisterResult(mode = "CONTINUE_WHEN_FAIL")
            }
        }
    }

    /**
     * This can run several times per run (failure view, end of the success animation, onDestroy),
     * and any exception from stopPairDevice is discarded.
     */
    private fun stopPairing() {
        try {
            viewModel?.stopPairDevice()
        } catch (e: Exception) {
        }
    }

    /**
     * Type 1 means success; types 2 and 4 are failures with help data (see onBindingFail); any
     * other type shows the failure view only when isTimeOver is true, and otherwise the loop keeps
     * playing.
     */
    private fun refreshUI(result: ScanningResult?) {
        if (result == null) return
        XLogHelper.debug(this::class.java.name, "-->> debug refreshUI $result")

        when (result.type) {
            1 -> {
                // Navigation waits for the END event, compared ignoring case, so the success
                // animation is never cut short.
                displayConnectionView(scanningState = WAITING_ONLINE_SCAN_SUCCESS) { state ->
                    if (true == "END".equals(state, true)) {
                        onBindingSuccess(result.uuid, result.productCategory, result.productId)
                    }
                }
            }

            4 -> {
                displayConnectionView(scanningState = WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }

            2 -> {
                displayConnectionView(scanningState = WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }

            else -> {
                if (result.isTimeOver == true) {
                    displayConnectionView(scanningState = WAITING_ONLINE_SCAN_FAIL)
                }
            }
        }
    }

    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        finish()
    }

    /**
     * The config is updated with the category (empty if null) before the uuid check, so it runs
     * even when an empty uuid sends the user home instead of to the naming screen.
     */
    private fun onBindingSuccess(uuid: String?, productCategory: String?, productId: String?) {
        IotSmartCfgSharedViewModelHelper.updateCfg(
            cfgSharedViewModel,
            this@IotSmartWaitingOnlineActivity,
            productCategory.orEmpty()
        )

        if (uuid.isNullOrEmpty()) {
            gotoHomePage()
            return
        }

        cfgSharedViewModel.cfgnwBindingUuid = uuid
        cfgSharedViewModel.cfgnwBindingProductCategory = productCategory.orEmpty()
        cfgSharedViewModel.cfgnwBindingProductId = productId.orEmpty()

        // The naming screen gets its binding data from the shared view model; the bundle added to
        // the intent is empty.
        val intent = Intent(this, IotSmartSaveNameActivity::class.java)
            .putExtras(bundleOf())
        startActivity(intent)
        finish()
    }

    /**
     * Saves the uuid and model for the help screens. Type 2 also records the owning account, and
     * the help-type string chooses which help content is shown later.
     */
    private fun onBindingFail(result: ScanningResult?) {
        if (result == null) return

        cfgSharedViewModel.cfgnwBindingUuid = result.uuid.orEmpty()
        cfgSharedViewModel.cfgnwBindingModel = result.model.orEmpty()
        // 2: bound by another account, 4: bound repeatedly
        when (result.type) {
            2 -> {
                cfgSharedViewModel.cfgnwBindingAccount = result.account.orEmpty()
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"
            }
            4 -> {
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"
            }
        }
    }

    /**
     * Only an F4 response changes devicePairCmdState: it becomes REGISTER_SUCCESS when the
     * response code is 0. Otherwise it becomes empty, including when data or code is missing,
     * which disarms a pending early check. Other commands leave the state unchanged.
     */
    private fun handleReceiveData(data: ByteArray) {
        val cmdModel = IotCoreBleCmd.convertBleCmdResponse(data)
        XLogHelper.debug(IotSmartWaitingOnlineActivity::class.java.name, "-->> debug convertBleCmdResponse cmdModel $cmdModel")
        var state = ""
        // The command bytes are hex-encoded and compared to cmdF4 ignoring case; an unparsed
        // response or a missing command gives an empty string.
        val stringCmd = cmdModel?.cmd?.let { HexUtil.bytesToHexString(it) } ?: ""
        if (IotCoreBleCmd.cmdF4.equals(stringCmd, true)) {
            val respData = cmdModel?.data
            if (respData != null) {
                val codeModel = IotCoreBleCmd.convertBleCmdRespCode(respData)
                if (codeModel != null) {
                    val codeValue = codeModel.code
                    if (codeValue == 0) {
                        state = DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS
                    }
                }
            }
            devicePairCmdState = state
        }
    }

    /**
     * Opens the help activity supplied by the base class.
     */
    private fun onClickHelpAskBtn() {
        openHelpActivity()
    }
}
