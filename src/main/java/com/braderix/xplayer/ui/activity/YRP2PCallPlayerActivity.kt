/*
 * Shows a device's live peer-to-peer video for an incoming call and lets the user accept, reject,
 * reply with a quick message, hang up or toggle two-way talk. onViewCreated runs initData and then
 * initView, which starts the player and observes LiveData from fetchShareMessages() for bit rate,
 * play state, call responses and quick messages. The lifecycle methods pair up: onPause stops and
 * detaches the stream, onResume restarts it, and onDestroySafe unregisters the device callback and
 * releases the players. Exits mostly go through finishPage, which may first send a middle-service
 * request. The talk button's state lives in talkItemState and is written only by talkSwitchUI.
 */
package com.braderix.xplayer.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.SmartDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addBlockedDevice
import com.braderix.xplayer.base.addMessageId
import com.braderix.xplayer.base.isBlockedDevice
import com.braderix.xplayer.base.removeBlockedDevice
import com.braderix.xplayer.controller.XPlayerController
import com.braderix.xplayer.databinding.ActivityYrXplayerP2pCallPlayerBinding
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.ui.repository.bean.YRQuickMessageModel
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.itemdelegate.YRCallingQuickMessageItemDelegate

class YRP2PCallPlayerActivity : YRBaseP2PPlayerActivity<ActivityYrXplayerP2pCallPlayerBinding>() {

    /**
     * Starts as null, so the first refreshLayoutForOrientation call never matches it and always
     * lays out the screen; after that, a repeated orientation value returns early.
     */
    private var lastLandSpace: Boolean? = null

    /**
     * Written only by talkSwitchUI. The talk button click and handlePlayerCalling read it to
     * decide whether to turn talk on.
     */
    var talkItemState = TALK_ITEM_STATE_DISABLE //0 talk disabled, 1 talk on, 2 talk off

    /**
     * When true, onResume returns before restarting playback.
     */
    private var devicePlayLiveIsSwitching = false

    private lateinit var callQuickMessageAdapter: MultiTypeAdapter

    /**
     * Built on demand in showUpgradingWarningDialog and set back to null on dismiss, so each show
     * builds a fresh dialog.
     */
    private var upgradingWarningDialog: SmartDialog? = null

    /**
     * Registered with YRDeviceManager in initView and removed in onDestroySafe. Events with an
     * empty name or device id are ignored. An update to this device reloads it and refreshes the
     * title. A removal of this device closes the page. A removal of any other device refreshes the
     * shared-device list for this device.
     */
    private val deviceOnChangeCallback = { event: String, deviceId: String ->
        if (event.isNotEmpty() && deviceId.isNotEmpty()) {
            val isCurrentDevice = deviceId == deviceUuid
            if (event == OP_UPDATE) {
                if (isCurrentDevice) {
                    basePlayerVM.loadDevice(deviceId)
                    binding.yrXplayerCallPlayerNavigationBar.setNavText(deviceName)
                }
            } else if (event == OP_REMOVE) {
                if (isCurrentDevice) {
                    finishPage()
                } else {
                    p2pPlayerComponent.fetchShareMessages().fetchSharedDevices(deviceUuid)
                }
            }
        }
    }

    /**
     * It dismisses and clears first, so the null check below always passes and a new dialog is
     * built on every call. Both the confirm button and a back-press dismissal close the page.
     */
    fun showUpgradingWarningDialog() {
        dismissUpgradingWarningDialog()

        if (upgradingWarningDialog == null) {
            val fragmentManager =
                supportFragmentManager
            upgradingWarningDialog = SmartDialog.build(fragmentManager, this)
            upgradingWarningDialog?.let { dialog ->
                dialog.setTitle(getString(R.string.yr_xplayer_upgrading_waring_title)).setContentText(getString(R.string.yr_xplayer_upgrading_waring_content)).setPositiveTextName(getString(R.string.yr_xplayer_upgrading_waring_confirm)).setOnPositive {
                    it.dismiss()
                    finishPage()
                }
                dialog.addBackPressDismissDialogListener {
                    YRLog.d(TAG, "-->> showUpgradingWarningDialog addBackPressDismissDialogListener")
                    finishPage()
                }
            }
        }
        upgradingWarningDialog?.show()
    }

