/*
 * Runs a device's live view on the P2P player. onViewCreated passes the device and model ids to
 * basePlayerVM, sets up the navigation bar and control panel, starts watching the camera player
 * state, and then calls clickPlayButton to start live. The control panel starts disabled and is
 * enabled when the P2P player reports "start_video". The portrait and landscape panels share one
 * click listener and are kept in step by updateItemState and setControlPanelEnabled, while talk,
 * sound and recording state is read back from the portrait panel. The favorite-device set in
 * XpConfigureManager carries the sound choice from one opening of the screen to the next.
 */
package com.braderix.xplayer.ui.activity

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addFavoriteDevice
import com.braderix.xplayer.base.isFavoriteDevice
import com.braderix.xplayer.base.removeFavoriteDevice
import com.braderix.xplayer.databinding.ActivityYrXplayerP2pLivePlayerBinding
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceConfigureCacheManager
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.dialog.PlayerQualityDialogFragment

/**
 * P2P live screen (the P2P SDK player): builds the player for the device and starts live on
 * open; the play button stops or restarts it, the control panel talks, listens and records
 * through the P2P player, and the quality button restarts live at the chosen quality.
 */
open class YRP2PLivePlayerActivity : YRBaseP2PPlayerActivity<ActivityYrXplayerP2pLivePlayerBinding>() {

    override val playerContainer: ViewGroup get() = binding.xpLivePlayerViewContainers

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.xpLivePlayerP2p

    /**
     * This is read again on every access, so the alarm callback sees the talk and sound flags of
     * the player view that is current at that moment.
     */
    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.xpLivePlayerP2p.playerView

