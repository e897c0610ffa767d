/*
 * Runs the recorded-video playback screen for one device, switching between an SD source and a
 * cloud source according to whether PlayerHelper.isModeTwo accepts the play mode. initData and
 * initView set up the device, the widgets and the LiveData observers. onResume reattaches the
 * timeline and list listeners and calls resumeData, which goes through resumePlayer and
 * requestPlaybackData to load one day's video list. The playbackVideoList observers then fill the
 * timeline, list and hour bar and start playback, while timeline, list and hour-bar input all lead
 * to startPlaybackSeek. currentTimestamp, the playMode LiveData and the control panels' item
 * states are the shared state; onPause releases the player and detaches the listeners.
 */
package com.braderix.xplayer.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addDeviceId
import com.braderix.xplayer.base.addFavoriteDevice
import com.braderix.xplayer.base.containsDeviceId
import com.braderix.xplayer.base.isFavoriteDevice
import com.braderix.xplayer.base.removeFavoriteDevice
import com.braderix.xplayer.bean.CloudFilePreSignRequest
import com.braderix.xplayer.bean.EventAllMsgModel
import com.braderix.xplayer.bean.EventMsgModel
import com.braderix.xplayer.bean.checkValidEventMsg
import com.braderix.xplayer.databinding.ActivityYrXplayerP2pPlaybackPlayerBinding
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.viewmodel.buildPreSignRequest
import com.braderix.xplayer.ui.viewmodel.containsRecordType
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.datebar.NormalDateModel
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.eventbar.EventBarScrollListener
import com.braderix.xplayer.widget.eventbar.YREventBarViewRepository
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.timeselectingbar.YRTimeSelectingBarView

/**
 * Open so that a subclass can override checkIsSupportDayPlayback and checkIsSupportDorbevoDay.
 * Together these decide whether the day-play button and the day markers on the timeline and list
 * appear; the version here of checkIsSupportDorbevoDay always returns true.
 */
open class YRP2PPlaybackPlayerActivity : YRBaseP2PPlayerActivity<ActivityYrXplayerP2pPlaybackPlayerBinding>() {

    /**
     * 时间轴事件条的垂直滚动监听。
     */
    private var eventBarScrollListener : EventBarScrollListener? = null

    /**
     * 录制是否成功，决定录制时间条的显示。
     */
    private var isRecordSuccess        : Boolean                 = false

    /**
     * 播放速度弹窗。
     */
    private var playSpeedDialog        : PlaySpeedDialogFragment? = null

    /**
     * 上次横竖屏状态。
     */
    private var lastLandSpace          : Boolean?                  = null

    /**
     * loading 显示次数。
     */
    private var showLoadingCount       : Int                       = 0

    /**
     * 视频列表的回调。
     */
    private var eventVideoListListener : ((Int, Any?) -> Unit)? = null

    /**
     * Registered with YREventBarViewRepository in setupTimeBarView and removed in onDestroySafe.
     * The field keeps the exact lambda instance, because removal needs the same instance that was
     * added.
     */
    private var eventBarViewRepositoryListener : ((Int, Any?) -> Unit)? = null
    /**
     * 是否提示找不到视频。
     */
    private var warningOfVideoIsFoundEnable         : Boolean                   = false
    /**
     * Hides the control panels in whatever orientation is current. initView and refreshUI schedule
     * it through runUiTask after the panels are shown, and a tap that hides the panels first
     * cancels it.
     */
    private val hideLandSpaceUITask          = Runnable {
        displayControlPanel(checkIsLandSpace(), false)
    }
    private var devicePlaybackIsSwitching           : Boolean                = false

    /**
     * The bar is visible only while the portrait panel's recording item is on and the last
     * recordStateLiveData value was true; if either is false it is hidden.
     */
    private fun refreshRecordingTimeBar() {
        binding.xpPlaybackPlayerRecodingTimeBar.visibility = if (isRecording() && isRecordSuccess) View.VISIBLE else View.GONE
    }

    /**
     * nav_sd asks for mode 1 and nav_cloud for mode 2, and playbackSwitch ignores a tap on the
     * mode that is already active. nav_right opens the device settings only in portrait, with a
     * loading indicator that stays until the helper's callback hides it.
     */
    fun setupNavigationBar() {
        binding.xpPlaybackPlayerNavigationBar.setNavLeftIcon(R.drawable.xp_ic_nav_return)
        binding.xpPlaybackPlayerNavigationBar.setNavText(deviceName)
        binding.xpPlaybackPlayerNavigationBar.setNavTextIcon(R.drawable.ic_arrow_down)
        binding.xpPlaybackPlayerNavigationBar.listener = {
            when (it) {
                "nav_sd" -> {
                    // 点击后重新加载列表。
                    playbackSwitch(currentPlaybackMode, 1)
                }
                "nav_cloud" -> {
                    // 点击后重新加载列表。
                    playbackSwitch(currentPlaybackMode, 2)
                }
                "nav_right" -> {
                    if (!checkIsLandSpace()) {
                        showLoading()
                        PlayerHelper.openDeviceSettingPanel(
                            deviceUuid,
                            deviceModel,
                            XpConfigureManager.sdkValueN
                        ) { hideLoading() }
                    }
                }
                "nav_left" -> {
                    finish()
                }
                "nav_text" -> {
                }
            }
        }
    }

    /**
     * Builds the timeline and list listeners but does not attach them: onResume attaches them and
     * onPause detaches them, so their callbacks arrive only while the screen is resumed. It also
     * registers observers on playbackVideoList, eventMsgList and allEventMsgList, so it must run
     * only once, from initView.
     */
    fun setupTimeBarView() {

        eventBarScrollListener = object : EventBarScrollListener {

            /**
             * 下载视频
             */
            override fun onDownloadVideo(timeBase: Long, eventItem: RecFragment?, position: Int) {
                XLogHelper.e(TAG, "-->> onDownloadVideo timeBase $timeBase position $position eventItem $eventItem")
                // timeBase is in milliseconds and item.startTime in seconds after it. A timeBase
                // of 1,700,000,000,000 with startTime 90 downloads from second 1,700,000,090.
                eventItem?.let { item ->
                    val startTime = timeBase / 1000 + item.startTime
                    tryDownloadVideo(deviceUuid, startTime, item, position)
                }
            }

            /**
             * 加载缩略图
             */
            override fun onNeedLoadThumbnail(startTime: Int, reallyStartTime: Int, cnt: Int, items: List<Any?>?) {
                XLogHelper.e(TAG, "-->> onNeedLoadThumbnail startTime $startTime reallyStartTime:$reallyStartTime cnt $cnt")
                // Passes both start times and the fragments on screen. The results come back
                // through eventMsgList and are drawn by refreshThumbnails.
                p2pPlayerComponent.playerVM.loadEventMsgList(deviceUuid, startTime, reallyStartTime, 100, items?.filterIsInstance<RecFragment>())
            }

            /**
             * 时间轴滚动结束。
             * 点选时间轴时，播放视频。
             */
            override fun onScrollFinish(timeBase: Long, timeOffset: Int) {
                XLogHelper.e(TAG, "-->> onScrollFinish timeBase ${DateTimeUtil.getUtcTimeString(timeBase, "yyyy-MM-dd HH:mm:ss")} timeOffset $timeOffset seekTime ${DateTimeUtil.getUtcTimeString(timeOffset * 1000L + timeBase, "yyyy-MM-dd HH:mm:ss")}")
                val startTime = timeBase / 1000 + timeOffset
                // Converts the millisecond base to seconds and adds the scroll offset to get the
                // absolute second to seek to. trySeekOnEventItemSelected also moves the hour bar
                // to match.
                trySeekOnEventItemSelected(startTime, "onScrollFinish")
            }

            override fun onDrawTime(seekTime: Int) {
            }
        }

        // 视频列表的回调。
        eventVideoListListener = { type, item ->
            when (type) {
                // 点击视频项回调。
                1 -> {
                    val data = item as? RecFragment
                    data?.let { video ->
                        val startTime = video.dayStartTime + video.startTime
                        // When video.startTime is negative, the seek target becomes dayStartTime +
                        // 86400 instead of the sum. For dayStartTime 1,000,000 and startTime -30
                        // it seeks to 1,086,400, while the timeline value comes from
                        // PlayerHelper.clampNonNegative(video.startTime).
                        trySeekOnEventItemSelected(if (video.startTime < 0) video.dayStartTime + 3600 * 24 else startTime, "video list click")
                        binding.xpPlaybackPlayerPlaybackPanelEventBar.setValue(PlayerHelper.clampNonNegative(video.startTime))
                    }
                }
                // 加载缩略图。
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = item as? Map<String, Any?>
                    // The map carries start_time as a long and data_list as the fragments. The
                    // thumbnail request starts from that time with a second start time of 0,
                    // unlike the timeline callback, which passes its own second start time.
                    data?.let { map ->
                        val startTime = DataFormatUtil.parseParamAsLong(map, "start_time").toInt()
                        val eventList = DataFormatUtil.parseParamAsList<RecFragment>(map, "data_list")
                        XLogHelper.e(TAG, "-->> setupTimeBarView eventVideoListListener load event msg startTime $startTime")
                        p2pPlayerComponent.playerVM.loadEventMsgList(deviceUuid, startTime, 0, 100, eventList)
                    }
                }
                // 下载录像。
                3 -> {
                    val data = item as? RecFragment
                    data?.let { video ->
                        val startTime = video.dayStartTime + video.startTime
                        // For a negative startTime the download starts at dayStartTime + 86400 +
                        // startTime, so dayStartTime 1,000,000 with startTime -30 gives 1,086,370.
                        // A non-negative startTime gives the plain sum, and position 0 is always
                        // passed.
                        tryDownloadVideo(deviceUuid, if (video.startTime < 0) video.dayStartTime + 3600 * 24 + video.startTime else startTime, video, 0)
                    }
                }
            }
        }