    /**
     * Does nothing when no dialog exists, so teardown can call it unconditionally.
     */
    fun dismissUpgradingWarningDialog() {
        upgradingWarningDialog?.dismiss()
        upgradingWarningDialog = null
    }

    /**
     * initData must run first: it passes the device and model ids to basePlayerVM and appends
     * deviceUuid to TAG before initView starts the player for deviceUuid.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initData()
        initView()
    }

    override fun onPause() {
        super.onPause()
        YRLog.d(TAG, "-->> permission pause")
        // Leaving the activity for a system permission prompt must not tear down the stream.
        // onResume has the matching check, so the stream is neither stopped nor restarted around
        // the prompt.
        if (permissionRequesting) return
        // The pause is reported to the answer flow first. Release then turns talk off and disables
        // the button, stops the stream and the play-time task, and finally detaches the connection
        // for this device.
        p2pPlayerComponent.fetchShareMessages().configureAnswerMode(NOTIFY_ACTION_PAUSE, "pause")
        releasePlayer("pause", callback = {
            enableControlPanelBtn(false, "pause release player")
        })
        p2pPlayerComponent.detachPlayerConnection(deviceUuid)
        XPlayerController.dismissRateDialog()
    }

    override fun onResume() {
        super.onResume()
        YRLog.d(
            TAG,
            "-->> permission resume devicePlayLiveIsSwitching $devicePlayLiveIsSwitching permissionRequesting $permissionRequesting"
        )
        if (devicePlayLiveIsSwitching || permissionRequesting) {
            return
        }
        // The talk button stays disabled until the play-state observer sees the first frame and
        // enables it again.
        enableControlPanelBtn(false, "resume")
        resumeData()
        loadOwnerFeature()
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // Undoes the addDeviceOnChangeCallback made in initView, so device events no longer reach
        // this activity.
        YRDeviceManager.removeDeviceOnChangeCallback(deviceOnChangeCallback)
        dismissUpgradingWarningDialog()
        hidePermissionDialog()
        hidePermissionDesDialog()
        destroyP2pPlayer()
        releaseBasePlayer()
    }

    fun resumeData() {
        // Playback restarts only when checkIsEnable() is true. The resume callback has nothing to
        // do.
        if (checkIsEnable()) {
            resumePlayer("resume data", callback = {
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishPage runs after the default back handling, so a configured return url is still
        // requested.
        finishPage()
    }

    fun initView() {
        initBasePlayer(deviceUuid, false)
        updatePlayerViewSize(deviceUuid, false)
        basePlayerVM.playMode.value = obtainPlayMode()
        // A missing or zero timestamp extra falls back to the start of today in UTC, converted
        // from milliseconds to seconds. For example, 1,700,000,000,000 ms becomes 1,700,000,000.
        updateCurrentTimestamp(if (obtainTimestamp() > 0) obtainTimestamp() else DateTimeUtil.getUtcTodayStartTimeStamp() / 1000)
        changePlayerContainerMiniHeight(checkIsLandSpace())
        updateNavText()
        setupControlPanel()
        setupCallingQuickMessageList()

        // A null or empty bit rate shows "0.0Kb/s". A value of "128" shows "128Kb/s".
        p2pPlayerComponent.fetchShareMessages().obtainBitRate()
            .observe(this) { bitRate: String? ->
                binding.yrXplayerCallPlayerBitRate.text =
                    if (bitRate != null && bitRate.isNotEmpty()) {
                        "$bitRate${KBS_UNIT}"
                    } else {
                        "${KEEP_DECIMAL_LATEST}${KBS_UNIT}"
                    }
            }

        // "start_video" marks the first frame. It enables the talk button, saves a preview picture
        // and starts the play-time task. "reload_video" disables talk and stops the task. Other
        // states are ignored.
        p2pPlayerComponent.fetchShareMessages().obtainPlayState()
            .observe(this) { playState: String? ->
                if (PLAYER_PLAY_START == playState) {
                    enableControlPanelBtn(true, "first frame")
                    // waveoutSwitch(true) adds the device to this XpConfigureManager list and
                    // waveoutSwitch(false) removes it. A listed device gets audio output switched
                    // back on 500 ms after the first frame.
                    if (XpConfigureManager.isBlockedDevice(deviceUuid)) {
                        mainThread(500L) {
                            waveoutSwitch(true) {
                            }
                        }
                    }
                    savePreviewPicture(callback = {

                    })
                    p2pPlayerComponent.startPlayTimeEventTask(deviceUuid, "first frame")
                } else if (PLAYER_RELOAD_VIDEO == playState) {
                    enableControlPanelBtn(false, "player reload")
                    talkSwitch(false, disable = true, callback = {

                    })
                    p2pPlayerComponent.stopPlayTimeEventTask(deviceUuid, "player reload")
                }
            }

        // Every orientation change reaches refreshLayoutForOrientation, which ignores values equal
        // to lastLandSpace.
        basePlayerVM.orientationChanged.observe(this) {
            refreshLayoutForOrientation(checkIsLandSpace())
        }

        p2pPlayerComponent.fetchShareMessages().obtainCallingResponseData()
            .observe(this) { result ->
                if (result.isNotEmpty()) {
                    // The result string is parsed for "status" and "nickname". Statuses 2, 3 and 4
                    // pick the reject, accept or response text with the nickname inserted. Any
                    // other status yields an empty string, and nothing happens.
                    val status = DataFormatUtil.parseParamAsInt(result, CALL_RESPONSE_KEY_STATUS)
                    val nickName = DataFormatUtil.parseParamAsString(result, CALL_RESPONSE_KEY_NICK_NAME)
                    val content = when (status) {
                        CALL_STATUS_REJECTED -> getString(
                            R.string.yr_xplayer_calling_reject_content, nickName
                        )

                        CALL_STATUS_ACCEPTED -> getString(
                            R.string.yr_xplayer_calling_accept_content, nickName
                        )

                        CALL_STATUS_CANCELED -> getString(
                            R.string.yr_xplayer_calling_response_content, nickName
                        )

                        else -> ""
                    }
                    // For example, status 3 with nickname "Ann" shows the accept alert, and the
                    // page closes 1500 ms later.
                    if (content.isNotEmpty()) {
                        showNormalAlert { content }
                        mainThread(1500L) {
                            finishPage()
                        }
                    }
                }
            }

        YRDeviceManager.addDeviceOnChangeCallback(deviceOnChangeCallback)
        // After answering starts, resetAnswerState is called with this message id. Its callback
        // closes the page.
        p2pPlayerComponent.fetchShareMessages().performAnswerOperation(deviceUuid)
        p2pPlayerComponent.fetchShareMessages().resetAnswerState(deviceUuid, obtainMsgId()) {

            finishPage()
        }
    }

    /**
     * When the device-model feature request reports true, the upgrading warning is shown, and
     * closing that warning leaves the page.
     */
    fun loadOwnerFeature() {
        p2pPlayerComponent.fetchShareMessages().requestDeviceModelFeature(deviceUuid) {
            if (it) {
                showUpgradingWarningDialog()
            }
        }
    }

