/*
 * Every playback action branches on PlayerHelper.isModeTwo(currentPlaybackMode): true routes to
 * the P2P player and the cloud list, false to the WebRTC player and the SD list. Data flows like
 * this: a timestamp in seconds goes into updateCurrentTimestamp, requestPlaybackData asks the
 * matching view model for that day's list, the list observer calls refreshTimeBar, and
 * refreshTimeBar calls startPlaybackSeek at the seek point the list gives. The stored timestamp is
 * the shared state each step reads with getCurrentTimestamp. onResume requests data and onPause
 * releases the player, so coming back to the screen reloads the day.
 */
package com.braderix.xplayer.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.base.utils.DateTimeUtil
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addFavoriteDevice
import com.braderix.xplayer.base.removeFavoriteDevice
import com.braderix.xplayer.databinding.ActivityYrPlaybackPlayerBinding
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.eventbar.EventBarScrollListener
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.timebar.bean.PeriodTime

/**
 * 回放界面（WebRTC 设备）：模式 1 经 WebRTC 播放 SD 卡录像，模式 2 由 P2P 播放器播放云录像；
 * 日期条选日，时间轴事件条拖动后跳转，倍速按钮设置播放速度。
 */
open class YRPlaybackPlayerActivity : YRBasePlayerActivity<ActivityYrPlaybackPlayerBinding>() {

    /**
     * Held so that reopening first dismisses the dialog already shown; dismissPlaySpeedDialog
     * clears it.
     */
    private var playSpeedDialog: PlaySpeedDialogFragment? = null
    /**
     * The last speed the player accepted, starting at normal speed 1. The dialog opens showing it.
     */
    private var playSpeed = 1f

    /**
     * 时间轴滚动结束时跳转到选中的时间。
     */
    private val eventBarScrollListener = object : EventBarScrollListener {
        // Only onScrollFinish acts; the other callbacks are left empty.
        override fun onDownloadVideo(timeBase: Long, eventItem: RecFragment?, position: Int) {}

        override fun onNeedLoadThumbnail(startTime: Int, reallyStartTime: Int, cnt: Int, items: List<Any?>?) {}

        // Example: a base of 86,400,000 ms and an offset of 3,600 s give a seek to 86,400 + 3,600
        // = 90,000 s.
        override fun onScrollFinish(timeBase: Long, timeOffset: Int) {
            // The bar's base is the day start in ms, its offset seconds into that day.
            startPlaybackSeek(currentPlaybackMode, timeBase / 1000 + timeOffset)
        }

        override fun onDrawTime(seekTime: Int) {}
    }

