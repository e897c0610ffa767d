/*
 * Runs a live-video screen for one device, with matching portrait and landscape control panels, a
 * PTZ rocker, a device list for switching devices, and toggles for recording, talk, waveout, alarm
 * and white light. Startup goes through onViewCreated, which calls initData and then initView;
 * initView builds the base player, wires every observer and socket subscription, and forces the
 * player into the paused state. Each onResume calls resumeData, which loads device info, starts
 * the stream when the device and the network allow it, and runs the owner checks; onPause releases
 * the stream again. Controls stay disabled until the "start_video" player event reports the first
 * frame. Both panels always receive the same item states, so reads use the portrait panel as the
 * source of truth.
 */
package com.braderix.xplayer.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.getCompatColor
import com.mivizo.base.utils.getCompatDrawable
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.quickui.utils.ScreenUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addBlockedDevice
import com.braderix.xplayer.base.isBlockedDevice
import com.braderix.xplayer.base.removeBlockedDevice
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.checkIsWebRTCProtocol
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.controller.XPlayerController
import com.braderix.xplayer.databinding.ActivityYrLivePlayerBinding
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.websocket.WebSocketApi
import com.braderix.xplayer.widget.RockerView
import com.braderix.xplayer.widget.itemdelegate.DeviceItemDelegate

/**
 * 直播界面
 */
open class YRLivePlayerActivity : YRBasePlayerActivity<ActivityYrLivePlayerBinding>() {

    /**
     * Assigned in setupDeviceList, which initView calls before any device list arrives, so the
     * list observer never reads it uninitialised.
     */
    private lateinit var deviceAdapter: MultiTypeAdapter
    /**
     * Stays null until the first refreshUI call, so the first orientation value always lays out
     * the screen; after that, a repeated value returns early.
     */
    private var lastLandSpace: Boolean? = null

    /**
     * Kept in a field so hideUpgradeDialog and onDestroySafe can dismiss it; it is set back to
     * null after each dismiss.
     */
    private var upgradeDialog: SmartDialog? = null
    /**
     * Follows the same pattern as upgradeDialog; onDestroySafe dismisses it when the page goes
     * away.
     */
    private var upgradingWarningDialog: SmartDialog? = null
    /**
     * 0x0 means off and 0x1 means on. It is written by white-light switch results, by "atr.post"
     * reports and by the device attribute map, and is reset to 0x0 when the device is switched.
     * syncWhiteLightState ignores any other value.
     */
    private var whiteLightState: Int = 0x0

    // 设备切换中间态
    private var devicePlayLiveIsSwitching: Boolean = false
    /**
     * loadDeviceData seeds this from the controller's current state. The callback below only
     * reacts to a change from not connected to connected. It only ever sets the field to true, so
     * later "connected" notices are ignored until loadDeviceData seeds it again.
     */
    private var lastWebSocketIsConnected: Boolean = false
    /**
     * Blocks a second talk or waveout tap while one request is in flight. clickTalkAndWaveout sets
     * it, and the callback of the switch it starts clears it.
     */
    private var talkAndWaveoutIsClicked: Boolean = false

    /**
     * Hides the landscape panel and navigation bar again after touches. runUiTask schedules it
     * with a delay argument of 5, and cancelUiTask cancels it while the user keeps touching.
     */
    private val hideLandSpaceUITask = object : Runnable {
        override fun run() {
            // The task is posted, so it can run after the page is gone; touching the binding then
            // is avoided.
            if (isDestroyed) {
                return
            }

            // In portrait, displayControlPanel(false, false) still leaves the navigation bar
            // visible and the landscape panel gone, so firing there changes nothing visible.
            val landSpace = checkIsLandSpace()
            displayControlPanel(landSpace, false)
        }
    }

    /**
     * Puts both alarm buttons back to the off state (2). alarmSwitch schedules it after a
     * successful send; a later alarm send, a successful talk-on or a device event with code 207
     * cancels it.
     */
    private val closeAlarmUITask = object : Runnable {
        override fun run() {
            if (isDestroyed) {
                return
            }
            alarmSwitchUI(false)
        }
    }

    /**
     * Registered with YRDeviceManager in initView and removed in onDestroySafe. Notices with an
     * empty action or an empty id are dropped, and actions other than "update" and "remove" are
     * ignored.
     */
    private val deviceOnChangeCallback: (String, String) -> Unit = { action, deviceId ->
        if (action.isNotEmpty() && deviceId.isNotEmpty()) {
            val isCurrentDevice = (deviceId == deviceUuid)
            when (action) {
                // 当前设备更新
                "update" -> {
                    if (isCurrentDevice) {
                        // The device is reloaded first, then the title is set from deviceName so
                        // it shows the current name.
                        basePlayerVM.refreshDevice(deviceId)
                        binding.xpLivePlayerNavigationBar.setNavText(deviceName)
                    }
                }
                // 当前设备被删除 或 其它设备被删除
                "remove" -> {
                    if (isCurrentDevice) { // 当前设备被删除
                        // The device on screen no longer exists, so the page closes through
                        // finishPage, which may notify the back protocol url.
                        finishPage("device remove")
                    } else { // 其它设备被删除
                        // The list is rebuilt keyed on the device still on screen, so the removed
                        // device drops out of the switcher.
                        playerComponent.liveModel().refreshDeviceList(deviceUuid)
                    }
                }
            }
        }
    }

    /**
     * Registered per device in loadDeviceData. When the socket comes back up it re-queries the
     * device state, and the SD card state if the device supports SD, but only while the device is
     * online.
     */
    private val webSocketConnectionCallback: (Boolean) -> Unit = { connected ->
        if (connected && (connected != lastWebSocketIsConnected)) {
            lastWebSocketIsConnected = true
            if (checkIsOnline()) {
                playerComponent.liveModel().queryDeviceState(deviceUuid)

                if (checkIsSupportSD()) {
                    playerComponent.liveModel().querySDCardState(deviceUuid)
                }
            }
        }
    }

    /**
     * Gives the base player class the view group that the video surface is attached to.
     */
    override val playerContainer: ViewGroup get() = binding.xpLivePlayerContainer

    /**
     * Unregisters the device callback first so no update runs on a dying page. It then closes the
     * dialogs and tears the player down in the same order that switchDevicePlayLive uses:
     * destroyPlayer, then releaseBasePlayer.
     */
    override fun onDestroySafe() {
        super.onDestroySafe()

        YRDeviceManager.removeDeviceOnChangeCallback(deviceOnChangeCallback)
        dismissUpgradingWarningDialog()
        hideUpgradeDialog()
        hidePermissionDialog()
        hidePermissionDesDialog()

        destroyPlayer()
        releaseBasePlayer()

    }

    override fun onPause() {
        super.onPause()

        XLogHelper.e(TAG, "-->> permission pause")
        // 如果正在请求权限，此时不去停止拉流
        if (permissionRequesting) {
            return
        }
        // The state is set to paused (2) before release, so a play timer firing later in
        // startPlayOptionTask sees a non-playing state and does not release a second time.
        playerComponent.liveModel().updatePlayState(2, "pause")
        val controller = XPlayerController
        // Dropping the socket callback stops reconnect queries while paused; loadDeviceData adds
        // it back on resume.
        controller.removeConnectStateCallback(deviceUuid)
        releasePlayer("pause") {
            // Once the stream is stopped, every panel item goes to the disabled state and the
            // rockers are dimmed, so nothing can be sent until the next first frame.
            enableControlPanelBtn(false, "pause release player")
            binding.xpLivePlayerPtzControlPanel.isEnabled = false
            binding.xpLivePlayerPtzControlPanel.alpha = 0.5f

            binding.xpLivePlayerPtzControlPanelLandSpace.isEnabled = false
            binding.xpLivePlayerPtzControlPanelLandSpace.alpha = 0.5f
        }

        // Tells the player component that the page paused for this device; the result is not used.
        playerComponent.onPagePause(deviceUuid) {
        }

        controller.dismissRateDialog()
        hideTrafficDisableDialog()
    }