    /**
     * Kept so that opening the selector again first dismisses the dialog already shown; each
     * opening replaces it with a new fragment.
     */
    private var qualityDialog: PlayerQualityDialogFragment? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // The ids go to the view model before initBasePlayer and every later step that uses
        // deviceUuid.
        basePlayerVM.initDevice(obtainDeviceId(), obtainModelId())
        initBasePlayer(deviceUuid)
        setupNavigationBar()
        setupControlPanel()
        // Only the "start_video" value is acted on. Every such report enables both panels again
        // and, when checkIsEnable allows, saves a preview picture.
        p2pPlayerComponent.playerVM.cameraPlayerState.observe(this) {
            if (it == "start_video") {
                setControlPanelEnabled(true, "first frame")
                // For a favorite device, sound turns on 500 ms after the first frame.
                if (XpConfigureManager.isFavoriteDevice(deviceUuid)) mainThread(500L, FirstFrameWaveoutAction(this))
                // The first frame leaves the preview picture that get_preview_picture gives.
                if (checkIsEnable()) p2pPlayerComponent.startScreenShot(deviceUuid, true, SavePreviewPictureCallback {})
            }
        }
        // clickPlayButton toggles, so on open it takes its start branch whenever isPlaying is
        // false.
        clickPlayButton()
    }

    fun setupNavigationBar() {
        binding.xpLivePlayerNavigationBar.setNavText(deviceName)
        // "nav_text" shows the device list when the bar marks its text as clicked and hides it
        // otherwise; "nav_left" closes the screen.
        binding.xpLivePlayerNavigationBar.listener = {
            when (it) {
                "nav_text" -> binding.xpLivePlayerDeviceListPanel.visibility =
                    if (binding.xpLivePlayerNavigationBar.textClicked) View.VISIBLE else View.GONE
                "nav_left" -> finish()
            }
        }
        binding.xpLivePlayerDeviceListClose.setOnClickListener(DeviceListCloseClickListener(true, 500L, this))
        binding.xpLivePlayerDeviceListPanel.setOnClickListener(DeviceListPanelClickListener(true, 500L, this))
        // Starts with the list hidden and the text unclicked, so the first "nav_text" click opens
        // the list.
        collapseNavText()
    }

    /**
     * 收起设备列表
     */
    fun collapseNavText() {
        // The listener reads textClicked to choose visibility, so it is reset along with the panel
        // to keep the two in step.
        binding.xpLivePlayerNavigationBar.textClicked = false
        binding.xpLivePlayerDeviceListPanel.visibility = View.GONE
    }

    fun setupControlPanel() {
        // Items stay disabled until the first frame enables them.
        setControlPanelEnabled(false, "set up")
        val supported = mapOf("alarm" to checkIsSupportAlarm(), "white_light_switch" to checkIsSupportWhiteLightSw())
        // The portrait panel gets an extra orientation=false entry, so that item is hidden there.
        // For example {alarm=true, white_light_switch=false} becomes {alarm=true,
        // white_light_switch=false, orientation=false}. The landscape map does not name
        // orientation, so this call leaves that item's visibility unchanged.
        binding.xpLivePlayerControlPanel.setItemsVisible(supported + ("orientation" to false))
        binding.xpLivePlayerControlPanelLandSpace.setItemsVisible(supported)
        // One listener serves both panels. Each branch reads state from the portrait panel and
        // writes the result to both through updateItemState.
        val itemClickListener: (String) -> Unit = { name ->
            when (name) {
                "orientation" -> if (!checkIsLandSpace()) setLandscapeOrientation(true) else setPortraitOrientation(true)
                "screen_shot" -> checkStoragePermission { startScreenShotP2P(deviceUuid) { _, _ -> } }
                "talk" -> checkAudioPermission(TalkWaveoutAction(this))
                "recording" -> checkStoragePermission(RecordingToggleAction(this))
                "waveout" -> onTalkWaveoutClick(0)
                "alarm" -> {
                    // The requested state is the opposite of what the portrait panel shows, and it
                    // is drawn only when the device reports success.
                    val on = !binding.xpLivePlayerControlPanel.checkItemIsOn("alarm")
                    sendAlarm(deviceUuid, on) { success, talkChanged ->
                        if (success) updateItemState("alarm", on)
                        // Switching the alarm on closes talk and sound on the player first.
                        if (talkChanged) {
                            updateItemState("talk", p2PPlayer?.isTalking == true)
                            updateItemState("waveout", p2PPlayer?.isWaveout == true)
                        }
                    }
                }
                "white_light_switch" -> {
                    // Same toggle as the alarm: the opposite of the shown state is sent and drawn
                    // only on success.
                    val on = !binding.xpLivePlayerControlPanel.checkItemIsOn("white_light_switch")
                    sendWhiteLightSwitch(deviceUuid, on) { if (it) updateItemState("white_light_switch", on) }
                }
            }
        }
        binding.xpLivePlayerControlPanel.setListener(itemClickListener)
        binding.xpLivePlayerControlPanelLandSpace.setListener(itemClickListener)
        binding.xpLivePlayerRecodingTimeBar.setOnClickListener(ControlPanelClickListener(true, 500L, this))
        binding.xpLivePlayerOpenPlayback.setOnClickListener(OpenPlaybackClickListener(true, 500L, this))
        binding.yrXplayerP2pLivePlayerPlayBtn.setOnClickListener(ClickPlayButtonListener(true, 500L, this))
        binding.yrXplayerP2pLivePlayerSwitchQualityBtn.setOnClickListener(ShowQualitySelectorListener(true, 500L, this))
        // The button shows the quality name as of setup; the quality selector rewrites it after
        // each change.
        binding.yrXplayerP2pLivePlayerSwitchQualityBtn.text = PlayerHelper.getQualityName(getPlayerQuality())
        p2pPlayerComponent.playerVM.cameraRecordingTime.observe(this) {
            // A null recording time is shown as 0.
            binding.xpLivePlayerRecodingTime.text = PlayerHelper.formatDuration(it ?: 0)
        }
    }

    fun clickPlayButton() {
        if (isPlaying) {
            // Stopping goes through stopP2pPlayer with a callback bound to this activity.
            stopP2pPlayer("player click stop", PlayButtonClickCallback(this))
        } else {
            // stopPlayer drops the player listener, so each start adds it again.
            p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
            // The "live" label is passed with an empty result callback; the panel is enabled later
            // by the first frame, not here.
            startPlayer(deviceUuid, "live") {}
        }
    }

    /**
     * 2 shows every item enabled but off, and 0 shows every item disabled, in both panels.
     */
    fun setControlPanelEnabled(enable: Boolean, scene: String = "") {
        XLogHelper.e(TAG, "-->> setControlPanelEnabled scene $scene enable $enable")
        binding.xpLivePlayerControlPanel.updateItemsState(if (enable) 2 else 0)
        binding.xpLivePlayerControlPanelLandSpace.updateItemsState(if (enable) 2 else 0)
    }

    private fun updateItemState(name: String, on: Boolean) {
        binding.xpLivePlayerControlPanel.updateItemState(name, if (on) 1 else 2)
        // On maps to 1 and off to 2 in both panels, so the portrait panel can be read back as the
        // state of either.
        binding.xpLivePlayerControlPanelLandSpace.updateItemState(name, if (on) 1 else 2)
    }

    /**
     * Only the portrait panel is read; updateItemState keeps the landscape one the same.
     */
    fun isRecording(): Boolean = binding.xpLivePlayerControlPanel.checkItemIsOn("recording")

    fun recordingSwitch(on: Boolean, showThumbnail: Boolean = false, callback: (Boolean) -> Unit) {
        // The item and the time bar change before the request returns, whatever its result.
        updateItemState("recording", on)
        if (on) {
            // Success means a non-empty recording path came back.
            startRecordingP2P(deviceUuid) { callback(it.isNotEmpty()) }
        } else {
            // Stopping also counts as success only when a non-empty path is returned.
            stopRecordingP2P(deviceUuid) { path, _ -> callback(path.isNotEmpty()) }
        }
        binding.xpLivePlayerRecodingTimeBar.visibility = if (on) View.VISIBLE else View.GONE
    }

    /**
     * 1 switches talk (turning talk on turns sound on too), anything else switches sound.
     */
    fun onTalkWaveoutClick(talkOrWaveOutType: Int) {
        val talkOn = binding.xpLivePlayerControlPanel.checkItemIsOn("talk")
        val waveoutOn = binding.xpLivePlayerControlPanel.checkItemIsOn("waveout")
        if (talkOrWaveOutType == 1) {
            showLoading()
            // The second argument is talk and the third is sound. With talk off and sound off,
            // both are sent on. With talk on and sound off, both are sent off (false || false).
            // With talk on and sound on, talk goes off and sound stays on.
            talkAndWaveOut(deviceUuid, !talkOn, !talkOn || waveoutOn) { success ->
                if (success) {
                    updateItemState("talk", !talkOn)
                    updateItemState("waveout", !talkOn || waveoutOn)
                }
                // Loading is hidden whether or not the request succeeded; the items change only on
                // success.
                hideLoading()
            }
        } else {
            // Every other type toggles sound and remembers the choice for this device.
            waveoutSwitch(!waveoutOn, rememberState = true, loadingEnable = true) {}
        }
    }

    fun waveoutSwitch(on: Boolean, rememberState: Boolean = false, loadingEnable: Boolean = false, callback: (Boolean) -> Unit) {
        if (loadingEnable) showLoading()
        // Talk keeps the state shown in the portrait panel; only sound takes the new value.
        talkAndWaveOut(deviceUuid, binding.xpLivePlayerControlPanel.checkItemIsOn("talk"), on) { success ->
            if (success) updateItemState("waveout", on)
            hideLoading()
            callback(success)
        }
        // The favorite flag makes the next first frame turn sound on.
        if (rememberState) {
            // The favorite set changes whatever the request's result.
            if (on) XpConfigureManager.addFavoriteDevice(deviceUuid) else XpConfigureManager.removeFavoriteDevice(deviceUuid)
        }
    }

    fun showPlayerQualitySelector(quality: Int) {
        qualityDialog?.safeDismiss()
        // 372 dp is converted to pixels with the system display metrics. In landscape the size
        // goes in the second argument and in portrait in the third, with -1 in the other one.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 372f, Resources.getSystem().displayMetrics).toInt()
        qualityDialog = if (checkIsLandSpace()) {
            PlayerQualityDialogFragment(true, size, -1, quality)
        } else {
            PlayerQualityDialogFragment(false, -1, size, quality)
        }
        qualityDialog?.listener = {
            qualityDialog?.safeDismiss()
            // The device keeps the chosen quality; live restarts with it.
            p2pPlayerComponent.playerVM.getQualityLiveData().value = it.quality
            YRDeviceConfigureCacheManager.updateDeviceConfigureCache(deviceUuid, "quality", it.quality)
            binding.yrXplayerP2pLivePlayerSwitchQualityBtn.text = PlayerHelper.getQualityName(it.quality)
            if (isPlaying) stopP2pPlayer("switch quality") { clickPlayButton() }
        }
        // The fragment tag is the simple class name.
        qualityDialog?.show(supportFragmentManager, this::class.java.simpleName)
    }

    fun openPlayback() {
        // Read once so that the branch test and playMode use the same answer.
        val cloudEnable = checkCloudEnable()
        // SD only gives playMode 1; cloud only, or cloud and SD together, gives 2.
        if (checkSDCardEnable() || cloudEnable) {
            // Cloud (2) wins over the SD card (1); the page opens at today's default time.
            YRMiddleServiceManager.request(
                "yrcx://yrxplayer/open_playback_p2p",
                mapOf(
                    "modelId" to deviceModel,
                    "deviceId" to deviceUuid,
                    "playMode" to if (cloudEnable) 2 else 1,
                    "openSource" to "YRP2PLivePlayerPage",
                    "storageRecordType" to getStorageEventType()
                )
            )
        } else if (checkIsOwner()) {
            // With neither storage, only the owner sees the dialog. Its first action opens the SD
            // help page, and its second opens the subscription page with loading shown until the
            // helper calls back.
            showCloudPackageDialog({ openPlayerSDHelpPage() }, {
                showLoading()
                PlayerHelper.openSubscriberWithName(deviceUuid, deviceModel, deviceName) { hideLoading() }
            }) {}
        }
    }

    /**
     * Empty here; subclasses can override it to open a help page.
     */
    open fun openPlayerSDHelpPage() {}

    override fun onDestroySafe() {
        super.onDestroySafe()
        releaseBasePlayer()
        // The base teardown runs first, then the base player is released, then the P2P player is
        // destroyed.
        destroyP2pPlayer()
    }
}
