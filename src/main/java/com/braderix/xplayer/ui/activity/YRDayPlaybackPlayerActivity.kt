/*
 * Plays back a device's recorded video for one chosen day, in a P2P player view with a date bar,
 * navigation bar and control panel that adapt to orientation. onViewCreated runs initData and then
 * initView, which sets the starting timestamp and registers the LiveData observers that drive the
 * rest. onResume asks the view model for the video list at currentTimestamp; the playbackVideoList
 * observer then starts playback at the returned seek time. Picking a date, pausing or finishing
 * playback stops the stream through releasePlayer or pausePlayer. currentPlaybackMode is fixed at
 * 2, and most branches ask PlayerHelper.isModeTwo whether a mode is the cloud path or the SD path.
 */
package com.braderix.xplayer.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.ActivityYrXplayerDayPlaybackPlayerBinding
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.datebar.NormalDateModel

class YRDayPlaybackPlayerActivity : YRBaseP2PPlayerActivity<ActivityYrXplayerDayPlaybackPlayerBinding>(){

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.yrXplayerDayPlaybackPlayerP2p

    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.yrXplayerDayPlaybackPlayerP2p.playerView

    /**
     * Orientation last applied by refreshUI; it starts null so the first refreshUI call always
     * lays out the screen.
     */
    private var lastLandSpace: Boolean? = null
    /**
     * Number of loading dialogs showLoading believes are open; showLoading keeps it at 0 or 1.
     */
    private var showLoadingCount: Int = 0

    override val playerContainer: ViewGroup get() = binding.yrXplayerDayPlaybackPlayerViewContainers

    /**
     * Always 2, so every branch keyed on currentPlaybackMode takes the same path on each call.
     */
    override val currentPlaybackMode: Int get() = 2

    fun initData() {
        YRLog.e(TAG, "-->> initData deviceId ${obtainDeviceId()} modelId ${obtainModelId()}")
        basePlayerVM.initDevice(obtainDeviceId(), obtainModelId())
        // The device uuid is appended to TAG after initDevice, so later log lines from this screen
        // carry the device id.
        TAG += "-${deviceUuid}"
    }

    fun initView() {
        initBasePlayer(deviceUuid)
        updatePlayerViewSize(deviceUuid, false)
        // currentTimestamp is kept in seconds: an intent timestamp of 0 or less falls back to the
        // start of today in UTC, divided down from milliseconds.
        updateCurrentTimestamp(
            if (getIntentTimestamp() > 0) getIntentTimestamp() else DateTimeUtil.getUtcTodayStartTimeStamp() / 1000L,
        )
        changePlayerContainerMiniHeight(checkIsLandSpace())

        setupNavigationBar()
        setupOrientationButton()
        setupDatePanel()
        setupTimeBarView()
        // Writing the mode into the LiveData triggers the playbackModeLiveData observer below once
        // it is registered, which sets the cloud or SD icon.
        basePlayerVM.playbackModeLiveData().value = 2

        // Touching the player toggles the control panel; once shown it hides again after a delay
        binding.yrXplayerDayPlaybackPlayerScreenMask.setOnTouchListener { v, ev ->
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                if (binding.yrXplayerDayPlaybackPlayerNavigationBar.visibility == View.VISIBLE) {
                    displayControlPanel(checkIsLandSpace(), false)
                    cancelUiTask(hideLandSpaceUITask)
                } else {
                    displayControlPanel(checkIsLandSpace(), true)
                    runUiTask(hideLandSpaceUITask, 5)
                }
            }
            // Returning false leaves the touch unconsumed, so views beneath the mask still receive
            // it.
            false
        }

        // The player title is shown as the bit rate text.
        p2pPlayerComponent.playerVM.playerTitle.observe(this) {
            showBitRate(it)
        }

        p2pPlayerComponent.playerVM.cameraPlayerState.observe(this) {
            subscribePlayEventObserver(it)
        }