    override val playerContainer: ViewGroup get() = binding.xpPlaybackPlayerContainer

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.xpPlaybackPlayerP2p

    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.xpPlaybackPlayerP2p.playerView

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        basePlayerVM.initDevice(obtainDeviceId(), obtainModelId())
        initBasePlayer(deviceUuid)
        // The play mode is taken from the intent before any panel or list is set up.
        basePlayerVM.playMode().value = obtainPlayMode()
        // The intent timestamp is in seconds; without one, today near its end.
        val timestamp = intent?.getLongExtra("timestamp", 0L) ?: 0L
        // Example: with no extra and a day start of 86,400,000 ms, the stored time is 86,400 s
        // plus getDefaultSeekTime().
        updateCurrentTimestamp(if (timestamp > 0L) timestamp else DateTimeUtil.getUtcTodayStartTimeStamp() / 1000 + getDefaultSeekTime())
        binding.xpPlaybackPlayerNavigationBar.setNavText(deviceName)
        // Only "nav_left" is handled; it closes the screen.
        binding.xpPlaybackPlayerNavigationBar.listener = { if (it == "nav_left") finish() }
        setupControlPanel()
        setupDatePanel()
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setVerticalScrollListener(eventBarScrollListener)
        // SD lists come from the WebRTC player's view model, cloud lists from the P2P player's.
        playerComponent.viewModel.playbackVideoList.observe(this) {
            // Both observers stay active. Each one ignores its list unless the mode matches, so a
            // late list from the other source cannot redraw the bar.
            if (!PlayerHelper.isModeTwo(currentPlaybackMode)) refreshTimeBar(it.periodTimes, it.seekTimestamp, false)
        }
        p2pPlayerComponent.playerVM.playbackVideoList.observe(this) {
            if (PlayerHelper.isModeTwo(currentPlaybackMode)) refreshTimeBar(it.videoInfoList, it.seekTime, true)
        }
        playerComponent.viewModel.allEventMsgList.observe(this) {
            // The event messages go to the bar along with the cloud flag of the current mode.
            binding.xpPlaybackPlayerPlaybackPanelEventBar.updateAllEventMsg(it.toMutableList(), PlayerHelper.isModeTwo(currentPlaybackMode))
        }
    }

    fun setupControlPanel() {
        // 对讲按钮改成倍速按钮。
        binding.xpPlaybackPlayerControlPanel.setListener {
            // Screenshots pick their player by mode. Recording toggles from the state the portrait
            // panel shows. Sound toggles with the choice remembered and loading shown.
            when (it) {
                "talk" -> showPlaySpeedDialog(playSpeed)
                "screen_shot" -> checkStoragePermission { startScreenShotAuto(deviceUuid) { _, _ -> } }
                "recording" -> checkStoragePermission { recordingSwitch(!isRecordingOn()) { } }
                "waveout" -> waveoutSwitch(!binding.xpPlaybackPlayerControlPanel.checkItemIsOn("waveout"), true, true) { }
            }
        }
    }

    fun enableControlPanelBtn(enable: Boolean, scene: String = "") {
        XLogHelper.e(TAG, "-->> enableControlPanelBtn scene $scene enable $enable")
        // 2 enables every item in the off state and 0 disables them all, in both panels.
        val state = if (enable) 2 else 0
        binding.xpPlaybackPlayerControlPanel.updateItemsState(state)
        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemsState(state)
    }

    fun onPlayClick() {
        // Plays from the stored time. startPlaybackSeek seeks if playing and starts the player
        // otherwise.
        startPlaybackSeek(currentPlaybackMode, getCurrentTimestamp())
    }

    /**
     * Only the portrait panel is read; recordingSwitch writes both panels.
     */
    fun isRecordingOn(): Boolean = binding.xpPlaybackPlayerControlPanel.checkItemIsOn("recording")

    /**
     * SD video records through the WebRTC player, cloud video (mode 2) through the P2P player.
     */
    fun recordingSwitch(on: Boolean, showThumbnail: Boolean = false, callback: (Boolean) -> Unit) {
        val state = if (on) 1 else 2
        binding.xpPlaybackPlayerControlPanel.updateItemState("recording", state)
        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", state)
        // The item and the time bar change before the result comes back.
        binding.xpPlaybackPlayerRecodingTimeBar.visibility = if (on) View.VISIBLE else View.GONE
        val isCloud = PlayerHelper.isModeTwo(currentPlaybackMode)
        // The branch order matters: starting is handled before stopping, and cloud before SD
        // within each. Stopping an SD recording reports the success flag it gets back; the other
        // three report success as a non-empty path.
        when {
            on && isCloud -> startRecordingP2P(deviceUuid) { callback(it.isNotEmpty()) }
            on -> startRecording(deviceUuid) { callback(it.isNotEmpty()) }
            isCloud -> stopRecordingP2P(deviceUuid) { path, _ -> callback(path.isNotEmpty()) }
            else -> stopRecording(deviceUuid) { _, success -> callback(success) }
        }
    }

    fun startScreenShotAuto(deviceId: String, callback: (String, Boolean) -> Unit) {
        // Mode 2 takes the screenshot from the P2P player; any other mode uses the WebRTC player.
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) startScreenShotP2P(deviceId, callback) else startScreenShot(deviceId, callback)
    }

    /**
     * Sound of the playing video; rememberState keeps it for the device's next first frame.
     */
    fun waveoutSwitch(on: Boolean, rememberState: Boolean = false, loadingEnable: Boolean = false, callback: (Boolean) -> Unit) {
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }
        // The panels are redrawn only on success, but loading is always hidden and the caller is
        // always told the result.
        val onResult: (Boolean) -> Unit = { success ->
            if (success) {
                binding.xpPlaybackPlayerControlPanel.updateItemState("waveout", if (on) 1 else 2)
                binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("waveout", if (on) 1 else 2)
            }
            hideLoading()
            callback(success)
        }
        // In the else branch, the String first argument selects the other waveoutSwitch overload,
        // so this method does not call itself.
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) waveOutP2P(deviceUuid, on, onResult) else waveoutSwitch(deviceUuid, on, false, onResult)
        // The favorite set changes whatever the result.
        if (rememberState) {
            if (on) XpConfigureManager.addFavoriteDevice(deviceUuid) else XpConfigureManager.removeFavoriteDevice(deviceUuid)
        }
    }

    fun setupDatePanel() {
        // Mode 2 gets a list built from 7 and any other mode from 90.
        binding.xpPlaybackPlayerDatePanelDateBar.updateDateList(PlayerHelper.buildDateModels(if (PlayerHelper.isModeTwo(currentPlaybackMode)) 7 else 90))
        // The stored time is in seconds and is multiplied by 1000 to find the day start in ms.
        binding.xpPlaybackPlayerDatePanelDateBar.updateSelectDate(DateTimeUtil.getUtcDayStartTimeStamp(getCurrentTimestamp() * 1000))
        // A picked date becomes its day start in seconds plus the default seek time. An item with
        // no date is ignored.
        binding.xpPlaybackPlayerDatePanelDateBar.setDateItemListener { dateModel ->
            dateModel.date?.let { dateSwitch(currentPlaybackMode, it.timeInMillis / 1000 + getDefaultSeekTime()) }
        }
    }

    fun dateSwitch(mode: Int, timestamp: Long) {
        // The bar is emptied first so the old day's events do not stay visible while the new list
        // loads.
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), 0L, PlayerHelper.isModeTwo(mode), false, 0)
        updateCurrentTimestamp(timestamp)
        // The new list is requested only after the release callback, whatever release reports.
        releasePlayer(mode) { requestPlaybackData(mode) }
    }

    fun requestPlaybackData(mode: Int) {
        if (PlayerHelper.isModeTwo(mode)) {
            // Both loads use the stored time; their results arrive through the list observers set
            // up in onViewCreated.
            p2pPlayerComponent.playerVM.loadCloudVideoList(deviceUuid, getCurrentTimestamp(), checkIsOwner())
        } else {
            playerComponent.viewModel.loadSDVideoList(deviceUuid, getCurrentTimestamp())
        }
    }

    /**
     * Shows the day's videos on the event bar and plays from the seek point the list gives.
     */
    fun refreshTimeBar(videoList: List<PeriodTime>?, seekTime: Long, isCloud: Boolean) {
        // The day start is in ms; it is used both as the bar's base and to offset the seek point.
        val dayStartTime = DateTimeUtil.getUtcDayStartTimeStamp(getCurrentTimestamp() * 1000)
        val eventList = PlayerHelper.convertVideoEventList(deviceUuid, videoList.orEmpty(), !isCloud, isCloud && checkCloudRecordTypeIsEvent())
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(eventList.toMutableList(), dayStartTime, isCloud, false,
            PlayerHelper.maxTitleLength(eventList), null, false, PlayerHelper.getVideoType(isCloud, checkCloudRecordTypeIsEvent()))
        // An empty list or a seek time of 0 or less shows the no-video alert and plays nothing,
        // though the bar has already been given the list.
        if (eventList.isEmpty() || seekTime <= 0L) {
            showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
            return
        }
        // The bar position is seconds into the day. Example: a seek of 90,000 s with a day start
        // of 86,400,000 ms puts it at 3,600.
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setValue((seekTime - dayStartTime / 1000).toInt())
        playerComponent.viewModel.loadAllEventMsgList(deviceUuid, seekTime, eventList)
        startPlaybackSeek(currentPlaybackMode, seekTime)
    }

    fun startPlaybackSeek(mode: Int, seekTime: Long) {
        // The time is stored even while paused, so later calls to getCurrentTimestamp see it.
        updateCurrentTimestamp(seekTime)
        if (isPause) return
        val isCloud = PlayerHelper.isModeTwo(mode)
        // Each source checks its own list for a video covering the seek time.
        val hasVideo = if (isCloud) p2pPlayerComponent.playerVM.hasVideoAt(seekTime) else playerComponent.viewModel.hasVideoAtTime(seekTime)
        if (!hasVideo) {
            showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
            return
        }
        when {
            // If already playing, the video seeks; otherwise the player starts at the seek time,
            // for cloud and SD alike.
            isCloud && isPlaying -> seekP2PCloudVideo(seekTime) { }
            isCloud -> startP2pPlayerCloudVideo(deviceUuid, seekTime, "seek") { }
            isPlaying -> seekSDVideo(deviceUuid, seekTime) { }
            else -> startPlayerSDVideo(deviceUuid, seekTime, "seek") { }
        }
    }

    fun showPlaySpeedDialog(speed: Float) {
        dismissPlaySpeedDialog()
        // 372 dp wide in landscape, 372 dp high in portrait.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 372f, resources.displayMetrics).toInt()
        playSpeedDialog = (if (checkIsLandSpace()) PlaySpeedDialogFragment(true, size, -1, speed) else PlaySpeedDialogFragment(false, -1, size, speed)).apply {
            // Choosing a speed closes the dialog; playSpeed changes only when the player accepts
            // the new speed.
            listener = { model ->
                dismissPlaySpeedDialog()
                updatePlaySpeed(deviceUuid, model.speed) { }
            }
        }
        playSpeedDialog?.show(supportFragmentManager, this::class.java.simpleName)
    }

    fun dismissPlaySpeedDialog() {
        playSpeedDialog?.safeDismiss()
        // Cleared so the next dismiss call does nothing.
        playSpeedDialog = null
    }

    fun updatePlaySpeed(deviceId: String, speed: Float, callback: (Boolean) -> Unit) {
        // On failure the old speed is kept and offered the next time the dialog opens.
        val onResult: (Boolean) -> Unit = { success ->
            if (success) playSpeed = speed
            callback(success)
        }
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) updatePlaySpeedP2P(deviceId, speed, onResult) else sendPlaySpeed(deviceId, speed, onResult)
    }

    fun releasePlayer(mode: Int, callback: (Boolean) -> Unit) {
        // Mode 2 stops the P2P player; other modes stop the WebRTC player for this device.
        if (PlayerHelper.isModeTwo(mode)) stopP2pPlayer("release", callback) else stopPlayer(deviceUuid, callback)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the current day's list, and the observers then redraw the bar and
        // seek.
        requestPlaybackData(currentPlaybackMode)
    }

    override fun onPause() {
        super.onPause()
        dismissPlaySpeedDialog()
        // The player is released on each pause; onResume loads the list again.
        releasePlayer(currentPlaybackMode) { }
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        releaseBasePlayer()
        destroyPlayer()
        // Both players are destroyed, whichever mode the screen used.
        destroyP2pPlayer()
    }
}