    override fun onResume() {
        super.onResume()
        XLogHelper.e(TAG, "-->> permission resume devicePlayLiveIsSwitching $devicePlayLiveIsSwitching permissionRequesting ${permissionRequesting}")
        // While a device switch is in progress, switchDevicePlayLive calls resumeData itself, and
        // during a permission prompt the stream was never stopped, so in both cases resuming here
        // would duplicate work.
        if (devicePlayLiveIsSwitching || permissionRequesting) {
            return
        }

        // Controls stay disabled until the "start_video" event re-enables them after the first
        // frame.
        enableControlPanelBtn(false, "resume")
        resumeData()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // initData must run first, because initView and everything it wires read deviceUuid, which
        // initDevice sets.
        initData()
        initView()
    }

    fun initData() {
        val deviceId = obtainDeviceId()
        val modelId = obtainModelId()

        XLogHelper.e(TAG, "-->> initData deviceId $deviceId modelId $modelId")
        // Loads the device into the base view model; deviceUuid, deviceModel and deviceName come
        // from it afterwards.
        basePlayerVM.initDevice(deviceId, modelId)
        // Appends the device id to the log tag, so a tag "X" for device "abc" becomes "X-abc".
        TAG += ("-" + deviceUuid)
    }

    fun initView() {

        // Binds the base player to the device chosen in initData.
        initBasePlayer(deviceUuid)

        // The play mode taken from the intent is stored in the view model before any observer
        // fires.
        basePlayerVM.playMode().value = obtainPlayMode()
        // An intent timestamp above zero is used as given. Otherwise the start of today in UTC is
        // used, converted from milliseconds to seconds by dividing by 1000.
        updateCurrentTimestamp(if (obtainTimestamp() > 0) obtainTimestamp() else (DateTimeUtil.getUtcTodayStartTimeStamp() / 1000L))

        // 播放容器微调
        changePlayerContainerMiniHeight(checkIsLandSpace())
        // 页面事件
        setupNavigationBar()
        // Sets up the control panel before the device list and observers, so the panels exist when
        // play events arrive.
        setupControlPanel()
        setupDeviceList()

        // Pauses the landscape auto-hide while a finger is down or moving on the rocker, and
        // restarts it with delay 5 when the finger lifts. Returning false lets the rocker still
        // receive the touch.
        binding.xpLivePlayerPtzControlPanelLandSpace.setOnTouchListener { _, event ->
            XLogHelper.e(TAG, "-->> xpLivePlayerPtzControlPanelLandSpace onTouch action ${event?.action}")
            if ((event?.action == MotionEvent.ACTION_DOWN) ||
                (event?.action == MotionEvent.ACTION_MOVE)
            ) {
                if (binding.xpLivePlayerControlPanelLandSpace.visibility == View.VISIBLE) {
                    cancelUiTask(hideLandSpaceUITask)
                }
            } else if (event?.action == MotionEvent.ACTION_UP) {
                if (binding.xpLivePlayerControlPanelLandSpace.visibility == View.VISIBLE) {
                    runUiTask(hideLandSpaceUITask, 5)
                }
            }
            false
        }

        // Each tap on the video mask toggles the landscape panel. In portrait that panel is always
        // gone, so every tap takes the show branch and schedules a hide. Returning false passes
        // the touch on.
        binding.xpLivePlayerScreenMask.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (binding.xpLivePlayerControlPanelLandSpace.visibility == View.VISIBLE) {
                    displayControlPanel(checkIsLandSpace(), false)
                    cancelUiTask(hideLandSpaceUITask)
                } else {
                    displayControlPanel(checkIsLandSpace())
                    runUiTask(hideLandSpaceUITask, 5)
                }
            }
            false
        }

        // 回看
        binding.xpLivePlayerOpenPlayback.setOnClickListener {
            clickOnPlaybackBtn()
        }

        // 拉流速率 & 已录制时间
        playerComponent.liveModel().bitRate().observe(this) {
            when (it) {
                null, "" -> {
                    binding.xpLivePlayerBitRate.text = "0.0Kb/s"
                }
                else -> {
                    binding.xpLivePlayerBitRate.text = it + "Kb/s"
                }
            }
        }

        // Ticks from the recorder feed the blinking dot and the time text; null ticks and ticks
        // after destroy are ignored.
        playerComponent.liveModel().recordTime().observe(this) {
            if (isDestroyed) {
                return@observe
            }
            if (it != null) {
                updateRecordTime(it)
            }
        }

        playerComponent.liveModel().deviceAttributes().observe(this) {
            // A null attribute map is turned into an empty one, which updateDeviceAttributes
            // skips.
            updateDeviceAttributes(it ?: emptyMap())
        }

        // 设备升级信息
        playerComponent.liveModel().upgradeInfo().observe(this) { info ->
            if (info != null && info.upgradeAble) {
                val upgradeLog = String.format(
                    getString(R.string.yr_xplayer_upgrade_content),
                    info.version,
                    info.log
                )
                showUpgradeDialog(upgradeLog)
            } else {
                playerComponent.liveModel().checkDeviceRate(deviceUuid, deviceModel, deviceName)
            }
        }

        // 回看入口
        playerComponent.liveModel().storageEnabled().observe(this) {
            updatePlaybackEntryVisibility()
        }

        playerComponent.liveModel().storageInfo().observe(this) {
            updatePlaybackEntryVisibility()
        }

        // Empty payloads are skipped; the payload's device id is compared with the current one
        // ignoring case.
        playerComponent.liveModel().connectionState().observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            val deviceId = DataFormatUtil.parseParamAsString(it, "deviceId")
            val state = DataFormatUtil.parseParamAsString(it, "state")
            if (deviceId.equals(deviceUuid, true)) {
                state == "connected"
            }
        }

        // Passes the default play-time interval to the live model before any playback starts.
        playerComponent.liveModel().setPlayTimeInterval(DEFAULT_PLAY_TIME_INTERVAL)

        // 播放器事件
        playerComponent.liveModel().playerEvent().observe(this) {
            when (it) {
                "start_video" -> { // 直播第一帧
                    // 控制面板可操作
                    enableControlPanelBtn(true, "first frame")
                    binding.xpLivePlayerPtzControlPanel.isEnabled = true
                    binding.xpLivePlayerPtzControlPanel.alpha = 1f

                    binding.xpLivePlayerPtzControlPanelLandSpace.isEnabled = true
                    binding.xpLivePlayerPtzControlPanelLandSpace.alpha = 1f

                    // waveoutSwitch adds a device to the blocked list when waveout is turned on.
                    // For such a device the play button comes back after a delay of 500, and
                    // updatePlayButtonVisibility only shows it for low-power devices.
                    if (XpConfigureManager.instance.isBlockedDevice(deviceUuid)) {
                        mainThread(500) { updatePlayButtonVisibility(true) }
                    }

                    // 播放预览图替换
                    savePreviewPicture {
                    }

                    // 拉流成功以后开始进行统计
                    playerComponent.startPlayStatistics(deviceUuid, "first frame")
                    // Applies a white-light state that arrived before the stream was up, now that
                    // the controls are enabled.
                    syncWhiteLightState(whiteLightState)
                }
                "reload_video" -> { // 重连
                    recordingSwitch(false) {

                    }

                    talkSwitch(false, false, true) {

                    }

                    alarmSwitch(false, false, true) {

                    }

                    playerComponent.stopPlayStatistics(deviceUuid, "player reload")
                }
            }
        }

        // Every orientation emission goes to refreshUI, which ignores repeats of the last
        // orientation.
        basePlayerVM.orientation().observe(this) {
            refreshUI(checkIsLandSpace())
        }

        // 刷新设备列表
        playerComponent.liveModel().refreshDeviceList(deviceUuid)

        // 设备变更监听
        YRDeviceManager.addDeviceOnChangeCallback(deviceOnChangeCallback)

        // 设备事件监听
        basePlayerVM.deviceMsgHandler()?.addSubscribeCallback(WebSocketApi.buildEventMethod("Event")) { result ->

            XLogHelper.e(TAG, "-->> initView addSubscribeCallback result $result")

            // The event payload sits under "data". Its "code" is parsed as a double and truncated,
            // so 207.0 becomes 207.
            val data =
                DataFormatUtil.parseParamAsMap(result, "data")

            val closeAlarm =
                !isDestroyed && DataFormatUtil.parseParamAsDouble(data, "code").toInt() == 207

            XLogHelper.e(TAG, "-->> initView addSubscribeCallback closeAlarm $closeAlarm")
            // The alarm UI is already being turned off here, so the pending timed close is
            // dropped.
            if (closeAlarm) {
                cancelUiTask(closeAlarmUITask)
                alarmSwitchUI(false)
            }

        }

        // atr.post 属性上报监听
        basePlayerVM.deviceMsgHandler()?.addSubscribeCallback("atr.post") { result ->

            if (isDestroyed) {
                return@addSubscribeCallback
            }

            XLogHelper.e(TAG, "-->> initView addSubscribeCallback atr.post result $result")

            // Only devices that support the white light use "WhiteLightSw". The value is parsed as
            // a double and truncated before being stored and applied.
            val data =
                DataFormatUtil.parseParamAsMap(result, "data")
            if (data.containsKey("WhiteLightSw") && checkIsSupportWhiteLightSw()) {
                whiteLightState =
                    DataFormatUtil.parseParamAsDouble(data, "WhiteLightSw").toInt()
                XLogHelper.e(TAG, "-->> initView addSubscribeCallback atr.post  whiteLightState $whiteLightState")
                syncWhiteLightState(whiteLightState)
            }

        }

        // 订阅设备用量用尽通知
        basePlayerVM.deviceMsgHandler()?.addSubscribeCallback(WebSocketApi.buildEventMethod("SimDataRunOut")) { result ->
            XLogHelper.e(TAG, "-->> initView addSubscribeCallback result $result")
            // When the data allowance runs out, the page marks itself paused and releases the
            // stream; no dialog is shown on this path.
            playerComponent.liveModel().updatePlayState(2, "traffic disable")
            releasePlayer("traffic disable") {

            }
        }

        // 设备评价弹框
        playerComponent.liveModel().deviceRateInfo().observe(this) {
            // An empty rating payload means there is nothing to ask, so no dialog opens.
            if (it.isNullOrEmpty()) {
                return@observe
            }

            XLogHelper.e(TAG, "-->> showDeviceRateDialog before deviceId ${deviceUuid} deviceName ${deviceName}")
            // The rating payload is passed unchanged to the controller's dialog, together with the
            // current device id and name.
            XPlayerController.showDeviceRateDialog(deviceUuid, deviceName, it)
        }

        playerComponent.liveModel().playState().observe(this) {
            // Any state other than 1 (playing), including null, asks to show the play button; for
            // example, 2 shows it on a low-power device and 1 hides it.
            updatePlayButtonVisibility(it == null || it != 1)
        }

    }

    /**
     * Sets up the title bar. Its listener reports taps as "nav_text", "nav_left" or "nav_right".
     */
    private fun setupNavigationBar() {

        binding.xpLivePlayerNavigationBar.setNavLeftIcon(R.drawable.xp_ic_nav_return)
        binding.xpLivePlayerNavigationBar.setNavText(deviceName)
        binding.xpLivePlayerNavigationBar.setNavTextIcon(R.drawable.ic_arrow_down)

        binding.xpLivePlayerNavigationBar.listener = {
            when (it) {
                // 标题
                "nav_text" -> {
                    // The bar's textClicked flag decides whether the device list panel is shown or
                    // hidden.
                    updateDeviceListPanel(checkIsLandSpace(), binding.xpLivePlayerNavigationBar.textClicked)
                }
                // 返回键
                "nav_left" -> {
                    finishPage("navigation bar return")
                }
                // 设置键
                "nav_right" -> {
                    // 横屏不处理，竖屏到设置页面
                    if (!checkIsLandSpace()) {
                        showLoading()
                        // The loading indicator stays up until the settings panel call reports
                        // back.
                        PlayerHelper.openDeviceSettingPanel(
                            deviceUuid,
                            deviceModel,
                            XpConfigureManager.sdkValueN
                        ) {
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    private fun setupControlPanel() {

        // Every item starts disabled and is enabled only after the first frame.
        enableControlPanelBtn(false, "set up")

        binding.xpLivePlayerControlPanel.setItemOffColor(R.color.xp_control_panel_btn_off_color)
        binding.xpLivePlayerControlPanel.setItemDisableColor(R.color.theme_subtext_color)

        // The portrait panel hides its orientation item right after this; rotation in portrait
        // goes through the separate landscape button instead.
        binding.xpLivePlayerControlPanel.updateItemState("orientation", 2, true)
        // Alarm and white-light items appear only when the device supports them, and the check is
        // repeated on each device switch.
        binding.xpLivePlayerControlPanel.setItemsVisible(mapOf("alarm" to this.checkIsSupportAlarm()))
        binding.xpLivePlayerControlPanel.setItemsVisible(mapOf("white_light_switch" to this.checkIsSupportWhiteLightSw()))
        binding.xpLivePlayerControlPanel.setItemsVisible(mapOf("orientation" to false))

        binding.xpLivePlayerControlPanelLandSpace.updateItemState("orientation", 1, true)

        binding.xpLivePlayerControlPanelLandSpace.setItemsVisible(mapOf("alarm" to this.checkIsSupportAlarm()))
        binding.xpLivePlayerControlPanelLandSpace.setItemsVisible(mapOf("white_light_switch" to this.checkIsSupportWhiteLightSw()))


        // Both rockers start dimmed and disabled, the same state enableControlPanelBtn(false)
        // gives them.
        binding.xpLivePlayerPtzControlPanel.isEnabled = false
        binding.xpLivePlayerPtzControlPanel.alpha = 0.5f

        binding.xpLivePlayerPtzControlPanelLandSpace.isEnabled = false
        binding.xpLivePlayerPtzControlPanelLandSpace.alpha = 0.5f


        // One handler is shared by both panels so a button acts the same in either orientation.
        // Toggles read the current state from the portrait panel, which always mirrors the
        // landscape one.
        val callbackWrapper: (name: String) -> Unit = {
            when (it) {
                "orientation" -> {
                    // Flips the orientation: portrait goes to landscape and landscape goes back to
                    // portrait.
                    if (!checkIsLandSpace()) {
                        // 竖屏
                        setLandscapeOrientation(true)
                    } else {
                        // 横屏
                        setPortraitOrientation(true)
                    }
                }
                "screen_shot" -> {
                    // A screenshot starts only after storage permission is granted.
                    checkStoragePermission {
                        startScreenShot(deviceUuid) { _, _ ->

                        }
                    }
                }
                "talk" -> {
                    // Talk needs the microphone, so audio permission is checked first; waveout
                    // starts without that check.
                    checkAudioPermission {
                        clickTalkAndWaveout(1)
                    }
                }
                "alarm" -> {
                    // The alarm is toggled to the opposite of the button's current state, with
                    // loading shown and the button kept enabled.
                    alarmSwitch(
                        on = !binding.xpLivePlayerControlPanel.checkItemIsOn("alarm"),
                        loadingEnable = true,
                        disable = false
                    ) {

                    }
                }
                "recording" -> {
                    checkStoragePermission {
                        // Recording needs storage permission and toggles the current recording
                        // state.
                        recordingSwitch(!isRecording()) {

                        }
                    }

                }
                "waveout" -> {
                    // 开启双向对讲
                    clickTalkAndWaveout(0)
                }
                "white_light_switch" -> {
                    // The white light is toggled to the opposite of the button's current state,
                    // with loading shown.
                    whiteLightSwitch(
                        on = !binding.xpLivePlayerControlPanel.checkItemIsOn("white_light_switch"),
                        loadingEnable = true,
                        disable = false
                    ) {

                    }
                }
            }
        }

        binding.xpLivePlayerControlPanel.setListener(callbackWrapper)
        binding.xpLivePlayerControlPanelLandSpace.setListener(callbackWrapper)

        // 更新PTZ
        setPlayerPtzControlPanelVisible(!checkIsLandSpace(), "setupControlPanel")
        updatePtzLandSpaceVisibility(checkIsLandSpace())

        // 默认暂停状态
        playerComponent.liveModel().updatePlayState(2, "set up")
        // PTZ
        val onDirectionChangeListener = RockerView.OnDirectionChangedListener { action ->
            val actionCode = PlayerHelper.toPtzDirectionCode(action)
            // A direction the device cannot do sends nothing. Only vertical ones raise an alert,
            // so other unsupported directions are dropped silently.
            if (!checkIsSupportDefinedDirection(actionCode)) {
                showPlayerControlPtzUnsupportedTips(actionCode)
                return@OnDirectionChangedListener
            }
            // A supported direction code is sent to the current device through the live model.
            playerComponent.liveModel().sendPtzDirection(deviceUuid, actionCode)
        }
        binding.xpLivePlayerPtzControlPanel.setOnDirectionChangedListener(onDirectionChangeListener)
        binding.xpLivePlayerPtzControlPanelLandSpace.setOnDirectionChangedListener(onDirectionChangeListener)

        // Tapping the recording time bar always stops recording.
        binding.xpLivePlayerRecodingTimeBar.setOnClickListener {
            recordingSwitch(false) {

            }
        }

        binding.xpLivePlayerControlLandScapeOrientation.setOnClickListener {
            setLandscapeOrientation(true)
        }

        // 低功耗设备播放按钮
        binding.yrXplayerLivePlayerPlayBtn.setOnClickListener {
            // Starts a timed play session and hides the play button after a delay of 1 * 1000. The
            // playState observer also hides it once the state becomes 1.
            onPlayerClick()
            mainThread(1 * 1000) {
                updatePlayButtonVisibility(false)
            }
        }
    }

    fun setupDeviceList() {

        // The close button and a tap on the panel backdrop both collapse the list and reset the
        // title arrow.
        binding.xpLivePlayerDeviceListClose.setOnClickListener {
            resetNavigationBarText()
        }

        binding.xpLivePlayerDeviceListPanel.setOnClickListener {
            resetNavigationBarText()
        }

        // adapter for recycle view
        val deviceItemDelegate = DeviceItemDelegate { item, _ ->
            if (item.online) {
                // Offline devices in the list ignore taps.
                resetNavigationBarText()
                switchDevicePlayLive(item)
            }
        }
        // Only PlatformDeviceModel items have a delegate registered, so the list is expected to
        // hold only those.
        deviceAdapter = MultiTypeAdapter().apply {
            register(PlatformDeviceModel::class.java, deviceItemDelegate)
        }
        deviceAdapter.items = emptyList<Any>()
        binding.xpLivePlayerDeviceList.adapter = deviceAdapter

        // observer of device list
        playerComponent.liveModel().deviceList().observe(this) {
            // A null list is shown as empty. The navigation bar is refreshed because an empty list
            // disables the title.
            deviceAdapter.items = it ?: emptyList<Any>()
            deviceAdapter.notifyDataSetChanged()
            refreshNavigationBar(checkIsLandSpace())
        }

    }

    /**
     * PTZ
     */
    private fun setPlayerPtzControlPanelVisible(visible: Boolean, scene: String = "") {
        // The portrait rocker shows only when it is asked to be visible and the device supports
        // PTZ; scene is used only in the log.
        binding.xpLivePlayerPtzControlPanel.visibility = View.GONE
        XLogHelper.e(TAG, "-->> setPlayerPtzControlPanelVisible before scene $scene visible $visible")
        binding.xpLivePlayerPtzControlPanel.visibility =
            if (!visible || !checkIsSupportPTZ()) View.GONE else View.VISIBLE
    }

    private fun updatePtzLandSpaceVisibility(visible: Boolean) {
        // The landscape counterpart; displayControlPanel calls it with landscape && visible, so
        // this rocker hides together with the panel.
        binding.xpLivePlayerPtzControlPanelLandSpace.visibility =
            if (!visible || !checkIsSupportPTZ()) View.GONE else View.VISIBLE
    }

    private fun refreshUI(landspace: Boolean) {

        YRLog.d(TAG, "-->> refreshUI landSpace $landspace lastLandSpace $lastLandSpace requestedOrientation ${this.requestedOrientation} orientation ${basePlayerVM.orientation().value}")
        // For example, two portrait emissions in a row: the second returns here, leaving panels
        // and timers untouched.
        if (lastLandSpace == landspace) {
            return
        }

        // 根据横竖屏准备容器
        changePlayerContainerMiniHeight(landspace)
        // Recorded only after the container height has been adjusted for the new orientation.
        lastLandSpace = landspace

        // Portrait shows the top view and the extra control area; landscape hides both so the
        // video fills the screen.
        binding.xpLivePlayerTopView.visibility = if (!landspace) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.xpLivePlayerControlMorePanel.visibility = if (!landspace) View.VISIBLE else View.GONE

        // 速率
        binding.xpLivePlayerBitRate.visibility = View.GONE

        if (landspace) {
            // Over video in landscape the stream tag turns white with a dot drawable; in portrait
            // it uses the theme colour with no drawable.
            binding.xpLivePlayerStreamTag.setTextColor(getCompatColor(com.braderix.xplayer.R.color.theme_white))
            binding.xpLivePlayerStreamTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getCompatDrawable(com.braderix.xplayer.R.drawable.xp_shape_dots_of_stream),
                null,
                null,
                null
            )
        } else {
            binding.xpLivePlayerStreamTag.setTextColor(getCompatColor(com.braderix.xplayer.R.color.theme_color))
            binding.xpLivePlayerStreamTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }

        // The rotate button is only offered in portrait.
        binding.xpLivePlayerControlLandScapeOrientation.visibility =
            if (!landspace) View.VISIBLE else View.GONE

        setPlayerPtzControlPanelVisible(!checkIsLandSpace(), "afterrefresh ui")

        // Each orientation change shows the landscape panel and schedules it to hide with delay 5.
        displayControlPanel(landspace)
        runUiTask(hideLandSpaceUITask, 5)

        refreshNavigationBar(landspace)

        // Entering landscape collapses any open device list.
        if (landspace) {
            resetNavigationBarText()
        }
    }

    private fun displayControlPanel(landSpace: Boolean, visible: Boolean = true) {
        // In landscape, visible gives the mask background, the bar, the panel and the rocker;
        // landscape hidden removes the bar and the panel. In portrait the bar stays, the panel is
        // gone and the mask has no background whatever visible is.
        binding.xpLivePlayerScreenMask.setBackgroundResource(if (visible && landSpace) R.drawable.xp_bg_screen_mask else 0)

        binding.xpLivePlayerNavigationBar.visibility = if (landSpace && !visible) View.GONE else View.VISIBLE

        binding.xpLivePlayerControlPanelLandSpace.visibility = if (!landSpace || !visible) View.GONE else View.VISIBLE

        // PTZ 只有横屏且操作面板可见才显示
        updatePtzLandSpaceVisibility(landSpace && visible)
    }

    private fun updateDeviceListPanel(landSpace: Boolean, visible: Boolean) {
        // The bar is refreshed first, so the title arrow and colour match the panel state it is
        // about to get.
        refreshNavigationBar(landSpace)
        binding.xpLivePlayerDeviceListPanel.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * 刷新导航栏
     */
    private fun refreshNavigationBar(landSpace: Boolean) {
        CompatUtil.getColor(applicationContext, R.color.xp_theme_title_text_color)
        // The settings icon is the same in both orientations; only its visibility and enablement
        // change.
        val settingResId = R.drawable.xp_ic_nav_setting

        val drawableId: Int
        var navTextColor: Int
        var natTextIconResId: Int
        val leftEnable: Boolean
        var textEnable: Boolean
        val rightEnable: Boolean
        val rightVisibility: Int
        val textVisibility: Int
        // In landscape every bar button is disabled and the right one is invisible. The title
        // hides while recording, has no arrow, and is highlighted while the list is open.
        if (landSpace) {
            drawableId = 0
            navTextColor = CompatUtil.getColor(applicationContext, R.color.white)
            if (binding.xpLivePlayerNavigationBar.textClicked) {
                navTextColor = CompatUtil.getColor(applicationContext, R.color.theme_color)
            }
            textVisibility = if (isRecording()) View.GONE else View.VISIBLE
            natTextIconResId = 0
            leftEnable = false
            textEnable = false
            rightEnable = false
            rightVisibility = View.INVISIBLE
        } else {
            // In portrait the bar gets the return icon and enabled buttons. The arrow points up
            // while the list is open and down otherwise.
            drawableId = R.drawable.xp_ic_nav_return
            navTextColor = CompatUtil.getColor(applicationContext, R.color.xp_theme_title_text_color)
            if (binding.xpLivePlayerNavigationBar.textClicked) {
                navTextColor = CompatUtil.getColor(applicationContext, R.color.theme_color)
                natTextIconResId = R.drawable.xp_ic_arrow_up
            } else {
                natTextIconResId = R.drawable.xp_ic_arrow_down
            }
            leftEnable = true
            textEnable = true
            rightEnable = true
            rightVisibility = View.VISIBLE
            textVisibility = View.VISIBLE
        }

        // 设备列表为空时标题不可点击且不显示图标
        val value = playerComponent.liveModel().deviceList().value
        // With no other devices to pick from, the title cannot be tapped and shows no arrow, in
        // either orientation.
        if (value.isNullOrEmpty()) {
            textEnable = false
            natTextIconResId = 0
        }

        XLogHelper.e(TAG, "-->> refreshNavigationBar landSpace $landSpace natTextIconResId $natTextIconResId ")
        // All bar settings are applied together so the two orientations never leave a mix of
        // values.
        binding.xpLivePlayerNavigationBar.let {
            it.setNavLeftEnable(leftEnable)
            it.setNavLeftIcon(drawableId)
            it.setNavTextColor(navTextColor)
            it.setNavTextIcon(natTextIconResId)
            it.setNavTextVisibility(textVisibility)
            it.setNavTextEnable(textEnable)
            it.setNavRightVisibility(rightVisibility)
            it.setNavRightEnable(rightEnable)
            it.setNavRightIcon(settingResId)
        }

        refreshNavigationExtras()
    }

    private fun refreshNavigationExtras() {
    }

    private fun updateDeviceAttributes(deviceAtrMap: Map<String, Any>) {
        // An empty map, including one made from null by the observer, changes nothing.
        if (deviceAtrMap.isEmpty()) {
            return
        }

        // Same handling as the "atr.post" report: only supported devices read "WhiteLightSw",
        // truncated to an int.
        if (deviceAtrMap.containsKey("WhiteLightSw") && checkIsSupportWhiteLightSw()) {
            whiteLightState = DataFormatUtil.parseParamAsDouble(deviceAtrMap, "WhiteLightSw").toInt()
            syncWhiteLightState(whiteLightState)
        }

    }

    /**
     * 回看入口显示
     */
    private fun updatePlaybackEntryVisibility() {
        // The entry shows when SD or cloud storage is enabled. It also shows as a trial for an
        // owner who has neither; a non-owner without storage sees nothing.
        val hasSDCard = checkSDCardEnable()
        val cloudEnable = checkCloudEnable(false)
        val playbackEnable = hasSDCard || cloudEnable
        val trialEnable = !checkSDCardEnable(true) && !cloudEnable && checkIsOwner()

        binding.xpLivePlayerOpenPlaybackIcon.visibility =
            if (playbackEnable || trialEnable) View.VISIBLE else View.GONE
        binding.xpLivePlayerOpenPlaybackText.visibility =
            if (playbackEnable || trialEnable) View.VISIBLE else View.GONE
    }

    // recoder 相关逻辑

    /**
     * 录制刷新
     */
    private fun updateRecordTime(time: Int) {
        // The dot blinks with the tick: even values show it and odd ones hide it, so 4 shows it
        // and 5 hides it.
        binding.xpLivePlayerRecodingTimeDot.visibility = if ((time % 2) == 0) View.VISIBLE else View.INVISIBLE
        binding.xpLivePlayerRecodingTimeDot.setColorFilter(
            CompatUtil.getColor(
                applicationContext,
                R.color.theme_warning_color
            )
        )
        // The tick count is turned into the displayed duration text by
        // PlayerHelper.formatDuration.
        binding.xpLivePlayerRecodingTime.text = PlayerHelper.formatDuration(time)
    }

    private fun startPlayLive(scene: String = "") {
        // The start is posted with a delay of 500 so the view attached just before it is in place.
        mainThread(500) {
            startPlayer(deviceUuid, scene) {
            }
        }
    }

    private fun releasePlayer(
        scene: String = "",
        params: Map<String, Any?>? = null,
        callback: (Boolean) -> Unit
    ) {
        XLogHelper.e(TAG, "-->> releasePlayer $scene params $params")
        // The low-power task is cancelled unless the params ask to keep it.
        if (!DataFormatUtil.parseParamAsBoolean(params, "keepLowPowerTask")) {
            playerComponent.liveModel().cancelLowPowerTask(scene)
        }
        hideLowPowerPlayDialog()

        // Every active feature is turned off first. Recording stops and talk and alarm go to the
        // disabled state with their commands sent; the white-light buttons are only disabled on
        // screen, and no command is sent.
        recordingSwitch(false, true) {

        }

        talkSwitch(false, false, true) {

        }

        alarmSwitch(false, false, true) {

        }

        whiteLightSwitchUI(false, true)

        // The view is detached before the stream stops. The caller's callback gets stopPlayer's
        // result, and statistics stop afterwards.
        detachPlayerView(scene)
        stopPlayer(deviceUuid) {
            callback(it)
        }
        playerComponent.stopPlayStatistics(deviceUuid, "release player")
    }

    private fun resumePlayer(scene: String = "", callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> resumePlayer $scene")
        // The view is attached before the delayed start. The callback reports true right away,
        // without waiting for the stream.
        attachPlayerView(scene)
        startPlayLive(scene)
        callback(true)
    }

    fun resumeData() {

        // Playback proceeds on a non-cellular network, or on cellular when traffic is enabled;
        // otherwise a dialog offers the home page instead.
        if (!checkIsCellular() || checkIsTrafficEnable()) {

            loadDeviceData()

            // Only enabled devices that are not low-power start on their own. Cellular goes
            // through the timed play task; other networks resume directly. Low-power devices wait
            // for the play button.
            if (checkIsEnable() && !checkIsLowPower()) {
                if (checkIsCellular()) {
                    startPlayOptionTask(scene = "resume data")
                } else {
                    resumePlayer("resume data") {
                    }
                }
            }

            // 机主相关功能
            loadOwnerFeature()
        } else {
            showTrafficDisableDialog({

            }) {
                // The dialog's second action leaves for the home page; its first action does
                // nothing.
                gotoHomePage()
            }

        }
    }

    private fun loadDeviceData() {
        val controller = XPlayerController
        // The callback is removed before being added again so only one is registered per device.
        // The connection flag is seeded so the callback fires only on a later change to connected.
        controller.removeConnectStateCallback(deviceUuid)
        lastWebSocketIsConnected = controller.isConnected()
        playerComponent.liveModel().loadDeviceInfo(deviceUuid, checkIsOwner())
        if (checkIsOnline()) {
            playerComponent.liveModel().queryDeviceState(deviceUuid)

            // The SD card is queried only when the network allows traffic, the same rule
            // resumeData uses.
            if (checkIsSupportSD() && (!checkIsCellular() || checkIsTrafficEnable())) {
                playerComponent.liveModel().querySDCardState(deviceUuid)
            }
        }
        controller.addConnectStateCallback(deviceUuid, webSocketConnectionCallback)
    }

    private fun loadOwnerFeature() {
        // For an owner on a usable connection: a device mid-upgrade gets the warning dialog, which
        // closes the page. Otherwise the firmware check runs unless updates are ignored, and its
        // result leads to the rating check through the upgradeInfo observer. Owners without a
        // usable connection go straight to the rating check; non-owners get nothing.
        if (checkIsOwner() && checkIsEnable() && (!checkIsCellular() || checkIsTrafficEnable())) {
            playerComponent.liveModel().checkDeviceUpgrading(deviceUuid) { upgrading ->
                if (upgrading) {
                    showUpgradingWarningDialog()
                } else if (!XpConfigureManager.instance.ignoreUpdateInfo) {
                    playerComponent.liveModel().checkFirmwareUpgrade(deviceUuid)
                } else {
                    playerComponent.liveModel().checkDeviceRate(deviceUuid, deviceModel, deviceName)
                }
            }
        } else if (checkIsOwner()) {
            playerComponent.liveModel().checkDeviceRate(deviceUuid, deviceModel, deviceName)
        }
    }

    private fun savePreviewPicture(callback: (path: Any?) -> Unit) {
        // A disabled device reports null without taking a capture.
        if (checkIsEnable()) {
            playerComponent.capturePreview(deviceUuid, true) {
                callback(it)
            }
        } else {
            callback(null)
        }
    }

    private fun updatePlayButtonVisibility(visible: Boolean) {
        // Only low-power devices ever show the play button.
        binding.yrXplayerLivePlayerPlayBtn.visibility =
            if (visible && checkIsLowPower()) View.VISIBLE else View.GONE
    }

    fun clickOnPlaybackBtn() {
        val hasSDCard: Boolean = checkSDCardEnable()
        val cloudEnable: Boolean = checkCloudEnable(false)

        // 已开通SD卡或云存储
        if (hasSDCard || cloudEnable) {

            // Cloud wins when both are enabled: cloud gives playMode 2, SD only gives 1.
            val playMode = if (cloudEnable) {
                2
            } else {
                1
            }

            val storageEventType = getStorageEventType(false)

            // Playback opens at the start of today in UTC, in seconds, plus the default seek
            // offset.
            val timestamp = (DateTimeUtil.getUtcTodayStartTimeStamp() / 1000L) + getDefaultSeekTime()

            // These keys are what the playback page reads. openSource names this page as the
            // caller.
            val params = bundleOf(
                "modelId" to deviceModel,
                "deviceId" to deviceUuid,
                "timestamp" to timestamp,
                "playMode" to playMode,
                "openSource" to "YRLivePlayerPage",
                "storageRecordType" to storageEventType
            )
            Intent(this, YRXPlaybackPlayerActivity::class.java)
                .putExtras(params)
                .also {
                    startActivity(it)
                }
        } else {
            // Without storage, only an owner is offered the package dialog, with help-page and
            // subscribe actions; others get no response to the tap.
            if (checkIsOwner()) {
                showCloudPackageDialog(
                    {
                        openPlayerSDHelpPage()
                    }, {
                        // 立即体验
                        showLoading()
                        PlayerHelper.openSubscriberWithName(
                            deviceUuid,
                            deviceModel,
                            deviceName
                        ) {
                            hideLoading()
                        }
                    }) {
                }
            }

        }
    }

    /**
     * Open so a subclass can send the help link elsewhere. A failed open shows an alert after
     * loading is hidden.
     */
    open fun openPlayerSDHelpPage() {
        showLoading()
        PlayerHelper.openHelpCenterDefault { success ->
            hideLoading()
            if (!success) {
                showNormalAlert {
                    getString(R.string.yr_xplayer_sd_help_open_failed)
                }
            }
        }
    }

    /**
     * 微调播放容器的高度
     */
    fun changePlayerContainerMiniHeight(landSpace: Boolean) {

        // Landscape uses the full landscape screen height. Portrait uses width times 0.5625, which
        // is 9/16, so a 1080-wide screen gives 607 (607.5 truncated).
        XLogHelper.e(TAG, "-->> changePlayerContainerMiniHeight landSpace $landSpace wh ${ScreenUtil.getScreenWHByOrientation(applicationContext, landSpace)}")

        val miniHeight =
            if (landSpace) {
                ScreenUtil.getScreenWHByOrientation(applicationContext, true).second.toInt()
            } else {
                val cacu =
                    ScreenUtil.getScreenWHByOrientation(applicationContext, false).first * 0.5625f
                cacu.toInt()
            }

        // Only the minimum height is set, so the container can still grow but never drops below
        // this.
        binding.xpLivePlayerContainer.minimumHeight = miniHeight
    }

    /**
     * 录像
     */

    private fun isRecording(): Boolean {
        // The portrait panel's recording item is the single record of whether recording is on.
        return binding.xpLivePlayerControlPanel.checkItemIsOn("recording")
    }

    /**
     * The buttons switch before the recorder reports back and stay switched on failure. Start
     * counts as successful when a non-empty file path is returned. Afterwards the time bar and
     * title are refreshed, since landscape hides the title while recording, and the landscape
     * panel is hidden.
     */
    private fun recordingSwitch(on: Boolean, showThumbnail: Boolean = false, callback: (success: Boolean) -> Unit) {
        if (on) {
            binding.xpLivePlayerControlPanel.updateItemState("recording", 1)
            binding.xpLivePlayerControlPanelLandSpace.updateItemState("recording", 1)
            startRecording(deviceUuid) { path ->
                callback(path.isNotEmpty())
            }
        } else {
            binding.xpLivePlayerControlPanel.updateItemState("recording", 2)
            binding.xpLivePlayerControlPanelLandSpace.updateItemState("recording", 2)
            stopRecording(deviceUuid) { _, success ->
                callback(success)
            }
        }
        updateRecordingTimeBar()
        displayControlPanel(checkIsLandSpace(), false)
    }

    private fun updateRecordingTimeBar() {
        // The bar is refreshed because the landscape title hides while recording.
        refreshNavigationBar(checkIsLandSpace())
        binding.xpLivePlayerRecodingTimeBar.visibility = if (isRecording()) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so a back-protocol url still gets its request.
        finishPage("onBackPressed")
    }

    // 报警 & 对讲

    fun onPlayerClick() {
        // Uses the same timed task as cellular playback; the task returns early if already
        // playing.
        startPlayOptionTask("player click btn")
    }

    private fun startPlayOptionTask(scene: String = "") {
        // A second call while playing (state 1) does nothing, so repeated taps never stack timers.
        if ((playerComponent.liveModel().playState().value == 1)) {
            return
        }
        // 设置播放中状态
        playerComponent.liveModel().updatePlayState(1, "$scene task start")
        // 开启限时播放定时器
        playerComponent.liveModel().startPlayTimer(deviceLimitPlayTime, scene) {
            // When the time limit passes, the stream is released only if the page is alive and
            // still playing. onPause sets 2 first, so a timer that fires after a pause does
            // nothing.
            if (!isDestroyed && playerComponent.liveModel().playState().value == 1) {
                playerComponent.liveModel().updatePlayState(2, "$scene task stop")

                releasePlayer("$scene task stop") {
                    XLogHelper.e(TAG, "-->> startPlayOptionTask $scene release $it")
                }
            }
        }
        resumePlayer("$scene task start") {
        }
    }

    /**
     * 收起设备列表
     */
    private fun resetNavigationBarText() {
        // Clearing textClicked makes refreshNavigationBar draw the down arrow and normal colour
        // while the panel hides.
        binding.xpLivePlayerNavigationBar.textClicked = false
        updateDeviceListPanel(checkIsLandSpace(), false)
    }

    /**
     * 设备列表切换设备
     */
    private fun switchDevicePlayLive(item: PlatformDeviceModel) {

        val targetDeviceId = item.deviceId
        // An empty target id or the device already playing is a no-op.
        if (targetDeviceId.isEmpty() || targetDeviceId.equals(deviceUuid)) {
            return
        }

        if (!item.checkIsWebRTCProtocol()) {
            // Devices not using WebRTC open in a separate P2P page, which receives the back
            // protocol. This page closes with scene "switch device", so finishPage skips the url
            // request.
            XPlayerController.openPlayerLiveP2P(
                mapOf(
                    "deviceId" to targetDeviceId,
                    "modelId" to item.getDeviceModel(),
                    "playMode" to 0x0
                ).plus("backProtocol" to buildBackProtocol())
            ) {
                if (it) {
                    finishPage("switch device")
                }
            }
            return
        }

        showLoading()
        // onResume checks this flag and skips, since resumeData runs at the end of the switch; it
        // is cleared only after that.
        this.devicePlayLiveIsSwitching = true

        // Order matters: the old stream, dialogs and base player are torn down while
        // deviceUuid still names the old device. After switchDevice(item) every
        // deviceUuid call below refers to the new device, so initBasePlayer and the refreshes
        // bind to the target.
        releasePlayer("switch device") {
            hideUpgradeDialog()
            hidePermissionDialog()
            hidePermissionDesDialog()
            destroyPlayer()
            releaseBasePlayer()

            // basePlayerVM.switchDevice(item) swaps the current device; from here
            // deviceUuid is the target id.
            basePlayerVM.switchDevice(item)
            playerComponent.liveModel().reset()
            // The live model and the white-light state are reset so nothing from the old device
            // carries over to the new one.
            whiteLightState = 0x0

            initBasePlayer(deviceUuid)

            binding.xpLivePlayerNavigationBar.setNavText(deviceName)

            // Item visibility is recomputed because the new device may differ in alarm and
            // white-light support.
            binding.xpLivePlayerControlPanel.setItemsVisible(mapOf("alarm" to this.checkIsSupportAlarm()))
            binding.xpLivePlayerControlPanel.setItemsVisible(mapOf("white_light_switch" to this.checkIsSupportWhiteLightSw()))

            binding.xpLivePlayerControlPanelLandSpace.setItemsVisible(mapOf("alarm" to this.checkIsSupportAlarm()))
            binding.xpLivePlayerControlPanelLandSpace.setItemsVisible(mapOf("white_light_switch" to this.checkIsSupportWhiteLightSw()))

            enableControlPanelBtn(false, "switch release player")
            setPlayerPtzControlPanelVisible(!checkIsLandSpace(), "switch device")
            updatePtzLandSpaceVisibility(checkIsLandSpace())

            playerComponent.liveModel().updatePlayState(2, "switch release player")
            binding.xpLivePlayerPtzControlPanel.isEnabled = false
            binding.xpLivePlayerPtzControlPanel.alpha = 0.5f

            binding.xpLivePlayerPtzControlPanelLandSpace.isEnabled = false
            binding.xpLivePlayerPtzControlPanelLandSpace.alpha = 0.5f

            // The list is rebuilt around the new device, then resumeData loads its data and starts
            // playback under the usual network rules.
            playerComponent.liveModel().refreshDeviceList(deviceUuid)

            resumeData()

            this.devicePlayLiveIsSwitching = false
            hideLoading()
        }
    }

    fun enableControlPanelBtn(enable: Boolean, scene: String = "") {

        XLogHelper.e(TAG, "-->> enableControlPanelBtn scene $scene enable $enable")

        // Every item in both panels goes to 2 (usable, off) or 0 (disabled); the rockers follow
        // with 1.0 or 0.5 alpha.
        val talkEnabled = if (enable) {
            2
        } else {
            0
        }

        binding.xpLivePlayerControlPanel.updateItemsState(talkEnabled)
        binding.xpLivePlayerControlPanelLandSpace.updateItemsState(talkEnabled)

        binding.xpLivePlayerPtzControlPanel.isEnabled = enable
        binding.xpLivePlayerPtzControlPanel.alpha = if (enable) 1.0f else 0.5f

        binding.xpLivePlayerPtzControlPanelLandSpace.isEnabled = enable
        binding.xpLivePlayerPtzControlPanelLandSpace.alpha = if (enable) 1f else 0.5f
    }

    private fun whiteLightSwitch(
        on: Boolean,
        loadingEnable: Boolean = false,
        disable: Boolean = false,
        callback: (success: Boolean) -> Unit
    ) {
        // The indicator is hidden and then shown, so it restarts rather than stacking.
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }

        // Only a successful send stores 0x1 or 0x0 and updates the buttons; loading is hidden and
        // the callback runs on either result.
        sendWhiteLightSwitch(deviceUuid, on) { success ->
            if (success) {
                whiteLightState = if (on) {
                    0x1
                } else {
                    0x0
                }
                whiteLightSwitchUI(on, disable)
            }

            hideLoading()
            callback(success)
        }
    }

    private fun whiteLightSwitchUI(on: Boolean, disable: Boolean = false) {

        // on gives 1 and off gives 2, or 0 when disable is set; on with disable still gives 1.
        var whiteLightSwitchState: Int = if (on) 1 else 2
        if (whiteLightSwitchState == 2 && disable) {
            whiteLightSwitchState = 0
        }

        binding.xpLivePlayerControlPanel.updateItemState("white_light_switch", whiteLightSwitchState)
        binding.xpLivePlayerControlPanelLandSpace.updateItemState("white_light_switch", whiteLightSwitchState)

    }

    private fun alarmSwitch(
        on: Boolean,
        loadingEnable: Boolean = false,
        disable: Boolean = false,
        callback: (success: Boolean) -> Unit
    ) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }

        // Any pending timed close is dropped before the new send.
        cancelUiTask(closeAlarmUITask)
        sendAlarm(deviceUuid, on) { success ->

            if (success) {
                // Every successful send, on or off, schedules the close task with a delay of 62.
                // Turning the alarm on also marks talk and waveout off on screen.
                runUiTask(closeAlarmUITask, 60 + 2)
                if (on) {
                    talkSwitchUI(false)
                }
                alarmSwitchUI(on, disable)
            }

            hideLoading()
            callback(success)
        }
    }

    private fun alarmSwitchUI(on: Boolean, disable: Boolean = false) {
        // Uses the same mapping as the white light: on 1, off 2, off with disable 0.
        var alarmIconState: Int = if (on) 1 else 2
        if (alarmIconState == 2 && disable) {
            alarmIconState = 0
        }

        binding.xpLivePlayerControlPanel.updateItemState("alarm", alarmIconState)
        binding.xpLivePlayerControlPanelLandSpace.updateItemState("alarm", alarmIconState)
    }

    @Synchronized
    private fun clickTalkAndWaveout(talkOrWaveOutType: Int) {
        // The flag, together with @Synchronized, lets only one talk or waveout request run at a
        // time until its callback clears it.
        if (talkAndWaveoutIsClicked) {
            return
        }
        talkAndWaveoutIsClicked = true

        if (talkOrWaveOutType == 1) {
            // Type 1 is talk. Waveout is requested on when talk is being turned on or waveout is
            // already on. For example, talk off and waveout off sends talk on with waveout on;
            // talk on and waveout off sends talk off with waveout off.
            var waveOutSwitch = !binding.xpLivePlayerControlPanel.checkItemIsOn("talk") || binding.xpLivePlayerControlPanel.checkItemIsOn("waveout")
            talkSwitch(
                on = !binding.xpLivePlayerControlPanel.checkItemIsOn("talk"),
                loadingEnable = true,
                waveOutOn = waveOutSwitch
            ) {
                talkAndWaveoutIsClicked = false
            }
        } else {
            // Any other type toggles waveout and passes the current talk state through unchanged.
            waveoutSwitch(
                on = !binding.xpLivePlayerControlPanel.checkItemIsOn("waveout"),
                rememberState = true,
                loadingEnable = true,
                talkOn = binding.xpLivePlayerControlPanel.checkItemIsOn("talk")
            ) {
                talkAndWaveoutIsClicked = false
            }
        }

    }


    fun waveoutSwitch(
        on: Boolean,
        rememberState: Boolean = false,
        loadingEnable: Boolean = false,
        talkOn: Boolean = false,
        callback: (success: Boolean) -> Unit
    ) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }

        if (on) {
            // The blocked-device list is updated right after the request is sent, before its
            // result arrives; the "start_video" handler reads it.
            talkAndWaveOut(deviceUuid, talkOn, true) { success ->
                if (success) {
                    updateWaveoutButtons(on)
                }

                hideLoading()
                callback(success)
            }
            XpConfigureManager.instance.addBlockedDevice(deviceUuid)
        } else {
            talkAndWaveOut(deviceUuid, talkOn, false) { success ->
                if (success) {
                    updateWaveoutButtons(on)
                }
                hideLoading()
                callback(success)
            }
            XpConfigureManager.instance.removeBlockedDevice(deviceUuid)
        }
    }

    private fun updateWaveoutButtons(on: Boolean) {
        // Only the waveout buttons change; on maps to 1 and off to 2.
        val playingBtnState: Int = if (on) 1 else 2
        binding.xpLivePlayerControlPanel.updateItemState("waveout", playingBtnState)
        binding.xpLivePlayerControlPanelLandSpace.updateItemState("waveout", playingBtnState)
    }

    private fun talkSwitch(
        on: Boolean,
        loadingEnable: Boolean = false,
        disable: Boolean = false,
        waveOutOn: Boolean = false,
        callback: (success: Boolean) -> Unit
    ) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }

        // A successful talk-on also cancels the timed alarm close and marks the alarm off, or
        // disabled when disable is set.
        if (on) {
            talkAndWaveOut(deviceUuid, true, waveOutOn) { success ->
                if (success) {
                    cancelUiTask(closeAlarmUITask)
                    alarmSwitchUI(false, disable)
                    talkSwitchUI(on, waveOutOn, disable)

                }

                hideLoading()
                callback(success)
            }
        } else {
            talkAndWaveOut(deviceUuid, false, waveOutOn) { success ->
                if (success) {
                    talkSwitchUI(on, waveOutOn, disable)
                }

                hideLoading()
                callback(success)
            }
        }
    }

    private fun talkSwitchUI(on: Boolean, waveOutOn: Boolean = false, disable: Boolean = false) {
        // Talk and waveout each map on to 1 and off to 2, and to 0 when disable is set; both
        // panels get the same values.
        var talkButtonState: Int = if (on) 1 else 2
        if (talkButtonState == 2 && disable) {
            talkButtonState = 0
        }

        var waveoutButtonState: Int = if (waveOutOn) 1 else 2
        if (waveoutButtonState == 2 && disable) {
            waveoutButtonState = 0
        }

        binding.xpLivePlayerControlPanel.updateItemState("talk", talkButtonState)
        binding.xpLivePlayerControlPanel.updateItemState("waveout", waveoutButtonState)
        binding.xpLivePlayerControlPanelLandSpace.updateItemState("talk", talkButtonState)
        binding.xpLivePlayerControlPanelLandSpace.updateItemState("waveout", waveoutButtonState)
    }

    private fun syncWhiteLightState(whiteLightState: Int) {
        // Devices without a white light are left alone.
        if (!checkIsSupportWhiteLightSw()) {
            return
        }

        // Only 0x0 and 0x1 are applied, and only when the button differs. For example, state 0x1
        // with the button off turns it on; state 0x1 with the button already on returns early.
        if (whiteLightState == 0x0 || whiteLightState == 0x1) {
            val whiteLightStateOn = whiteLightState == 0x1
            if (binding.xpLivePlayerControlPanel.checkItemIsOn("white_light_switch") == whiteLightStateOn) {
                return
            }
            whiteLightSwitchUI(whiteLightStateOn)
        }
    }

    private fun showPlayerControlPtzUnsupportedTips(direction: Int) {
        // Only vertical directions produce an alert.
        if (PlayerHelper.isVerticalDirection(direction)) {
            showNormalAlert {
                getString(R.string.yr_xplayer_ptz_vertical_direction_unsupported_tips)
            }
        }
    }

    fun hideUpgradeDialog() {
        // Safe to call when no dialog exists, since the call is null-aware.
        upgradeDialog?.dismiss()
        upgradeDialog = null
    }

    private fun showUpgradeDialog(upgradeLog: String) {
        // Dismissing first leaves the field null, so each call builds a fresh dialog and only one
        // is ever shown.
        hideUpgradeDialog()
        if (upgradeDialog == null) {
            upgradeDialog = SmartDialog.build(supportFragmentManager, this)
            upgradeDialog?.let { dialog ->
                dialog.setTitle(getString(R.string.yr_xplayer_upgrade_title))
                    .setContentText(upgradeLog)
                    .setPositiveTextName(getString(R.string.yr_xplayer_upgrade_confirm))
                    .setNegativeTextName(getString(R.string.yr_xplayer_upgrade_cancel))
                    .setOnPositive {
                        it.dismiss()
                        showLoading()
                        // Confirming opens the device bind panel with loading shown until it
                        // reports back. Cancel and back press both continue to the rating check.
                        PlayerHelper.openDeviceBindPanel(
                            deviceUuid,
                            deviceModel,
                            XpConfigureManager.sdkValueN
                        ) {
                            hideLoading()
                        }
                    }
                    .setOnNegative {
                        it.dismiss()
                        playerComponent.liveModel().checkDeviceRate(deviceUuid, deviceModel, deviceName)
                    }
                    .showRemind(true, getString(R.string.yr_xplayer_upgrade_remind_label))
                    .setOnRemindEvent {
                    }
                dialog.addBackPressDismissDialogListener {
                    XLogHelper.e(TAG, "-->> addBackPressDismissDialogListener")
                    playerComponent.liveModel().checkDeviceRate(deviceUuid, deviceModel, deviceName)
                }
            }
        }
        upgradeDialog?.show()
    }

    private fun dismissUpgradingWarningDialog() {
        upgradingWarningDialog?.dismiss()
        upgradingWarningDialog = null
    }

    private fun showUpgradingWarningDialog() {
        dismissUpgradingWarningDialog()
        // Dismissing first leaves the field null, so each call builds a fresh dialog and only one
        // is ever shown.
        if (upgradingWarningDialog == null) {
            upgradingWarningDialog = SmartDialog.build(supportFragmentManager, this)
            upgradingWarningDialog?.let { dialog ->
                dialog.setTitle(getString(R.string.yr_xplayer_upgrading_waring_title))
                    .setContentText(getString(R.string.yr_xplayer_upgrading_waring_content))
                    .setPositiveTextName(getString(R.string.yr_xplayer_upgrading_waring_confirm))
                    .setOnPositive {
                        // Confirming and back press both close the page, since live view is not
                        // offered during an upgrade.
                        it.dismiss()
                        finishPage("Upgrading confirm")
                    }
                dialog.addBackPressDismissDialogListener {
                    XLogHelper.e(TAG, "-->> showUpgradingWarningDialog addBackPressDismissDialogListener")
                    finishPage("Upgrading back press")
                }
            }
        }
        upgradingWarningDialog?.show()
    }

    private fun buildBackProtocol(): Map<String, Any> {
        // The url and params this page was opened with are handed to the next page, so it can use
        // the same return route.
        val url = obtainUrl()
        val params = obtainBackProtocolParams()
        return mapOf(
            "url" to url,
            "params" to params
        )
    }

    private fun obtainBackProtocolParams(): Map<String, Any> {
        // The "params" extra holds JSON. A missing or empty extra, or a null result from
        // convertData, gives an empty map.
        val strParams = intent?.getStringExtra("params") ?: ""
        if (strParams.isNotEmpty()) {
            val params: Map<String, Any>? = JsonConvertUtil.convertData(strParams)
            if (params != null) {
                return params
            }
        }
        return emptyMap()
    }

    fun finishPage(scene: String = "") {
        val url = obtainUrl()
        val params = obtainBackProtocolParams()
        XLogHelper.e(TAG, "-->> finishPage scene $scene url $url params $params")
        // A non-empty url, for any scene except "switch device" (compared ignoring case), is
        // requested first, and the page finishes when the response arrives. Otherwise it finishes
        // at once.
        if (url.isNotEmpty() && !scene.equals("switch device", true)) {
            YRMiddleServiceManager.requestAsync(url, params) {
                XLogHelper.e(TAG, "-->> finishPage scene $scene response $it")
                finish()
            }
        } else {
            this.finish()
        }
    }

    private fun obtainUrl(): String {
        // A missing intent or extra gives an empty string, which finishPage treats as no back
        // protocol.
        return intent?.getStringExtra("url") ?: ""
    }

    private fun obtainTimestamp(): Long {
        // A missing timestamp gives 0, which initView replaces with the start of today.
        return intent?.getLongExtra("timestamp", 0L) ?: 0L
    }

}