        basePlayerVM.orientationLiveData().observe(this) {
            // The orientation value is not read; checkIsLandSpace decides, and refreshUI skips
            // work if it matches lastLandSpace.
            refreshUI(checkIsLandSpace())
        }

        basePlayerVM.playbackModeLiveData().observe(this) {
            it?.let {
                updateStorageIcon(it)
            }
        }

        p2pPlayerComponent.playerVM.cloudStorageInfo.observe(this) {
            // Cloud storage info decides how many days the date bar lists, so the date panel is
            // rebuilt whenever it arrives.
            onPlaybackModeChanged(2)
        }

        p2pPlayerComponent.playerVM.speedLiveData.observe(this) {
            val realPlaySpeed = it as Float
            // Only a positive speed on the mode-two path is acted on; if checkPlaySpeedChanged
            // reports a change, wave-out is forced off.
            if (realPlaySpeed > 0 && PlayerHelper.isModeTwo(currentPlaybackMode)) {
                if (checkPlaySpeedChanged()) {
                    waveoutSwitch(false, disable = true, force = true) {}
                }
            }
        }

        p2pPlayerComponent.playerVM.cloudListLoading.observe(this) {
            val loadingCloudObserve = it
            YRLog.e(TAG, "-->> loadingOnShow cloud observe show $loadingCloudObserve")
            showLoading(loadingCloudObserve == true)
        }
    }

    /**
     * Stops recording and the P2P stream whenever the screen leaves the foreground; onResume loads
     * the video list again.
     */
    override fun onPause() {
        super.onPause()
        YRLog.e(TAG, "-->> permission pause")
        releasePlayer(currentPlaybackMode, "pause") {
            enableControlPanelBtn(false, "pause release player")
        }
    }

    override fun onResume() {
        super.onResume()
        YRLog.e(TAG, "-->> permission resume")
        enableControlPanelBtn(false, "resume")
        // Reloads the video list for currentTimestamp and queries cloud storage info, whose
        // observer refreshes the date panel.
        resumeData(currentPlaybackMode)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initData()
        initView()
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // The base player is released before the P2P player is destroyed.
        releaseBasePlayer()
        destroyP2pPlayer()
    }

    private fun setupNavigationBar() {
        binding.yrXplayerDayPlaybackPlayerNavigationBar.apply {
            setNavLeftIcon(null)
            setNavText(deviceName)
            // Only "nav_left" acts, closing the page like the close button; the other actions do
            // nothing.
            listener = { action ->
                when (action) {
                    "nav_right" -> {

                    }

                    "nav_text" -> {

                    }

                    "nav_left" -> {
                        finish()
                    }
                }
            }


        }
        binding.yrXplayerDayPlaybackPlayerControlClosePage.setOnClickListener {
            finish()
        }
    }

    private fun setupOrientationButton() {
        // Controls start disabled and are enabled only when the first frame arrives.
        enableControlPanelBtn(false, "set up")
        binding.yrXplayerDayPlaybackPlayerControlLandScapeOrientation.setOnClickListener {
            if (!checkIsLandSpace()) {
                setLandscapeOrientation(true)
            } else {
                setPortraitOrientation(true)
            }
        }
    }

    private fun setupDatePanel() {
        // Seeds the bar with 7 days; refreshDatePanel later replaces the list with the
        // mode-dependent length from buildDateList.
        binding.yrXplayerDayPlaybackPlayerDatePanelDateBar.updateDateList(PlayerHelper.buildDateModels(7))
        // currentTimestamp is in seconds, so it is multiplied by 1000 before being reduced to the
        // start of its UTC day.
        binding.yrXplayerDayPlaybackPlayerDatePanelDateBar.updateSelectDate(DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000))
        binding.yrXplayerDayPlaybackPlayerDatePanelDateBar.setDateItemListener { dateItemModel ->
            onDateItemSelected(currentPlaybackMode, dateItemModel)
        }
    }

    private fun setupTimeBarView() {
        p2pPlayerComponent.playerVM.playbackVideoList.observe(this) {
            val response = it
            // Lists are acted on only on the mode-two path; loadState 1 means loaded, 2 means
            // failed, and any other state is ignored.
            if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
                if (response != null && response.loadState == 1) {
                    if (!response.videoInfoList.isNullOrEmpty()) {
                        // The view model's seekTime becomes the current timestamp before playback
                        // starts at that time.
                        updateTimestamp(response.seekTime)
                        startP2pPlayerCloudVideo(deviceUuid, response.seekTime, "start play video list") {}
                    } else {
                        showNormalAlert {
                            getString(R.string.yr_xplayer_playback_no_video)
                        }
                    }
                } else if (response != null && response.loadState == 2) {
                    showNormalAlert {
                        getString(R.string.yr_xplayer_playback_load_failed)
                    }
                }
            }

        }
    }

    /**
     * Reacts to player state strings from cameraPlayerState; unknown names are ignored.
     */
    private fun subscribePlayEventObserver(eventName: String?) {
        if ("start_video" == eventName) {
            enableControlPanelBtn(true, "first frame")

            if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
                //cloud play
                updatePlaySpeed(deviceUuid, 2.0f) {
                    mainThread(500) {
                        if (!isPause) {
                            waveoutSwitch(false) {}
                        }
                    }
                }
            } else {
                //sd play
                mainThread(500) {
                    if (!isPause) {
                        YRLog.e(TAG, "-->> waveout off after first frame")
                        waveoutSwitch(false) {}
                    }
                }
            }
        } else if ("playback_finish" == eventName) {
            showNormalAlert {
                getString(R.string.yr_xplayer_playback_finish)
            }
            // Playback that reaches its end is stopped just as onPause would stop it, and the
            // controls are disabled until the next first frame.
            pausePlayer(currentPlaybackMode) {
                enableControlPanelBtn(false, "playback finish")
            }
        } else if ("playback_damaged_file" == eventName) {
            showNormalAlert {
                getString(R.string.yr_xplayer_playback_damaged_file)
            }
        }else if ("reload_video" == eventName) {
            // On reload, recording is stopped and the controls disabled, and wave-out is turned
            // off without remembering the state.
            recordingSwitch(false) {
                enableControlPanelBtn(false, "player reload")
            }
            waveoutSwitch(false,rememberState = false,loadingEnableNotSave = false, disable = true){

            }
        }
    }

    private fun refreshUI(landSpace: Boolean, forceRefreshUI: Boolean = false) {
        YRLog.debug(
            TAG,
            "-->> refreshUI landSpace $landSpace lastLandSpace $lastLandSpace requestedOrientation $requestedOrientation orientation ${basePlayerVM.orientationLiveData().value}"
        )
        // Layout is redone only when orientation changes, unless forceRefreshUI is set.
        if (!forceRefreshUI && lastLandSpace == landSpace) {
            return
        }
        changePlayerContainerMiniHeight(landSpace)
        lastLandSpace = landSpace
        binding.yrXplayerDayPlaybackPlayerTopView.setVisibility(if (!landSpace) View.VISIBLE else View.GONE)
        binding.yrXplayerDayPlaybackPlayerDatePanel.setVisibility(if (!landSpace) View.VISIBLE else View.GONE)
        // Bit rate text is hidden in both orientations.
        binding.yrXplayerDayPlaybackPlayerBitRate.setVisibility(View.GONE)

        // Changing orientation always starts with the control panel in its hidden state.
        displayControlPanel(landSpace, false)
        refreshNavigationBar(landSpace)
    }

    fun updateStorageIcon(playbackMode: Int) {
        // isModeTwo selects the cloud label and icon; any other mode shows the SD icon.
        val isCloud = PlayerHelper.isModeTwo(playbackMode)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.switchNavPlaybackLabel(isCloud)

        if (isCloud) {
            binding.yrXplayerDayPlaybackPlayerStreamTag.setBackgroundResource(R.drawable.xp_ic_cloud_on)
        } else {
            binding.yrXplayerDayPlaybackPlayerStreamTag.setBackgroundResource(R.drawable.xp_ic_sd_on)
        }
        refreshDatePanel()
    }

    fun onPlaybackModeChanged(playbackMode: Int) {
        refreshNavigationBar(checkIsLandSpace())
        // Only a change for the mode on screen rebuilds the date panel; the navigation bar is
        // refreshed in every case.
        if (playbackMode == currentPlaybackMode) {
            refreshDatePanel()
        }
    }

    private fun refreshDatePanel() {
        binding.yrXplayerDayPlaybackPlayerDatePanelDateBar.updateDateList(buildDateList(currentPlaybackMode))
        binding.yrXplayerDayPlaybackPlayerDatePanelDateBar.updateSelectDate(
            DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000)
        )
    }

    /**
     * Landscape shows the return arrow and white title and hides the right button; portrait
     * removes both side buttons and uses the theme title color.
     */
    fun refreshNavigationBar(landSpace: Boolean) {
        val navRightVisibility: Int
        val navRightEnable: Boolean
        val navRightIcon: Int
        val navTextVisibility: Int
        val navTextEnable: Boolean
        val navTextIconResId: Int
        val navTextColor: Int
        val navLeftVisibility: Int
        val navLeftEnable: Boolean
        val navLeftIcon: Int
        val navLeftTextColor: Int

        val whiteColor = CompatUtil.getColor(getApplicationContext(), R.color.white)
        val titleTextColor = CompatUtil.getColor(getApplicationContext(), R.color.xp_theme_title_text_color)

        if (landSpace) {
            navRightVisibility = View.INVISIBLE
            navRightEnable = false
            navRightIcon = 0

            navTextVisibility = View.VISIBLE
            navTextEnable = true
            navTextIconResId = 0
            navTextColor = CompatUtil.getColor(getApplicationContext(), com.braderix.xplayer.R.color.white)

            navLeftVisibility = View.VISIBLE
            navLeftEnable = true
            navLeftIcon = R.drawable.xp_ic_nav_return
            navLeftTextColor = whiteColor
        } else {
            navRightVisibility = View.GONE
            navRightEnable = true
            navRightIcon = 0

            navTextVisibility = View.VISIBLE
            navTextEnable = true
            navTextIconResId = 0
            navTextColor = CompatUtil.getColor(getApplicationContext(), com.braderix.xplayer.R.color.xp_theme_title_text_color)

            navLeftVisibility = View.GONE
            navLeftEnable = true
            navLeftIcon = 0
            navLeftTextColor = whiteColor
        }

        YRLog.e(TAG, "-->> refreshNavigationBar landSpace $landSpace natTextIconResId $navTextIconResId ")

        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavLeftEnable(navLeftEnable)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavLeftIcon(navLeftIcon, navLeftTextColor)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavLeftVisibility(navLeftVisibility)

        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavTextColor(navTextColor)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavTextIcon(navTextIconResId)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavTextVisibility(navTextVisibility)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavTextEnable(navTextEnable)

        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavRightVisibility(navRightVisibility)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavRightEnable(navRightEnable)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavRightIcon(navRightIcon)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setNavPlaybackLabelVisibility(View.GONE)
        // The playback label is hidden, but its cloud or SD state is still kept in step with the
        // current mode.
        binding.yrXplayerDayPlaybackPlayerNavigationBar.switchNavPlaybackLabel(PlayerHelper.isModeTwo(currentPlaybackMode))
    }

    fun releasePlayer(playbackMode: Int, reason: String = "", callback: (Boolean) -> Unit) {
        YRLog.e(TAG, "-->> releasePlayer $reason")
        // Recording is stopped with force before the stream, so a recording never outlives the
        // stream it reads.
        recordingSwitch(false, true) {}
        // A null result from stopP2pPlayer is reported to the callback as false.
        stopP2pPlayer(reason) { isSuccess ->
            callback(isSuccess == true)
        }
    }

    fun pausePlayer(playbackMode: Int, callback: (Boolean) -> Unit) {
        recordingSwitch(false, true) { }
        stopP2pPlayer("pause player") { isSuccess ->
            callback(isSuccess == true)
        }
    }

    fun resumePlayer(playbackMode: Int, reason: String = "", callback: (Boolean) -> Unit) {
        YRLog.e(TAG, "-->> resumePlayer $reason isDestroyed ${isDestroyed()}")
        // When the activity is destroyed this returns before the callback, so a caller's callback
        // never runs in that case.
        if (isDestroyed()) {
            return
        }

        // The merge callback is registered before the list load that leads to playback.
        p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
        startPlaybackSeek(playbackMode)
        callback(true)
    }

    fun resumeData(playbackMode: Int) {
        resumePlayer(playbackMode, "resume data") {

        }
        p2pPlayerComponent.playerVM.queryCloudStorageInfo(deviceUuid, checkIsOwner())
    }

    private fun startPlaybackSeek(playbackMode: Int) {
        // The cloud list is loaded for any account; the SD list only when the device is online and
        // supports SD, otherwise nothing loads.
        if (PlayerHelper.isModeTwo(playbackMode)) {
            p2pPlayerComponent.playerVM
                    .loadCloudVideoList(deviceUuid, currentTimestamp, checkIsOwner(), PlayerHelper.getRecordTypeValues())
        } else {
            if (checkIsOnline() && checkIsSupportSD()) {
                p2pPlayerComponent.playerVM.loadSDVideoList(deviceUuid, currentTimestamp)
            }
        }
    }

    private fun onDateItemSelected(playbackMode: Int, dateItemModel: NormalDateModel) {
        dateItemModel.date?.timeInMillis?.let {
            // Date millis are turned into seconds and shifted by the default seek time, e.g.
            // 86_400_000 ms becomes 86_400 plus that offset.
            val timestamp = it / 1000L + getDefaultSeekTime()
            dateSwitch(playbackMode, timestamp)
        }
    }

    private fun dateSwitch(playbackMode: Int, timestamp: Long) {
        // The timestamp is set before releasing, so resumePlayer's list load uses the newly picked
        // day.
        updateTimestamp(timestamp)
        releasePlayer(playbackMode, "data switch") {
            enableControlPanelBtn(false, "date switch")
            resumePlayer(playbackMode, "data switch") {}
        }
    }

    /**
     * force is not passed on; stopping always goes through tryStopRecording and a null result
     * counts as failure.
     */
    fun recordingSwitch(toOn: Boolean, force: Boolean = false, callback: (Boolean) -> Unit) {
        if (toOn) {
            startRecording(deviceUuid) { isSuccess ->
                callback(isSuccess)
            }
        } else {
            tryStopRecording(deviceUuid) { _, isSuccess ->
                callback(isSuccess == true)
            }
        }
    }

    fun waveoutSwitch(
        toOn: Boolean,
        rememberState: Boolean = false,
        loadingEnableNotSave: Boolean = false,
        disable: Boolean = false,
        force: Boolean = false,
        callback: (Boolean) -> Unit,
    ) {
        // Both branches forward only toOn to switchWaveOut; the other flags do not change the
        // call.
        if (toOn) {
            switchWaveOut(deviceUuid, true) { isSuccess ->
                callback(isSuccess)
            }
        } else {
            switchWaveOut(deviceUuid, false) { isSuccess ->
                callback(isSuccess)
            }
        }
    }

    fun enableControlPanelBtn(enable: Boolean, reason: String = "") {
        YRLog.e(TAG, "-->> enableControlPanelBtn scene $reason enable $enable")
    }

    fun getIntentTimestamp(): Long {
        val intent = intent
        return if (intent != null) {
            // A missing "timestamp" extra or missing intent both give 0, which initView treats as
            // "use today".
            intent.getLongExtra("timestamp", 0)
        } else 0
    }

    fun updateTimestamp(timestamp: Long) {
        updateCurrentTimestamp(timestamp)
    }

    fun showLoading(show: Boolean) {
        if (show) {
            // Every dialog counted as open is dismissed before a new one is shown, so the count
            // never passes 1.
            while (showLoadingCount > 0) {
                dismissLoading()
                showLoadingCount--
            }
            showLoading()
            showLoadingCount++
        } else {
            dismissLoading()
            // The count never drops below 0, though dismissLoading is called even when nothing is
            // counted.
            if (showLoadingCount > 0) {
                showLoadingCount--
            }
        }
    }

    fun startRecording(deviceId: String, callback: (Boolean) -> Unit) {
        // Recording counts as started when startRecordingP2P hands back a non-empty value.
        startRecordingP2P(deviceId) { callback(it.isNotEmpty()) }
    }

    fun tryStopRecording(deviceId: String, callback: (Any?, Boolean?) -> Unit) {
        YRLog.e(TAG, "-->> tryStopRecording isCloud ${PlayerHelper.isModeTwo(currentPlaybackMode)} ")
        stopRecordingP2P(deviceId, callback)
    }

    fun updatePlaySpeed(deviceId: String, newSpeed: Float, callback: (Boolean) -> Unit) {
        updatePlaySpeedP2P(deviceId, newSpeed, callback)
    }

    fun switchWaveOut(deviceId: String, toOn: Boolean, callback: (Boolean) -> Unit) {
        // The mode-two path toggles wave-out alone; the other path goes through talkAndWaveOut
        // with its second argument false.
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
            waveOutP2P(deviceId, toOn, callback)
        } else {
            talkAndWaveOut(deviceId, false, toOn, callback)
        }
    }

    fun buildDateList(playbackMode: Int): List<NormalDateModel> {
        // Mode two uses the "dayNum" from cloud storage info when cloud is enabled and the value
        // is positive, else 7; any other mode lists 90 days, e.g. dayNum 30 gives 30 models.
        val dateCount: Int = if (PlayerHelper.isModeTwo(playbackMode)) {
            if (checkCloudEnable()) {
                val paramMap = p2pPlayerComponent.playerVM
                        .cloudStorageInfo.value
                val dayNum = DataFormatUtil.parseParamAsInt(paramMap, "dayNum")
                if (dayNum > 0) {
                    dayNum
                } else {
                    7
                }
            } else {
                7
            }
        } else {
            90
        }
        return PlayerHelper.buildDateModels(dateCount)
    }

    fun showBitRate(currentBitrate: String?) {
        // A null or empty bit rate shows "0.0Kb/s"; "512" shows "512Kb/s".
        binding.yrXplayerDayPlaybackPlayerBitRate.setText(if (!(currentBitrate == null) && currentBitrate.isNotEmpty()) currentBitrate + "Kb/s" else "0.0Kb/s")
    }

    /**
     * Posted by the touch listener to hide the panel again; it reads the orientation at run time,
     * not when posted.
     */
    private val hideLandSpaceUITask = Runnable {
        displayControlPanel(checkIsLandSpace(), false)
    }

    /**
     * In portrait the navigation bar stays visible and the mask has no background whatever display
     * is; only landscape toggles them, while the close button shows only in portrait.
     */
    fun displayControlPanel(landSpace: Boolean, display: Boolean = true) {
        binding.yrXplayerDayPlaybackPlayerScreenMask.setBackgroundResource(if (landSpace && display) R.drawable.xp_bg_screen_mask else 0)
        binding.yrXplayerDayPlaybackPlayerNavigationBar.setVisibility(if (landSpace && !display) View.GONE else View.VISIBLE)
        binding.yrXplayerDayPlaybackPlayerControlLandScapeOrientation.setVisibility(View.VISIBLE)
        binding.yrXplayerDayPlaybackPlayerControlClosePage.setVisibility(if (landSpace) View.GONE else View.VISIBLE)
    }

}