        eventBarViewRepositoryListener = { type, item ->
            if (type == 1 || type == 2) {
                // Only types 1 and 2 update the event type bar: type 1 resets its selection and
                // type 2 updates without a reset. Items that are not RecFragment are dropped, and
                // a payload that is not a list becomes an empty list.
                refreshEventTypeBar((item as? List<*>)?.filterIsInstance<RecFragment>() ?: emptyList(), type == 1)
            }
        }
        // YREventBarViewRepository is used without an instance, so this registration is not tied
        // to the activity's lifetime and onDestroySafe has to remove it.
        YREventBarViewRepository.addListener(eventBarViewRepositoryListener!!)

        // 时间轴事件条
        binding.xpPlaybackPlayerPlaybackPanelEventBar.apply {
            setEventList(mutableListOf(), 0L, false, false, 0)
            setValue(0)
        }

        // 视频列表
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)

        // SD 卡视频列表的获取结果
        p2pPlayerComponent.playerVM.playbackVideoList.observe(this) { result ->
            if (PlayerHelper.isModeTwo(currentPlaybackMode)) return@observe
            // Reached only outside mode two. Both observers watch the same playbackVideoList and
            // each returns early for the other mode, so the result is handled only by the branch
            // that matches the current mode.
            if (!result.currentDayVideoInfoList.isNullOrEmpty()) {
                applyCurrentTimestamp(result.currentSeekTime)
                val eventList = PlayerHelper.convertVideoEventList(deviceUuid, result.currentDayVideoInfoList ?: emptyList(), true)
                // The day base is the UTC midnight of currentSeekTime in milliseconds. The last
                // argument makes refreshTimeBar move the timeline to currentSeekTime after 250 ms.
                refreshTimeBar(eventList, DateTimeUtil.getUtcDayStartTimeStamp(result.currentSeekTime * 1000), false, result.currentSeekTime, true)
                // 播放列表中的视频。
                startPlayerSDVideo(deviceUuid, result.currentSeekTime, "start play video list") { }
                // Only a screen opened without an open source arms this flag, and the alert shows
                // only when the list was not found at the requested seek time. Clearing the flag
                // limits it to one alert.
                if (warningOfVideoIsFoundEnable && !result.isSourceSeekTime) {
                    warningOfVideoIsFoundEnable = false
                    // 首次进入找不到视频才弹窗
                    showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
                }
                // 加载事件的分布列表。
                p2pPlayerComponent.playerVM.loadAllEventMsgList(deviceUuid, currentTimestamp, PlayerHelper.convertVideoEventList(deviceUuid, result.currentDayVideoInfoList ?: emptyList()))
            } else {
                binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), result.currentSeekTime, false, false, 0)
                binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)
                p2pPlayerComponent.playerVM.clearTimeSelection()
                // With no videos, the alert and the pause happen only for requestCode 2, or for
                // requestCode 1 with source 2. Any other empty result clears the timeline, list
                // and hour selection without telling the user.
                if ((result.requestCode == 1 && result.source == 2) || result.requestCode == 2) {
                    showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
                    // 停止播放
                    if (isPlaying) pausePlayer(currentPlaybackMode) { }
                }
            }
        }

        // 云录视频列表的获取结果
        p2pPlayerComponent.playerVM.playbackVideoList.observe(this) { result ->
            if (!PlayerHelper.isModeTwo(currentPlaybackMode)) return@observe
            // loadState 1 with videos fills the UI and starts cloud playback. loadState 1 with no
            // videos clears the UI and alerts, and loadState 2 only alerts. A null result or any
            // other state changes nothing except the day-play button below.
            if (result != null && result.loadState == 1) {
                if (!result.videoInfoList.isNullOrEmpty()) {
                    applyCurrentTimestamp(result.seekTime)
                    val eventList = PlayerHelper.convertVideoEventList(deviceUuid, result.videoInfoList ?: emptyList(), isEventVideo = checkCloudRecordTypeIsEvent())
                    refreshTimeBar(eventList, DateTimeUtil.getUtcDayStartTimeStamp(result.seekTime * 1000), true, result.seekTime, true)
                    // 播放列表中的视频。
                    startP2pPlayerCloudVideo(deviceUuid, result.seekTime, "start play video list") { }
                    // Here the one-time warning depends on seekTime being 0 rather than on
                    // isSourceSeekTime. As in the SD branch, the flag is cleared after the alert.
                    if (warningOfVideoIsFoundEnable && result.seekTime == 0L)  {
                        warningOfVideoIsFoundEnable = false
                        showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
                    }
                } else {
                    binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), result.seekTime, false, false, 0)
                    binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)
                    p2pPlayerComponent.playerVM.clearTimeSelection()
                    showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
                }
            } else if (result != null && result.loadState == 2) {
                showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
            }
            // The day-play button is offered only after a successful, non-empty cloud list.
            // updateDayPlayButton then adds the portrait and support checks.
            updateDayPlayButton(result != null && result.loadState == 1 && !result.videoInfoList.isNullOrEmpty())
        }

        // 视频缩略图
        p2pPlayerComponent.playerVM.eventMsgList.observe(this) { list ->
            if (list.isNullOrEmpty()) return@observe
            // Keeps only the messages that checkValidEventMsg accepts for deviceUuid and the
            // current mode. A null or empty list returns before anything is redrawn, so the
            // thumbnails already shown stay.
            refreshThumbnails(list.filter { it.checkValidEventMsg(deviceUuid, PlayerHelper.isModeTwo(currentPlaybackMode)) })
        }

        // 事件分布
        p2pPlayerComponent.playerVM.allEventMsgList.observe(this) { list ->
            if (list.isNullOrEmpty()) return@observe
            refreshAllEventMsg(list.filter { it.checkValidEventMsg(deviceUuid, PlayerHelper.isModeTwo(currentPlaybackMode)) })
        }

        // 打开回放引导教程
        binding.yrXplayerPlaybackPlayerPlaybackPanelHelpBtn.setOnClickListener {
            openPlaybackHelpPage { }
        }
    }

    fun ensureDeviceConfigure() {
        // On the first visit of a device, it is added both to the known ids and to the favourites.
        // Being a favourite is what makes the start_video event turn waveout on by itself outside
        // mode two.
        if (!XpConfigureManager.containsDeviceId(deviceUuid)) {
            XpConfigureManager.addDeviceId(deviceUuid)
            XpConfigureManager.addFavoriteDevice(deviceUuid)
        }
    }

    fun getDateList(mode: Int): List<NormalDateModel> {
        // Mode two with cloud enabled uses cloudStorageInfo's dayNum when it is positive and 7
        // otherwise. Mode two with cloud disabled uses 7, and any other mode uses 90. A dayNum of
        // 30 gives a 30-day bar, and a dayNum of 0 falls back to 7.
        val maxRange = if (PlayerHelper.isModeTwo(mode)) if (checkCloudEnable()) DataFormatUtil.parseParamAsInt(p2pPlayerComponent.playerVM.cloudStorageInfo.value, "dayNum").takeIf { it > 0 } ?: 7 else 7 else 90
        return PlayerHelper.buildDateModels(maxRange)
    }

    fun setupTimeSelectingBar() {
        binding.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar.listener = { model ->
            if (!this.isDestroyed && model != null) {
                // Turns the hour index into absolute seconds: the UTC day start of
                // currentTimestamp plus model.time hours. model.time 14 on a day starting at
                // 1,700,006,400 gives 1,700,056,800.
                val selectingTime = DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000L) / 1000 + model.time * 3600L
                XLogHelper.e(TAG, "-->> setupTimeSelectingBar time ${model.time} selectingTime ${DateTimeUtil.getUtcTimeString(selectingTime * 1000L, "yyyy-MM-dd HH:mm:ss")}")
                // Both branches search a one-hour window (3,600,000 ms) from the selected hour:
                // videoInfoList in mode two and currentDayVideoInfoList otherwise. A null result
                // leaves playback and the bars unchanged.
                val findIn = if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
                    val listResponse = p2pPlayerComponent.playerVM.playbackVideoList.value
                    PlayerHelper.findPeriodTimeInSelection(listResponse?.videoInfoList ?: emptyList(), selectingTime * 1000L, 3600000L, false)
                } else {
                    val listResponse = p2pPlayerComponent.playerVM.playbackVideoList.value
                    PlayerHelper.findPeriodTimeInSelection(listResponse?.currentDayVideoInfoList ?: emptyList(), selectingTime * 1000L, 3600000L, false)
                }
                findIn?.let { period ->
                    var seekTime = period.startTime.timeInMillis / 1000
                    // A negative relativeStart moves the seek later by that many seconds. A
                    // startTime of 10:00:00 with relativeStart -120 seeks to 10:02:00.
                    if (period.relativeStart < 0) {
                        seekTime = (period.startTime.timeInMillis - period.relativeStart * 1000L) / 1000
                    }
                    // The timeline takes the offset in seconds from the day start, while the list
                    // takes the absolute second.
                    val seekTimeOffset = seekTime - DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000) / 1000
                    binding.xpPlaybackPlayerPlaybackPanelEventBar.setValue(seekTimeOffset.toInt())
                    binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateCurrentTimestamp(seekTime, checkIsPlaybackViewModeEvent())
                    XLogHelper.e(
                        TAG,
                        "-->> setupTimeSelectingBar time ${model.time} " + "seekTimeOffset $seekTimeOffset  seekTime ${
                            DateTimeUtil.getUtcTimeString(seekTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                        }"
                    )
                    // Calls startPlaybackSeek directly rather than trySeekOnEventItemSelected, so
                    // the hour bar keeps the hour the user tapped instead of being repositioned.
                    startPlaybackSeek(currentPlaybackMode, seekTime)
                }
            }
        }
        p2pPlayerComponent.playerVM.timeSelectingList.observe(this) {
            if (!this.isDestroyed && it != null) {
                binding.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar.updateDateList(it)
            }
        }
        // Seeds the hour models after the observer is attached, so they reach the bar through that
        // observer.
        p2pPlayerComponent.playerVM.timeSelectingList.value = PlayerHelper.buildTimeSelectingModels()
    }

    fun dateSwitch(mode: Int, timestamp: Long) {
        // The day-play button stays hidden until the new day's cloud list arrives and its observer
        // decides again.
        updateDayPlayButton(false)
        // 选中日期切换时，视频列表和事件列表定位到0。
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), 0L, PlayerHelper.isModeTwo(mode), false, 0)
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)
        p2pPlayerComponent.playerVM.clearTimeSelection()
        // The new timestamp is stored before the release, so requestPlaybackData, called from
        // resumePlayer, loads the list for the new day.
        applyCurrentTimestamp(timestamp)
        // 释放播放器和录制资源
        releasePlayer(mode, "data switch") {
            // 重新加载
            enableControlPanelBtn(false, "date switch")
            // The buttons stay disabled until the start_video event enables them on the first
            // frame.
            resumePlayer(mode, "data switch") { }
        }
    }

    fun selectDate(mode: Int, dateModel: NormalDateModel) {
        // The new time is the chosen day's start in seconds plus getDefaultSeekTime(). A model
        // without a date is ignored.
        dateModel.date?.let { date ->
            dateSwitch(mode, date.timeInMillis / 1000 + getDefaultSeekTime())
        }
    }

    fun showPlaySpeedDialog(speed: Float) {
        // Dismissing also clears the field, so the null check below always passes and a new dialog
        // is built for the current orientation and speed.
        dismissPlaySpeedDialog()
        if (playSpeedDialog == null) {
            // Landscape passes 372 dp, converted with the system display metrics, as the second
            // argument and -1 as the third; portrait swaps the two.
            playSpeedDialog = if (checkIsLandSpace()) {
                PlaySpeedDialogFragment(
                    true,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 372f, Resources.getSystem().displayMetrics).toInt(), -1, speed
                )
            } else {
                PlaySpeedDialogFragment(
                    false,
                    -1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 372f, Resources.getSystem().displayMetrics).toInt(), speed
                )
            }
            // needRestorePlayer is true only when the current speed counts as changed and the
            // chosen one does not. After a successful update, the buttons disabled by the
            // speedLiveData observer are enabled again.
            playSpeedDialog?.listener = {
                XLogHelper.info(TAG, "-->> showPlaySpeedDialog select item $it")
                val needRestorePlayer = checkPlaySpeedChanged() && !checkPlaySpeedChanged(it.speed)
                dismissPlaySpeedDialog()
                updatePlaySpeed(deviceUuid, it.speed) { success ->
                    if (success && needRestorePlayer) enableControlPanelBtn(true, "play speed")
                }
            }
        }
        playSpeedDialog?.show(supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * The portrait panel shows only in portrait with isVisible, and the landscape panel only in
     * landscape with isVisible. The navigation bar hides only in landscape while the panels are
     * hidden, and the mask background shows only while isVisible. The day-play button is allowed
     * unless the landscape panel is showing, and updateDayPlayButton still hides it in landscape.
     */
    fun displayControlPanel(landSpace: Boolean, isVisible: Boolean = true) {
        binding.xpPlaybackPlayerScreenMask.setBackgroundResource(if (isVisible) R.drawable.xp_bg_screen_mask else 0)
        binding.xpPlaybackPlayerControlPanel.visibility = if (!landSpace && isVisible) View.VISIBLE else View.GONE
        binding.xpPlaybackPlayerNavigationBar.visibility = if (landSpace && !isVisible) View.GONE else View.VISIBLE
        binding.xpPlaybackPlayerControlPanelLandSpace.visibility = if (landSpace && isVisible) View.VISIBLE else View.GONE
        updateDayPlayButton(!landSpace || !isVisible)
        // 隐藏日历控件
        hideCalendarView()
    }

    fun dismissPlaySpeedDialog() {
        // Clearing the field lets showPlaySpeedDialog build a fresh dialog next time and lets
        // refreshUI call this safely on every orientation change.
        playSpeedDialog?.safeDismiss()
        playSpeedDialog = null
    }

    // 开始录制。
    fun startRecording(deviceId: String, callback: (Boolean) -> Unit) {
        // Reports success when startRecordingP2P passes back a non-empty value.
        startRecordingP2P(deviceId) { callback(it.isNotEmpty()) }
    }

    // 停止录制。
    fun tryStopRecording(deviceId: String, callback: (Boolean, String?) -> Unit) {
        XLogHelper.e(TAG, "-->> tryStopRecording isCloud ${PlayerHelper.isModeTwo(currentPlaybackMode)} ")
        // Reorders the path and flag from the call into the (ok, path) order that this callback
        // uses.
        stopRecordingP2P(deviceId) { path, ok -> callback(ok, path) }
    }

    /**
     * Mode two always requests the cloud list, passing the owner flag. Otherwise the SD list is
     * requested only when the device is online and supports SD; if either check fails, no result
     * reaches the list observers.
     */
    fun requestPlaybackData(mode: Int) {
        if (PlayerHelper.isModeTwo(mode)) {
            p2pPlayerComponent.playerVM.loadCloudVideoList(deviceUuid, currentTimestamp, checkIsOwner())
        } else {
            if (checkIsOnline() && checkIsSupportSD()) {
                p2pPlayerComponent.playerVM.loadSDVideoList(deviceUuid, currentTimestamp)
            }
        }
    }

    /**
     * Mode two uses waveOutP2P. Otherwise talkAndWaveOut is called with false as its second
     * argument.
     */
    fun switchWaveOut(deviceId: String, waveOut: Boolean, callback: (Boolean) -> Unit) {
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
            waveOutP2P(deviceId, waveOut, callback)
        } else {
            talkAndWaveOut(deviceId, false, waveOut, callback)
        }
    }

    fun waveoutSwitch(
        on: Boolean,
        rememberState: Boolean = false,
        loadingEnable: Boolean = false,
        disable: Boolean = false,
        force: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // Hiding before showing leaves one indicator instead of stacking them, and the
        // switchWaveOut callback hides it again.
        if (loadingEnable) {
            hideLoading()
            showLoading()
        }
        if (on) {
            switchWaveOut(deviceUuid, true) { success ->
                if (success) {
                    waveoutSwitchUI(on, disable, force)
                }
                hideLoading()
                callback(success)
            }
            // The favourite flag is written right after the request is issued, without waiting for
            // the result. start_video reads this flag to turn waveout on by itself.
            if (rememberState) {
                XpConfigureManager.addFavoriteDevice(deviceUuid)
            }
        } else {
            switchWaveOut(deviceUuid, false) { success ->
                if (success) {
                    waveoutSwitchUI(on, disable, force)
                }
                hideLoading()
                callback(success)
            }
            if (rememberState) {
                XpConfigureManager.removeFavoriteDevice(deviceUuid)
            }
        }
    }

    fun waveoutSwitchUI(on: Boolean, disable: Boolean = false, force: Boolean = false) {
        // State is 1 for on, 2 for off, and 0 for off with disable. Both panels always receive the
        // same state and force value.
        var state = if (on) 1 else 2
        if (state == 2 && disable) {
            state = 0
        }
        if (on) {
            binding.xpPlaybackPlayerControlPanel.updateItemState("waveout", state, force)
            binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("waveout", state, force)
        } else {
            binding.xpPlaybackPlayerControlPanel.updateItemState("waveout", state, force)
            binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("waveout", state, force)
        }
    }

    /**
     * Returns true only in mode two when the loaded list contains one of the record types from
     * PlayerHelper.getRecordTypeValues(). Outside mode two it is false unless a subclass overrides
     * it.
     */
    open fun checkIsSupportDayPlayback(): Boolean {
        var supported = false
        if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
            val value = p2pPlayerComponent.playerVM.playbackVideoList.value
            if (value != null && value.containsRecordType(PlayerHelper.getRecordTypeValues())) {
                supported = true
            }
        }
        return supported
    }

    fun refreshDeviceState() {
        // SD card info is queried only when the device is online and supports SD, but cloud
        // storage info is queried every time. The observers of both refresh the navigation bar,
        // and for the current mode they also refresh the date range.
        if (checkIsOnline() && checkIsSupportSD()) {
            p2pPlayerComponent.playerVM.getSDCardInfo(deviceUuid)
        }
        p2pPlayerComponent.playerVM.queryCloudStorageInfo(deviceUuid, checkIsOwner())
    }

    fun pausePlayer(mode: Int, callback: (Boolean) -> Unit) {
        // Recording is stopped first, with the thumbnail flag set, and then the player is stopped.
        // The callback reports only the result of stopP2pPlayer.
        recordingSwitch(false, true) { }
        stopP2pPlayer("pause player") { callback(it) }
    }

    fun playbackSwitch(currentMode: Int, mode: Int) {
        // Switching to the current mode does nothing. The switch is also refused while
        // cloudListLoading is true, whichever mode is current.
        if (currentMode == mode) return
        val isCloud = PlayerHelper.isModeTwo(currentMode)
        if (isCloud && p2pPlayerComponent.playerVM.cloudListLoading.value == true
            || !isCloud && p2pPlayerComponent.playerVM.cloudListLoading.value == true) {
            return
        }
        // The timeline, list and hour selection are cleared before the release, so data from the
        // old source is not shown under the new one.
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), 0L, isCloud, false, 0)
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)
        p2pPlayerComponent.playerVM.clearTimeSelection()
        releasePlayer(currentMode, "playback switch") {
            // 当前日期不在新模式的日期范围内时，回到今天。
            if (!PlayerHelper.containsDate(DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000L), getDateList(mode))) {
                // Reached only when the current day is outside the new mode's date list. For
                // example, going from mode 1 (90 days) to mode two (7 days) while viewing 30 days
                // back resets to today's start plus getDefaultSeekTime().
                applyCurrentTimestamp(DateTimeUtil.getUtcTodayStartTimeStamp() / 1000L + getDefaultSeekTime())
            }
            // Setting playMode runs applyPlaybackModeUI through its observer and makes
            // currentPlaybackMode report the new mode before resumePlayer requests its data.
            basePlayerVM.playMode.value = mode
            enableControlPanelBtn(false, "playback switch")
            resumePlayer(mode, "playback switch") { }
        }
    }

    fun updateDayPlayButton(visible: Boolean) {
        // All four conditions must hold: the caller's flag, mode-two day support,
        // checkIsSupportDorbevoDay, and portrait orientation.
        binding.yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn.visibility = if (visible && checkIsSupportDayPlayback() && checkIsSupportDorbevoDay() && !checkIsLandSpace()) View.VISIBLE else View.GONE
    }

    fun startPlaybackSeek(mode: Int, seekTime: Long) {
        // currentTimestamp moves even while paused, so a later reload requests the list for the
        // chosen time.
        updateCurrentTimestamp(seekTime)
        if (isPause) return
        // In either mode, a time covered by the loaded list seeks the running player, or, when the
        // player is stopped, registers the merge callback and starts playback at that time. A time
        // that is not covered only shows the no-video alert.
        if (PlayerHelper.isModeTwo(mode)) {
            if (p2pPlayerComponent.playerVM.hasVideoAt(seekTime)) {
                if (isPlaying) {
                    seekP2PCloudVideo(seekTime) { }
                } else {
                    p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
                    startP2pPlayerCloudVideo(deviceUuid, seekTime, "seek") { }
                }
            } else {
                showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
            }
        } else {
            if (p2pPlayerComponent.playerVM.hasRecordAt(seekTime)) {
                if (isPlaying) {
                    seekSDVideo(deviceUuid, seekTime) { }
                } else {
                    p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
                    startPlayerSDVideo(deviceUuid, seekTime, "seek") { }
                }
            } else {
                showNormalAlert { getString(R.string.yr_xplayer_no_video_found) }
            }
        }

    }

    fun setLoadingVisible(show: Boolean) {
        if (show) {
            // Clears every loading indicator still counted before showing a new one, so at most
            // one stays open. For example, a count of 3 makes three hideLoading calls and drops
            // to 0, then one showLoading brings it to 1. The loop bound is fixed at entry, so
            // decrementing inside the loop does not shorten it.
            for (i in 1 .. showLoadingCount) {
                hideLoading()
                showLoadingCount--
            }
            showLoading()
            showLoadingCount ++
        } else {
            // A hide is always requested, but the count never drops below 0.
            hideLoading()
            if (showLoadingCount > 0) showLoadingCount --
        }
    }

    fun updatePetFeedTabBar(show: Boolean) {
        // The tab bar shows only when deviceConfig reports productType 4 and show is true.
        val isPetDevice = basePlayerVM.deviceConfig.value?.productType == 4
        binding.xpPlaybackPlayerPetFeedTabBar.visibility = if (isPetDevice && show) View.VISIBLE else View.GONE
    }

    fun subscribePlayEventObserver(event: String?) {
        when (event) {
            "start_video" -> {
                // The first frame enables the control buttons. Mode two then ensures a minimum
                // speed and applies it. Outside mode two, for favourite devices, waveout is turned
                // on after 500 ms if playback is not paused by then.
                enableControlPanelBtn(true, "first frame")
                if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
                    p2pPlayerComponent.ensureMinimumSpeed(deviceUuid) { speed ->
                        updatePlaySpeed(deviceUuid, speed) { }
                    }
                }  else {
                    if (XpConfigureManager.isFavoriteDevice(deviceUuid)) mainThread(500L) {
                        if (!isPause) {
                            XLogHelper.e(TAG, "-->> waveout after first frame")
                            waveoutSwitch(true, callback = { })
                        }
                    }
                }
            }
            "playback_finish" -> {
                // At the end of playback, recording and the player are stopped, and the buttons
                // stay disabled until a new first frame.
                showNormalAlert { getString(R.string.yr_xplayer_playback_finish) }
                pausePlayer(currentPlaybackMode) {
                    enableControlPanelBtn(false, "playback finish")
                }
            }
            "playback_damaged_file" -> {
                showNormalAlert { getString(R.string.yr_xplayer_playback_damaged_file) }
            }
            "reload_video" -> {
                // A reload turns recording off and disables the buttons, and turns waveout off
                // with disable, so its item gets state 0.
                recordingSwitch(false, false) {
                    enableControlPanelBtn(false, "player reload")
                }
                waveoutSwitch(false, disable = true, callback = { })
            }
        }
    }

    fun refreshRecordingTimeBarDelayed() {
        // The navigation bar is refreshed at once, because in landscape its title hides while
        // recording. The recording time bar is refreshed 500 ms later on the looper of the calling
        // thread.
        refreshNavigationBar(checkIsLandSpace())
        // 延时 500ms 刷新录制时间条。
        Handler().postDelayed(
            { refreshRecordingTimeBar() },
            500
        )
    }

    fun tryDownloadVideo(deviceId: String, startTime: Long, eventItem: RecFragment, position: Int) {
        var preSignRequest: CloudFilePreSignRequest? = null
        val data = p2pPlayerComponent.playerVM.playbackVideoList.value
        // A pre-sign request is built only when the loaded list belongs to deviceId. Otherwise
        // nothing is downloaded and none of the callbacks run.
        if (data != null && data.deviceId == deviceId) {
            preSignRequest = data.buildPreSignRequest(listOf(startTime), PlayerFileUtil.getDownloadPath(application, deviceId, true) ?: "")
        }
        preSignRequest?.let {
            p2pPlayerComponent.playerVM.startDownVideo(
                it,
                {
                    // The three callbacks report total size, progress and completion, and each
                    // also redraws the matching list row. Sizes are divided by 1024 before they
                    // reach the event bar, so 5,242,880 becomes 5120. Completion counts as success
                    // only when the flag is true and the returned path is not empty.
                    binding.xpPlaybackPlayerPlaybackPanelEventBar.setMax((it / 1024).toInt(), eventItem, position)
                    binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.refreshItemUIOnDataChanged(eventItem)
                },
                {
                    binding.xpPlaybackPlayerPlaybackPanelEventBar.setCurrentProgress((it / 1024).toInt(), eventItem, position)
                    binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.refreshItemUIOnDataChanged(eventItem)
                },
                { success, path ->
                    binding.xpPlaybackPlayerPlaybackPanelEventBar.setDownFinish(0, eventItem, position, success && path.isNotEmpty())
                    binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.refreshItemUIOnDataChanged(eventItem)
                }
            )
        }
    }

    fun enableControlPanelBtn(enable: Boolean, scene: String = "") {
        XLogHelper.e(TAG, "-->> enableControlPanelBtn scene $scene enable $enable")
        // 2 is passed when enabling and 0 when disabling, to every item of both panels at once.
        val state = if (enable) 2 else 0
        binding.xpPlaybackPlayerControlPanel.updateItemsState(state)
        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemsState(state)
    }

    fun trySeekOnEventItemSelected(seekTime: Long, scene: String = "") {
        // Seeks first, then moves the hour bar to the hour of the updated currentTimestamp.
        startPlaybackSeek(currentPlaybackMode, seekTime)
        refreshTimeSelectingBarPosition(scene)
    }

    fun applyRepositorySelectedEvent() {
        // Consumes a selection stored in the repository once. A positive time becomes
        // currentTimestamp and refreshes the date bar, and the stored value is cleared in every
        // case so the next resume ignores it.
        YREventBarViewRepository.selectedEventData?.let {
            val seekTime = it.dayStartTime + it.startTime
            if (seekTime > 0L) {
                updateCurrentTimestamp(seekTime)
                refreshDatePanel()
            }
        }
        YREventBarViewRepository.selectedEventData = null
    }

    fun recordingSwitch(on: Boolean, showThumbnail: Boolean = false, callback: (Boolean) -> Unit) {
        // The item state is set before the start or stop call. isRecording reads that state, so
        // the delayed time-bar refresh sees the new value. On uses state 1 and off uses state 2.
        if (on) {
            binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 1)
            binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 1)
            startRecording(deviceUuid) { callback(it) }
        } else {
            binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 2)
            binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 2)
            tryStopRecording(deviceUuid) { success, _ -> callback(success) }
        }
        refreshRecordingTimeBarDelayed()
        displayControlPanel(checkIsLandSpace(), false)
    }

    fun refreshEventTypeBar(videoEventList: List<RecFragment>, isReset: Boolean = true, scene: String = "") {
        XLogHelper.e(TAG, "-->> refreshEventTypeBar scene $scene isEmpty ${videoEventList.isEmpty()}")
        val eventTypes = PlayerHelper.collectEventTypes(videoEventList)
        // The bar is hidden when no event types are collected. isReset is passed through to the
        // bar's own update.
        binding.yrXplayerPlaybackPlayerDatePanelEventTypeBar.visibility = if (eventTypes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.yrXplayerPlaybackPlayerDatePanelEventTypeBar.updateDateList(eventTypes, isReset)
    }

    fun initData() {
        XLogHelper.e(TAG, "-->> initData deviceId ${obtainDeviceId()} modelId ${obtainModelId()}")
        basePlayerVM.setupDevice(obtainDeviceId(), obtainModelId())
        // TAG gets the device id appended, so every later log line names the device; each extra
        // call of initData appends it again.
        TAG += "-${deviceUuid}"
        ensureDeviceConfigure()
        // The no-video alert is armed only when obtainOpenSource() returns an empty string.
        // resumePlayer then disarms it for every scene except resume data.
        warningOfVideoIsFoundEnable = obtainOpenSource().isEmpty()
        YREventBarViewRepository.reset()
    }

    fun initView() {
        initBasePlayer(deviceUuid)
        updatePlayerViewSize(deviceUuid, false)
        // The intent's timestamp is used when it is positive, otherwise today's UTC midnight in
        // seconds. It is set before setupDatePanel, which selects the date from it.
        updateCurrentTimestamp(if (getIntentTimestamp() > 0L) getIntentTimestamp() else DateTimeUtil.getUtcTodayStartTimeStamp() / 1000)
        changePlayerContainerMiniHeight(checkIsLandSpace())
        setupNavigationBar()
        setupControlPanel()
        setupDatePanel()
        setupTimeBarView()
        setupTimeSelectingBar()
        setPetFeedPanel()
        // The playMode observer attached below still receives this value and runs
        // applyPlaybackModeUI once the activity is active.
        basePlayerVM.playMode.value = obtainPlayMode()
        // A tap on the mask toggles the panels. If both are hidden, it shows them and schedules
        // hideLandSpaceUITask; otherwise it hides them and cancels the task. Returning false
        // leaves the touch unconsumed.
        binding.xpPlaybackPlayerScreenMask.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (binding.xpPlaybackPlayerControlPanel.visibility != View.VISIBLE && binding.xpPlaybackPlayerControlPanelLandSpace.visibility != View.VISIBLE) {
                    displayControlPanel(checkIsLandSpace())
                    runUiTask(hideLandSpaceUITask, 5)
                } else {
                    displayControlPanel(checkIsLandSpace(), false)
                    cancelUiTask(hideLandSpaceUITask)
                }
                return@setOnTouchListener false
            } else {
                return@setOnTouchListener false
            }
        }
        p2pPlayerComponent.playerVM.playerTitle.observe(this) {
            setBitRateText(it)
        }
        p2pPlayerComponent.playerVM.cameraRecordingTime.observe(this) {
            it?.let { updateRecordingTime(it) }
            onRecordingTimeChanged(it)
        }
        // Player events such as start_video, playback_finish and reload_video are routed to
        // subscribePlayEventObserver.
        p2pPlayerComponent.playerVM.cameraPlayerState.observe(this) {
            subscribePlayEventObserver(it)
        }
        basePlayerVM.orientation.observe(this) {
            refreshUI(checkIsLandSpace())
        }
        basePlayerVM.playMode.observe(this) {
            it?.let { applyPlaybackModeUI(it) }
        }
        basePlayerVM.viewMode.observe(this) {
            it?.let { updatePlaybackViewMode(it) }
        }
        // SD info refreshes with mode 1 and cloud storage info with mode 2. refreshPlaybackModeUI
        // rebuilds the date list only when that mode is the current one.
        p2pPlayerComponent.playerVM.cameraSdcardInfo.observe(this) {
            refreshPlaybackModeUI(1)
        }
        p2pPlayerComponent.playerVM.cloudStorageInfo.observe(this) {
            refreshPlaybackModeUI(2)
        }
        // 倍速变化时更新声音和录制按钮。
        p2pPlayerComponent.playerVM.speedLiveData.observe(this) { value ->
            if (value > 0f && PlayerHelper.isModeTwo(currentPlaybackMode)) {
                // Applies only in mode two with a positive speed. A changed speed turns waveout
                // off (disabled and forced) or marks its item 0, and stops recording or marks its
                // item 0. An unchanged speed restores state 2 to either item that is not on.
                val waveOutState = binding.xpPlaybackPlayerControlPanel.checkItemIsOn("waveout")
                if (checkPlaySpeedChanged()) {
                    if (waveOutState) waveoutSwitch(false, disable = true, force = true,
                        callback = { }
                    ) else {
                        binding.xpPlaybackPlayerControlPanel.updateItemState("waveout", 0, true)
                        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("waveout", 0, true)
                    }
                    if (isRecording()) recordingSwitch(false, true) { } else {
                        binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 0, true)
                        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 0, true)
                    }
                } else {
                    if (!waveOutState) {
                        binding.xpPlaybackPlayerControlPanel.updateItemState("waveout", 2)
                        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("waveout", 2)
                    }
                    if (!isRecording()) {
                        binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 2)
                        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 2)
                    }
                }
            }
        }
        p2pPlayerComponent.playerVM.cloudListLoading.observe(this) {
            XLogHelper.e(TAG, "-->> loadingOnShow cloud observe show $it")
            // The cloud list loading state drives the counted indicator in setLoadingVisible,
            // which keeps at most one loading indicator open.
            setLoadingVisible(it == true)
        }

        showOpenPlaybackHelpDialog({ }, { })

        // 录制结果
        p2pPlayerComponent.playerVM.recordStateLiveData.observe(this) { result ->
            isRecordSuccess = result
            // A failed recording sets the item back to 2 in both panels. The time bar is refreshed
            // 500 ms later in every case.
            if (!isRecordSuccess) {
                binding.xpPlaybackPlayerControlPanel.updateItemState("recording", 2)
                binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("recording", 2)
            }
            refreshRecordingTimeBarDelayed()
        }
    }

    fun refreshNavigationBar(landSpace: Boolean) {
        CompatUtil.getColor(applicationContext, R.color.xp_theme_title_text_color)
        val natTextIconResId = R.drawable.xp_ic_nav_setting
        val navTextColor: Int
        val navPlaybackLabelVisibility: Int
        val navLeftEnable: Boolean
        val navLeftIcon: Int
        val navTextVisibility: Int
        val navRightVisibility: Int
        val navRightEnable: Boolean
        // Landscape hides the back icon, the right button and the playback label, and hides the
        // title while recording. Portrait shows back and right; when both SD and cloud are enabled
        // it hides the title and shows the playback label in its place.
        if (landSpace) {
            navLeftIcon = 0
            navTextColor = CompatUtil.getColor(applicationContext, R.color.white)
            navTextVisibility = if (isRecording()) View.GONE else View.VISIBLE
            navRightVisibility = View.INVISIBLE
            navLeftEnable = false
            navRightEnable = false
            navPlaybackLabelVisibility = View.GONE
        } else {
            navLeftIcon = R.drawable.xp_ic_nav_return
            navTextColor = CompatUtil.getColor(applicationContext, R.color.xp_theme_title_text_color)
            navTextVisibility = if (checkSDCardEnable() && checkCloudEnable()) View.GONE else View.VISIBLE
            navRightVisibility = View.VISIBLE
            navLeftEnable = true
            navRightEnable = true
            navPlaybackLabelVisibility = if (checkSDCardEnable() && checkCloudEnable()) View.VISIBLE else View.GONE
        }
        XLogHelper.e(TAG, "-->> refreshNavigationBar landSpace $landSpace natTextIconResId 0  navPlaybackLabelVisibility $navPlaybackLabelVisibility")
        binding.xpPlaybackPlayerNavigationBar.setNavLeftEnable(navLeftEnable)
        binding.xpPlaybackPlayerNavigationBar.setNavLeftIcon(navLeftIcon)
        binding.xpPlaybackPlayerNavigationBar.setNavTextColor(navTextColor)
        binding.xpPlaybackPlayerNavigationBar.setNavTextIcon(0)
        binding.xpPlaybackPlayerNavigationBar.setNavTextVisibility(navTextVisibility)
        binding.xpPlaybackPlayerNavigationBar.setNavTextEnable(true)
        binding.xpPlaybackPlayerNavigationBar.setNavRightVisibility(navRightVisibility)
        binding.xpPlaybackPlayerNavigationBar.setNavRightEnable(navRightEnable)
        binding.xpPlaybackPlayerNavigationBar.setNavRightIcon(natTextIconResId)
        binding.xpPlaybackPlayerNavigationBar.setNavPlaybackLabelVisibility(navPlaybackLabelVisibility)
        // The label follows the current mode in both orientations.
        binding.xpPlaybackPlayerNavigationBar.switchNavPlaybackLabel(PlayerHelper.isModeTwo(currentPlaybackMode))
        onUiRefreshed()
    }

    fun refreshDatePanel() {
        binding.xpPlaybackPlayerDatePanelDateBar.updateDateList(getDateList(currentPlaybackMode))
        // The date range comes from getDateList, so it changes with the mode and with cloud
        // dayNum. The selected date is the UTC day of currentTimestamp, and the event search entry
        // is always hidden here.
        binding.xpPlaybackPlayerDatePanelDateBar.updateSelectDate(DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000))
        binding.yrXplayerPlaybackPlayerDatePanelEventSearch.visibility = View.GONE
    }

    fun refreshPlaybackModeUI(mode: Int) {
        refreshNavigationBar(checkIsLandSpace())
        if (mode == currentPlaybackMode) {
            refreshDatePanel()
        }
    }

    fun applyPlaybackModeUI(mode: Int) {
        // Mode two shows the talk item, which setupControlPanel uses as the speed button, and
        // other modes hide it. The stream tag and the date range follow the mode, and the day-play
        // button stays hidden until a list arrives.
        val isCloud = PlayerHelper.isModeTwo(mode)
        binding.xpPlaybackPlayerNavigationBar.switchNavPlaybackLabel(isCloud)
        binding.xpPlaybackPlayerControlPanel.setItemsVisible(mapOf("talk" to isCloud))
        binding.xpPlaybackPlayerControlPanelLandSpace.setItemsVisible(mapOf("talk" to isCloud))
        if (isCloud) {
            binding.xpPlaybackPlayerStreamTag.setBackgroundResource(R.drawable.xp_ic_cloud_on)
        } else {
            binding.xpPlaybackPlayerStreamTag.setBackgroundResource(R.drawable.xp_ic_sd_on)
        }
        refreshDatePanel()
        updateDayPlayButton(false)
    }

    fun updatePlaybackViewMode(mode: Int) {
        // View mode 1 shows the list and hides the timeline; any other value does the reverse. The
        // toggle icon is swapped to match.
        if (mode == 1) {
            binding.xpPlaybackPlayerPlaybackPanelEventBar.visibility = View.GONE
            binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.visibility = View.VISIBLE
            binding.yrXplayerPlayerDatePanelPlaybackViewModeIcon.setImageResource(R.drawable.yr_xplayer_playback_view_mode_event)
        } else {
            binding.xpPlaybackPlayerPlaybackPanelEventBar.visibility = View.VISIBLE
            binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.visibility = View.GONE
            binding.yrXplayerPlayerDatePanelPlaybackViewModeIcon.setImageResource(R.drawable.yr_xplayer_playback_view_mode_time_line)
        }
    }

    fun updateRecordingTime(time: Int) {
        // The dot shows on even values and hides on odd ones, so it blinks as the time advances: 4
        // shows and 5 hides.
        binding.xpPlaybackPlayerRecodingTimeDot.visibility = if (time % 2 == 0) View.VISIBLE else View.INVISIBLE
        binding.xpPlaybackPlayerRecodingTimeDot.setColorFilter(CompatUtil.getColor(applicationContext, R.color.theme_warning_color))
        binding.xpPlaybackPlayerRecodingTime.text = PlayerHelper.formatDuration(time)
    }

    override fun onDestroySafe() {
        // Releases dialogs, the calendar, both players and the timeline data, then removes the
        // repository listener so the repository stops calling into this destroyed activity.
        super.onDestroySafe()
        hidePermissionDialog()
        hidePermissionDesDialog()
        releaseCalendarView()
        releaseBasePlayer()
        destroyP2pPlayer()
        binding.xpPlaybackPlayerPlaybackPanelEventBar.clearData()
        eventBarViewRepositoryListener?.let { YREventBarViewRepository.removeListener(it) }
    }

    override fun onPause() {
        super.onPause()
        // 权限弹窗弹出时不执行释放播放器操作。
        XLogHelper.e(TAG, "-->> permission pause")
        // While a permission dialog is open, both pause and resume return early, so the player is
        // not released and reloaded around the dialog.
        if (permissionRequesting) return
        // 选择权限时，会调用 onPause(离开) 和 onResume(回来)
        // 页面离开不必再触发回调，释放播放器状态和相关资源。
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setVerticalScrollListener(null)
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.setListener(null)
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(mutableListOf(), 0L, false, false, 0)
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), 0L)
        // The release also stops recording first, and the buttons are disabled once the player is
        // stopped.
        releasePlayer(currentPlaybackMode, "pause") {
            enableControlPanelBtn(false, "pause release player")
        }
        hideCalendarView()
    }

    override fun onResume() {
        super.onResume()
        XLogHelper.e(TAG, "-->> permission resume devicePlaybackIsSwitching $devicePlaybackIsSwitching permissionRequesting $permissionRequesting")
        // Mirrors onPause. The listeners are attached before resumeData, so the reloaded timeline
        // and list reach this screen's callbacks.
        if (permissionRequesting) return
        enableControlPanelBtn(false, "resume")
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setVerticalScrollListener(eventBarScrollListener)
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.setListener(eventVideoListListener)
        resumeData(currentPlaybackMode)
    }

    fun applyCurrentTimestamp(timestamp: Long) {
        updateCurrentTimestamp(timestamp)
    }

    fun isRecording(): Boolean {
        // Recording state is read from the portrait panel's item, which every update here sets
        // together with the landscape panel's item.
        return binding.xpPlaybackPlayerControlPanel.checkItemIsOn("recording")
    }

    fun getIntentTimestamp(): Long {
        // A missing intent or extra yields 0, which callers treat as "start from today".
        return intent?.getLongExtra("timestamp", 0L) ?: 0L
    }

    fun setBitRateText(bitRate: String?) {
        // A null or empty rate shows 0.0Kb/s.
        binding.bitRateText.text = if (bitRate.isNullOrEmpty()) "0.0Kb/s" else "${bitRate}Kb/s"
    }

    fun onRecordingTimeChanged(recordingTime: Int?) {
        recordingTime?.let { updateRecordingTime(it) }
    }

    fun screenShot(deviceId: String, callback: (Boolean, String?) -> Unit) {
        startScreenShotP2P(deviceId) { path, ok -> callback(ok, path) }
    }

    fun updatePlaySpeed(deviceId: String, speed: Float, callback: (Boolean) -> Unit) {
        updatePlaySpeedP2P(deviceId, speed, callback)
    }

    override fun onUpdateIntent() {
        super.onUpdateIntent()
        // Uses the same timestamp rule as initView, then switches to the intent's mode. If the
        // mode is unchanged, playbackSwitch returns at once and nothing is reloaded here.
        updateCurrentTimestamp(if (getIntentTimestamp() > 0L) getIntentTimestamp() else DateTimeUtil.getUtcTodayStartTimeStamp() / 1000)
        playbackSwitch(currentPlaybackMode, obtainPlayMode())
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // initData runs first, so the device setup, TAG and alert flag are in place before views
        // and observers are built.
        initData()
        initView()
    }

    fun refreshTimeBar(videoEventList: List<RecFragment>, baseTime: Long, isCloud: Boolean, seekTime: Long, isSyncSeekTime: Boolean = false) {
        val maxTitleWidthInPx = PlayerHelper.maxTitleLength(videoEventList)
        // Title width comes from PlayerHelper.maxTitleLength. Day markers are enabled only when
        // both day-support checks pass, and the video type depends on the source and on
        // checkCloudRecordTypeIsEvent.
        binding.xpPlaybackPlayerPlaybackPanelEventBar.setEventList(videoEventList.toMutableList(), baseTime, isCloud, false, maxTitleWidthInPx, null, checkIsSupportDayPlayback() && checkIsSupportDorbevoDay(), PlayerHelper.getVideoType(isCloud, checkCloudRecordTypeIsEvent()))
        p2pPlayerComponent.playerVM.refreshTimeSelectEnable(videoEventList)
        refreshTimeSelectingBarPosition("refreshTimeBar")
        // After 250 ms, the timeline moves to seekTime minus the day base in seconds. A base of
        // 1,700,006,400,000 ms with seekTime 1,700,010,000 gives 3600.
        if (isSyncSeekTime) mainThread(250L) { binding.xpPlaybackPlayerPlaybackPanelEventBar.setValue((seekTime - baseTime / 1000).toInt()) }
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(videoEventList, currentTimestamp, checkIsSupportDayPlayback() && checkIsSupportDorbevoDay())
    }

    fun refreshAllEventMsg(eventAllMsgList: List<EventAllMsgModel>) {
        binding.xpPlaybackPlayerPlaybackPanelEventBar.updateAllEventMsg(eventAllMsgList.toMutableList(), PlayerHelper.isModeTwo(currentPlaybackMode))
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateAllEventMsg(eventAllMsgList, PlayerHelper.isModeTwo(currentPlaybackMode))
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateVideoList(emptyList(), currentTimestamp, checkIsSupportDayPlayback() && checkIsSupportDorbevoDay())
    }

    fun refreshThumbnails(eventMsgList: List<EventMsgModel>) {
        // 添加缩略图
        binding.xpPlaybackPlayerPlaybackPanelEventBar.updateThumbnails(eventMsgList.toMutableList(), PlayerHelper.isModeTwo(currentPlaybackMode))
        binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateThumbnails(eventMsgList, PlayerHelper.isModeTwo(currentPlaybackMode))
    }

    fun refreshTimeSelectingBarPosition(scene: String = "") {
        XLogHelper.e(TAG, "-->> refreshTimeSelectingBarPosition scene $scene")
        // Gives the hour of currentTimestamp within its UTC day: 09:30 is 34,200 seconds past
        // midnight, and 34,200 / 3600 = 9.
        val selectedTime = (currentTimestamp - DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000) / 1000) / 3600
        binding.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar.updateSelectTime(selectedTime, YRTimeSelectingBarView.YR_TIME_SELECTING_BAR_SCROLL_TYPE_START)
    }

    fun onUiRefreshed() {
    }

    fun refreshUI(landSpace: Boolean, force: Boolean = false) {
        YRLog.info(TAG, "-->> refreshUI landSpace $landSpace lastLandSpace $lastLandSpace requestedOrientation $requestedOrientation orientation ${basePlayerVM.orientation.value}")
        // lastLandSpace starts as null, so the first call always runs. Later calls with an
        // unchanged orientation return unless force is true.
        if (!force && lastLandSpace == landSpace) {
            return
        }
        changePlayerContainerMiniHeight(landSpace)
        lastLandSpace = landSpace
        binding.xpPlaybackPlayerTopView.visibility = if (!landSpace) View.VISIBLE else View.GONE
        binding.xpPlaybackPlayerDatePanel.visibility = if (!landSpace) View.VISIBLE else View.GONE
        binding.xpPlaybackPlayerPlaybackPanel.visibility = if (!landSpace) View.VISIBLE else View.GONE
        // The bitrate text is hidden in both orientations.
        binding.bitRateText.visibility = View.GONE
        displayControlPanel(landSpace)
        // Panels are shown for the new orientation and are hidden again later by
        // hideLandSpaceUITask.
        runUiTask(hideLandSpaceUITask, 5)
        refreshNavigationBar(landSpace)
        // The speed dialog is sized for one orientation, so any open one is dismissed on every
        // change.
        dismissPlaySpeedDialog()
        updatePetFeedTabBar(!landSpace)
    }

    fun releasePlayer(mode: Int, scene: String = "", callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> releasePlayer $scene")
        // Same order as pausePlayer: recording off first, then the player stopped, with the
        // callback given stopP2pPlayer's result.
        recordingSwitch(false, true) { }
        stopP2pPlayer(scene) { callback(it) }
    }

    fun resumeData(mode: Int) {
        // A stored repository selection is applied before resumePlayer, so the list is requested
        // for that selection's day.
        applyRepositorySelectedEvent()
        // 重新加载
        resumePlayer(mode, "resume data") { }
        refreshDeviceState()
    }

    fun resumePlayer(mode: Int, scene: String = "", callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> resumePlayer $scene isDestroyed $isDestroyed")
        // After destroy nothing is requested and callback is not called.
        if (isDestroyed) return
        p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
        // Only the resume data scene keeps the no-video alert armed; a date switch, a mode switch
        // or any other scene disarms it.
        if (!scene.equals("resume data", true)) warningOfVideoIsFoundEnable = false
        requestPlaybackData(mode)
        // callback(true) is reported as soon as the request is sent, not when the list arrives.
        callback(true)
    }

    fun setPetFeedPanel() {
        updatePetFeedTabBar(true)
        binding.xpPlaybackPlayerPetFeedTabBar.switchTabBarLabel(false)
        // The tab bar's left tab closes the screen.
        binding.xpPlaybackPlayerPetFeedTabBar.listener = {
            if ("tab_bar_left" == it) finish()
        }
    }

    fun setupControlPanel() {
        // 对讲按钮改成倍速按钮。
        binding.xpPlaybackPlayerControlPanel.updateItemModel("talk") { }
        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemModel("talk") { }

        // 初始禁用控制面板按钮。
        enableControlPanelBtn(false, "set up")
        // The orientation item starts at 2 in the portrait panel and at 1 in the landscape panel.
        // Talk starts hidden in both until applyPlaybackModeUI shows it for mode two.
        binding.xpPlaybackPlayerControlPanel.updateItemState("orientation", 2, true)
        binding.xpPlaybackPlayerControlPanel.setItemsVisible(mapOf("talk" to false))
        binding.xpPlaybackPlayerControlPanelLandSpace.updateItemState("orientation", 1, true)
        binding.xpPlaybackPlayerControlPanelLandSpace.setItemsVisible(mapOf("talk" to false))
        binding.xpPlaybackPlayerControlPanelLandSpace.setPanelOrientation(false)
        val itemClickListener: (String) -> Unit = { name ->
            when (name) {
                "orientation" -> {
                    if (!checkIsLandSpace()) {
                        setLandscapeOrientation(true)
                    } else {
                        setPortraitOrientation(true)
                    }
                }
                "talk" -> {
                    // If no positive speed is known yet, ensureMinimumSpeed supplies one before
                    // the dialog opens.
                    val playbackSpeed = p2pPlayerComponent.playerVM.speedLiveData.value ?: 0f
                    if (playbackSpeed > 0f) {
                        showPlaySpeedDialog(playbackSpeed)
                    } else p2pPlayerComponent.ensureMinimumSpeed(deviceUuid) { showPlaySpeedDialog(it) }
                }
                "alarm" -> {

                }
                "screen_shot" -> {
                    // Screenshot and recording both pass through checkStoragePermission first, and
                    // the screenshot result is ignored.
                    checkStoragePermission { screenShot(deviceUuid) { _, _ -> } }
                }
                "recording" -> {
                    checkStoragePermission { recordingSwitch(!isRecording()) { } }
                }
                "waveout" -> {
                    // In mode two the waveout toggle does nothing while the speed counts as
                    // changed. The toggle reads the portrait panel's state, stores the choice as
                    // the favourite flag and shows a loading indicator.
                    if (PlayerHelper.isModeTwo(currentPlaybackMode)) {
                        if (!checkPlaySpeedChanged()) waveoutSwitch(!binding.xpPlaybackPlayerControlPanel.checkItemIsOn("waveout"), true, true, callback = { })
                    } else {
                        waveoutSwitch(!binding.xpPlaybackPlayerControlPanel.checkItemIsOn("waveout"), true, true, callback = { })
                    }
                }
                else -> {}
            }
        }
        binding.xpPlaybackPlayerControlPanel.setListener(itemClickListener)
        binding.xpPlaybackPlayerControlPanelLandSpace.setListener(itemClickListener)
        // Tapping the recording time bar stops recording.
        binding.xpPlaybackPlayerRecodingTimeBar.setOnClickListener {
            recordingSwitch(false, true) { }
        }
        binding.yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn.setOnClickListener {
            // The day player opens at the UTC day start of currentTimestamp, always with playMode
            // 2.
            val bundle = bundleOf(
                "modelId" to deviceModel,
                "deviceId" to deviceUuid,
                "timestamp" to DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000) / 1000,
                "playMode" to 2
            )
            startActivity(Intent(this, YRDayPlaybackPlayerActivity::class.java).putExtras(bundle))
        }
    }

    fun setupDatePanel() {
        // Starts with a 7-day list; refreshDatePanel later replaces it with the range from
        // getDateList.
        binding.xpPlaybackPlayerDatePanelDateBar.updateDateList(PlayerHelper.buildDateModels(7))
        binding.xpPlaybackPlayerDatePanelDateBar.updateSelectDate(DateTimeUtil.getUtcDayStartTimeStamp(currentTimestamp * 1000))
        binding.xpPlaybackPlayerDatePanelDateBar.setDateItemListener { dateModel ->
            selectDate(currentPlaybackMode, dateModel)
        }
        binding.yrXplayerPlayerDatePanelPlaybackViewModeIcon.setOnClickListener {
            // The icon toggles the view mode between 0 and 1. Entering mode 1 also moves the list
            // to currentTimestamp.
            if (checkIsPlaybackViewModeEvent())  basePlayerVM.viewMode.value = 0
            else {
                basePlayerVM.viewMode.value = 1
                binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.updateCurrentTimestamp(currentTimestamp, true)
            }
        }
        binding.yrXplayerPlayerDatePanelCalendarIcon.setOnClickListener {
            val currentDate = DateTimeUtil.getUtcTimeString(currentTimestamp * 1000, "yyyy-MM-dd")
            // The calendar receives the date bar's day count and the current UTC date as
            // yyyy-MM-dd.
            val dayCount = binding.xpPlaybackPlayerDatePanelDateBar.dayCount
            showCalendarView(dayCount, currentDate) { }
        }
        binding.yrXplayerPlaybackPlayerDatePanelEventSearch.setOnClickListener {
            val bundle = bundleOf(
                "deviceId" to obtainDeviceId(),
                "isOwner" to checkIsOwner()
            )
            startActivity(Intent(this, YRCloudAISearchActivity::class.java).putExtras(bundle))
        }
        binding.yrXplayerPlaybackPlayerDatePanelEventTypeBar.setListener { type, data ->
            if (type == 1) {
                // Type 1 carries the selected event types as a Set<Int> and filters both the
                // timeline and the list. Any other type, or a payload that is not a set, is
                // ignored.
                @Suppress("UNCHECKED_CAST")
                val selectedTypes = data as? Set<Int> ?: return@setListener
                binding.xpPlaybackPlayerPlaybackPanelEventBar.refreshUIOnFilterEventChanged(selectedTypes)
                binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList.refreshUIOnFilterEventChanged(selectedTypes)
            }
        }
    }

    open fun checkIsSupportDorbevoDay(): Boolean {
        return true
    }

    /**
     * Defaults to 1 while playMode has no value, matching the default in obtainPlayMode.
     */
    override val currentPlaybackMode: Int
        get() = basePlayerVM.playMode.value ?: 1

    /**
     * Gives the base class the player view inside the P2P container; the two getters below give
     * the container itself and the outer player container.
     */
    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.xpPlaybackPlayerP2p.playerView

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.xpPlaybackPlayerP2p

    override val playerContainer: ViewGroup get() = binding.xpPlaybackPlayerViewContainers

    override fun obtainPlayMode(): Int {
        return intent?.getIntExtra("playMode", 1) ?: 1
    }
}