    /**
     * Reads the "params" extra as a JSON object. A missing or empty extra, or one that converts to
     * null, gives an empty map. For example, {"from":"push"} gives a one-entry map. finishPage
     * sends this map with the return url.
     */
    fun obtainBackProtocolParams(): Map<String, Any> {
        val params = intent?.getStringExtra("params") ?: ""
        if (params.isNotEmpty()) {
            val paramsMap = JsonConvertUtil.convertData(params, object : TypeToken<Map<String, Any>>() {})
            if (paramsMap != null) {
                return paramsMap
            }
        }
        return emptyMap()
    }

    /**
     * These three overrides hand the base player class the container, the player view and its
     * wrapper from this layout.
     */
    override val playerContainer: ViewGroup get() = binding.yrXplayerCallPlayerViewContainers

    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.yrXplayerCallPlayerP2p.playerView

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.yrXplayerCallPlayerP2p

    fun setControlCallingPanelVisible(show: Boolean) {
        // The calling panel and its background are always shown or hidden together.
        binding.yrXplayerCallPlayerControlCallingPanel.visibility = if (show) View.VISIBLE else View.GONE
        binding.yrXplayerCallPlayerControlCallingPanelBg.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setQuickMessagePanelVisible(show: Boolean) {
        binding.yrXplayerCallPlayerQuickMessageListPanel.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideQuickMessagePanel() {
        setQuickMessagePanelVisible(false)
    }

    /**
     * Tapping the panel's own overlay closes it, just like the close button.
     */
    private fun onOverlayClick(v: View) {
        hideQuickMessagePanel()
    }

    private fun onCloseButtonClick(v: View) {
        hideQuickMessagePanel()
    }

    /**
     * The navigation bar is hidden only in landscape with isVisible false.
     * refreshLayoutForOrientation uses the default true, so from there the bar always stays
     * visible.
     */
    fun displayControlPanel(landSpace: Boolean, isVisible: Boolean = true) {
        binding.yrXplayerCallPlayerNavigationBar.visibility = if (landSpace && !isVisible) View.GONE else View.VISIBLE
    }

    fun updateNavText() {
        binding.yrXplayerCallPlayerNavigationBar.setNavText(deviceName)
    }

    /**
     * Applies the same style in both orientations: the theme title color, a visible but disabled
     * title, and both side buttons hidden.
     */
    fun updateNavBarStyle(landSpace: Boolean) {
        binding.yrXplayerCallPlayerNavigationBar.setNavTextColor(
            CompatUtil.getColor(
                applicationContext,
                R.color.xp_theme_title_text_color
            )
        )
        binding.yrXplayerCallPlayerNavigationBar.setNavTextVisibility(View.VISIBLE)
        binding.yrXplayerCallPlayerNavigationBar.setNavTextEnable(false)
        binding.yrXplayerCallPlayerNavigationBar.setNavLeftVisibility(View.GONE)
        binding.yrXplayerCallPlayerNavigationBar.setNavRightVisibility(View.GONE)
    }

    fun refreshLayoutForOrientation(landSpace: Boolean) {
        YRLog.i(
            TAG,
            "-->> refreshUI landSpace $landSpace lastLandSpace $lastLandSpace requestedOrientation $requestedOrientation orientation ${basePlayerVM.orientationChanged.value}"
        )
        // Returns early when the orientation has not changed since the last layout.
        if (lastLandSpace == landSpace) {
            return
        }
        changePlayerContainerMiniHeight(landSpace)
        lastLandSpace = landSpace
        // The top view shows only in portrait. The bit-rate label is hidden in both orientations,
        // even though the bit-rate observer keeps updating its text.
        binding.yrXplayerCallPlayerTopView.visibility = if (!landSpace) View.VISIBLE else View.GONE
        binding.yrXplayerCallPlayerBitRate.visibility = View.GONE
        displayControlPanel(landSpace)
        updateNavBarStyle(landSpace)
    }

    /**
     * Only the talk button is affected, and talk is never turned on here. enable true gives the
     * enabled OFF state, and false gives the disabled state.
     */
    fun enableControlPanelBtn(enable: Boolean, scene: String = "") {
        YRLog.d(TAG, "-->> enableControlPanelBtn scene $scene enable $enable")
        talkSwitchUI(false, disable = !enable)
    }

    fun startPlayLive() {
        startPlayer(deviceUuid) {

        }
    }

    /**
     * Switches device audio output through talkAndWaveOut, passing talkOn along. When
     * loadingEnable is set, any existing loading is hidden before a new one is shown. The
     * talkAndWaveOut callback always hides loading, whether or not this call showed it, and then
     * reports the result.
     */
    fun waveoutSwitch(
        on: Boolean,
        rememberState: Boolean = false,
        loadingEnable: Boolean = false,
        talkOn: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }
        if (on) {
            talkAndWaveOut(deviceUuid, talkOn, true) { actionRet ->
                if (actionRet) {
                    applyWaveOutState(on)
                }
                hideLoading()
                callback.invoke(actionRet)
            }
            // The blocked-device list is updated right away, before talkAndWaveOut reports back,
            // and whatever its result.
            XpConfigureManager.addBlockedDevice(deviceUuid)
        } else {
            talkAndWaveOut(deviceUuid, talkOn, false) { actionRet ->
                if (actionRet) {
                    applyWaveOutState(on)
                }
                hideLoading()
                callback.invoke(actionRet)
            }
            XpConfigureManager.removeBlockedDevice(deviceUuid)
        }
    }

    fun applyWaveOutState(on: Boolean) {

    }

    /**
     * Turning on requests both talk and audio output, and turning off stops both. The button UI
     * changes only when the action succeeds, so a failure leaves talkItemState unchanged. disable
     * matters only when turning off.
     */
    fun talkSwitch(
        on: Boolean, loadingEnable: Boolean = false, disable: Boolean = false, callback: (Boolean) -> Unit
    ) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }
        if (on) {
            talkAndWaveOut(deviceUuid, true, true) { actionRet ->
                if (actionRet) {
                    talkSwitchUI(on, disable)
                }
                hideLoading()
                callback.invoke(actionRet)
            }
        } else {
            talkAndWaveOut(deviceUuid, false, false) { actionRet ->
                if (actionRet) {
                    talkSwitchUI(on, disable)
                }
                hideLoading()
                callback.invoke(actionRet)
            }
        }
    }

    fun talkSwitchUI(on: Boolean, disable: Boolean = false) {
        // on=true gives ON even with disable=true. on=false with disable=true gives DISABLE, and
        // on=false alone gives OFF.
        var newTalkItemState = if (on) {
            TALK_ITEM_STATE_ON
        } else {
            TALK_ITEM_STATE_OFF
        }
        if (newTalkItemState == TALK_ITEM_STATE_OFF && disable) {
            newTalkItemState = TALK_ITEM_STATE_DISABLE
        }
        talkItemState = newTalkItemState
        when (talkItemState) {
            TALK_ITEM_STATE_ON -> {
                binding.yrXplayerCallPlayerControlTalkBtn.setImageResource(R.drawable.yr_xplayer_calling_talk_on)
            }

            TALK_ITEM_STATE_OFF -> {
                binding.yrXplayerCallPlayerControlTalkBtn.setImageResource(R.drawable.yr_xplayer_calling_talk_off)
            }

            // DISABLE uses the same icon as OFF. Only the enabled flag and the 0.5 alpha below
            // tell them apart.
            TALK_ITEM_STATE_DISABLE -> {
                binding.yrXplayerCallPlayerControlTalkBtn.setImageResource(R.drawable.yr_xplayer_calling_talk_off)
            }
        }
        binding.yrXplayerCallPlayerControlTalkBtn.apply {
            isEnabled = talkItemState != TALK_ITEM_STATE_DISABLE
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    /**
     * Talk is turned off and disabled first. Then the play-time task stops, playback is tracked,
     * and the stream stops. The caller's callback gets the result of stopP2pPlayer.
     */
    fun releasePlayer(scene: String = "", callback: (Boolean) -> Unit) {
        YRLog.d(TAG, "-->> releasePlayer $scene")
        talkSwitch(false, disable = true, callback = {

        })
        p2pPlayerComponent.stopPlayTimeEventTask(deviceUuid, "stop player")
        PlayerHelper.trackDevicePlayback9(deviceUuid)
        stopP2pPlayer(scene) {
            callback.invoke(it)
        }
    }

    /**
     * The merge callback is registered before the live stream starts. The callback reports true at
     * once and does not wait for the first frame.
     */
    fun resumePlayer(scene: String = "", callback: (Boolean) -> Unit) {
        YRLog.d(TAG, "-->> resumePlayer $scene")
        p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
        startPlayLive()
        callback.invoke(true)
    }

    /**
     * When checkIsEnable() is false, the callback gets null without a screenshot. Otherwise it
     * gets the path from startScreenShot.
     */
    fun savePreviewPicture(callback: (String?) -> Unit) {
        if (!checkIsEnable()) {
            callback.invoke(null)
            return
        }
        p2pPlayerComponent.startScreenShot(deviceUuid, true) { picturePath ->
            callback.invoke(picturePath)
        }
    }

    fun initData() {
        YRLog.d(TAG, "-->> initData deviceId ${obtainDeviceId()} modelId ${obtainModelId()}")
        basePlayerVM.initParams(
            obtainDeviceId(),
            obtainModelId(),
        )
        // Appends to TAG, so later log lines carry the device id. Each call appends again.
        TAG += "-$deviceUuid"
        // The intent's message id is stored as a string, which is "0" when the extra is missing.
        XpConfigureManager.addMessageId(obtainMsgId().toString())
    }

    fun obtainUrl(): String {
        return intent?.getStringExtra("url") ?: ""
    }

    fun obtainMsgId(): Long {
        // Both message id and timestamp default to 0 when the extra or the intent is missing.
        return intent?.getLongExtra("msgId", 0) ?: 0
    }

    fun obtainTimestamp(): Long {
        return intent?.getLongExtra("timestamp", 0) ?: 0
    }

    /**
     * With no "url" extra, the page closes immediately. Otherwise the url and params are sent
     * through YRMiddleServiceManager, and the page closes only when the async response arrives.
     */
    fun finishPage() {
        val url = obtainUrl()
        val params = obtainBackProtocolParams()
        YRLog.d(TAG, "-->> finishPage url $url params $params")
        if (url.isEmpty()) {
            finish()
            return
        }
        YRMiddleServiceManager.requestAsync(url, params) { middleServiceResponse ->
            onFinishPageResponse(
                middleServiceResponse
            )
        }
    }

    private fun onFinishPageResponse(response: YRMiddleServiceResponse<*>) {
        YRLog.d(
            TAG, "-->> finishPage response $response"
        )
        // Closes the page whatever the response contains.
        finish()
    }

    /**
     * Sends the message's sort value with this device and message id. Loading is hidden on reply,
     * and the page closes only when the report succeeds.
     */
    fun handleCallQuickMessageOnClick(message: YRQuickMessageModel) {
        showLoading()
        p2pPlayerComponent.fetchShareMessages()
            .reportQuickMessage(deviceUuid, obtainMsgId(), message.sort) {
                hideLoading()
                if (it) {
                    finishPage()
                }
            }
    }

    /**
     * The adapter starts empty and is filled from the quick-messages LiveData. Tapping an item
     * hides the panel and then reports that message.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupCallingQuickMessageList() {
        binding.yrXplayerCallPlayerQuickMessageListClose.setOnClickListener {
            onCloseButtonClick(it)
        }
        binding.yrXplayerCallPlayerQuickMessageListPanel.setOnClickListener {
            onOverlayClick(it)
        }
        val delegate = YRCallingQuickMessageItemDelegate { item, _ ->
            hideQuickMessagePanel()
            handleCallQuickMessageOnClick(item)
        }
        callQuickMessageAdapter = MultiTypeAdapter().apply {
            register(YRQuickMessageModel::class.java, delegate)
        }
        callQuickMessageAdapter.items = emptyList()
        binding.yrXplayerCallPlayerQuickMessageList.adapter = callQuickMessageAdapter

        p2pPlayerComponent.fetchShareMessages().obtainQuickMessages().observe(this) {
            // A null or empty list disables the quick-message button at 0.5 alpha. A non-empty
            // list enables it. The whole list is replaced each time, so the full notify is used.
            val isEmpty = it.isNullOrEmpty()
            binding.yrXplayerCallPlayerControlCallingQuickMessageBtn.apply {
                isEnabled = !isEmpty
                alpha = if (isEnabled) {
                    1.0f
                } else {
                    0.5f
                }
            }
            callQuickMessageAdapter.items = it ?: emptyList()
            callQuickMessageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends action 3 to accept or 2 to reject. Any reply status other than 3 closes the page,
     * whichever button was pressed.
     */
    fun handlePlayerCalling(accept: Boolean) {
        showLoading()
        val action = if (accept) CALL_ACTION_ACCEPT else CALL_ACTION_REJECT
        p2pPlayerComponent.fetchShareMessages()
            .sendCallingResponse(deviceUuid, obtainMsgId(), action) { success, status ->
                hideLoading()
                if (CALL_STATUS_ACCEPTED == status) {
                    setControlCallingPanelVisible(false)
                    // Talk is turned on automatically only from OFF, which is reachable only after
                    // the first frame. In DISABLE the user must wait for playback.
                    if (talkItemState == TALK_ITEM_STATE_OFF) {
                        checkAudioPermission {
                            talkSwitch(true, loadingEnable = true) {
                            }
                        }
                    }
                } else {
                    finishPage()
                }
            }
    }

    /**
     * Starts with talk disabled and the quick-message button at 0.5 alpha. The quick-messages
     * observer re-enables that button once a non-empty list arrives.
     */
    fun setupControlPanel() {
        enableControlPanelBtn(false, "set up")
        // Swallow clicks on the calling panel
        binding.yrXplayerCallPlayerControlCallingPanel.setOnClickListener {
        }
        binding.yrXplayerCallPlayerControlCallingQuickMessageBtn.apply {
            isEnabled = false
            alpha = 0.5f
            setOnClickListener {
                setQuickMessagePanelVisible(true)
            }
        }

        binding.yrXplayerCallPlayerControlCallingAcceptBtn.setOnClickListener({
            handlePlayerCalling(true)
        })
        binding.yrXplayerCallPlayerControlCallingRejectBtn.setOnClickListener({
            handlePlayerCalling(false)
        })
        binding.yrXplayerCallPlayerControlStopCallBtn.setOnClickListener({
            finishPage()
        })
        binding.yrXplayerCallPlayerControlTalkBtn.setOnClickListener {
            checkAudioPermission {
                // The click toggles: ON turns talk off, and any other state turns it on. Because
                // disabled buttons receive no clicks, this runs only from ON or OFF.
                talkSwitch(talkItemState != TALK_ITEM_STATE_ON, loadingEnable = true) {
                }
            }
        }

        setControlCallingPanelVisible(true)
    }

    /**
     * The talk constants are the values of talkItemState. The status codes are compared with the
     * "status" parsed from call responses. The action codes are sent by handlePlayerCalling, and
     * NOTIFY_ACTION_PAUSE is passed to configureAnswerMode in onPause.
     */
    companion object {
        private const val TALK_ITEM_STATE_DISABLE = 0
        private const val TALK_ITEM_STATE_ON = 1
        private const val TALK_ITEM_STATE_OFF = 2

        private const val OP_UPDATE = "update"
        private const val OP_REMOVE = "remove"

        private const val PLAYER_PLAY_START = "start_video"
        private const val PLAYER_RELOAD_VIDEO = "reload_video"

        private const val KBS_UNIT = "Kb/s"
        private const val KEEP_DECIMAL_LATEST = "0.0"

        private const val CALL_RESPONSE_KEY_STATUS = "status"
        private const val CALL_RESPONSE_KEY_NICK_NAME = "nickname"

        private const val CALL_STATUS_REJECTED = 2
        private const val CALL_STATUS_ACCEPTED = 3
        private const val CALL_STATUS_CANCELED = 4

        private const val CALL_ACTION_REJECT = 2
        private const val CALL_ACTION_ACCEPT = 3

        private const val NOTIFY_ACTION_PAUSE = 2
    }
}
