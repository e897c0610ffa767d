/*
 * Base class for player activities that stream from a P2P device. It connects the activity
 * lifecycle, two view models and a YRXP2PPlayerComponent, and forwards playback, seek, talk, alarm
 * and light commands to that component. initBasePlayer must run before any method that touches
 * p2pPlayerComponent, because that property is lateinit and reading it earlier throws. onPause and
 * onResume toggle isPause, and while it is set seekSDVideo and startPlayerSDVideo report success
 * without doing anything. The storage checks read the component's view-model data and fall back to
 * false or null when that data is absent.
 */
package com.braderix.xplayer.ui.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.utils.ScreenUtil
import com.braderix.xplayer.R
import com.braderix.xplayer.extension.setStatusBarColor
import com.braderix.xplayer.p2p.YRP2PDeviceCmdApi
import com.braderix.xplayer.ui.viewmodel.YRBaseP2PPlayerViewModel
import com.braderix.xplayer.ui.viewmodel.YRBasePlayerViewModel
import com.braderix.xplayer.ui.viewmodel.YRP2PPlayerComponentViewModel

abstract class YRBaseP2PPlayerActivity<VB: ViewBinding> : YRBaseXPlayerActivity<VB>() {


    /**
     * Assigned in initBasePlayer; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var p2pPlayerComponent: YRXP2PPlayerComponent

    private val p2pPlayerVM by viewModels<YRP2PPlayerComponentViewModel>()

    val basePlayerVM by viewModels<YRBaseP2PPlayerViewModel>()

    var playerView: View? = null

    /**
     * start play time
     */
    var startPlayTime: Long = 0

    override val basePlayerViewModel: YRBasePlayerViewModel get() = basePlayerVM

    /**
     * Reads the lateinit component, so the base class must not query it before initBasePlayer has
     * run.
     */
    override val baseP2PPlayerComponent: YRP2PPlayerComponent get() = p2pPlayerComponent

    private var recordingPath = ""

    fun prepare() {
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        clearKeepScreenLongLight()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        keepScreenLongLight()
        checkNetwork()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setStatusBarColor(color = R.color.xp_theme_background_color)
        p2pPlayerVM.initDevice(obtainDeviceId())
    }

    override fun updatePlayerViewSize(deviceId: String, landSpace: Boolean): Boolean {
        // The deviceId argument is not used here; the size depends only on orientation and
        // playerAspectRatio.
        return p2pPlayerComponent.resizePlayerView(landSpace, playerAspectRatio)
    }

    fun updateCurrentTimestamp(timeStamp: Long) {
        p2pPlayerComponent.updateCurrentTimestamp(timeStamp)
    }

    val currentTimestamp: Long
        get() = p2pPlayerComponent.currentTimestamp

    fun seekSDVideo(deviceId: String, timestamp: Long, callback: (isSuccess: Boolean) -> Unit) {
        YRLog.e(TAG, "-->> seekSDVideo isPause ${isPause} isDestroyed ${isDestroyed()}")
        // While the activity is paused the seek is not sent, but the callback still receives true,
        // so callers continue as if the seek worked.
        if (isPause) {
            callback(true)
            return
        }
        p2pPlayerComponent.seekPlayer(deviceId, timestamp, callback)
    }

    fun startPlayerSDVideo(
        deviceId: String,
        timeStamp: Long,
        scene: String = "",
        callback: (Boolean) -> Unit
    ) {
        YRLog.e(TAG, "-->> startPlayerSDVideo scene $scene isPlaying ${isPlaying} isPause ${isPause} isDestroyed ${isDestroyed()}")
        // A paused activity or a playback that is already running returns success at once, without
        // starting another stream.
        if (isPause || isPlaying) {
            callback(true)
            return
        }
        // Marked before the asynchronous start, so a repeated call returns early rather than
        // starting twice; a failed start clears it again.
        isPlaying = true
        p2pPlayerComponent.startPlayback(deviceId, timeStamp, playerModelType, deviceProductType) { success ->
            if (!success) isPlaying = false
            callback(success)
        }
    }

    fun sendAlarm(deviceId: String, on: Boolean, callback: (Boolean, Boolean) -> Unit) {
        p2pPlayerComponent.sendAlarm(deviceId, on, callback)
    }

    fun sendWhiteLightSwitch(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        p2pPlayerComponent.sendWhiteLightSwitch(deviceId, on, callback)
    }

    fun sendWhiteLightSettingLevel(deviceId: String, level: Int, callback: (Boolean) -> Unit) {
        p2pPlayerComponent.sendWhiteLightSettingLevel(deviceId, level, callback)
    }

    fun startPlayer(deviceId: String, scene: String = "", callback: (Boolean) -> Unit) {
        YRLog.e(TAG, "-->> startPlayer scene $scene modelType ${playerModelType} productType${deviceProductType}")
        startPlayTime = System.currentTimeMillis()
        // Set before the live start, and this method does not clear it again; the callback goes
        // straight to the component.
        isPlaying = true
        p2pPlayerComponent.startLive(deviceId, playerModelType, getPlayerQuality(), deviceProductType, callback)
    }

    fun talkAndWaveOut(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit) {
        // 需要设置器是否支持设备端报警
        if (checkIsSupportAlarm()) {
            // On a device that supports alarms, turning the speaker or mic on first disables the
            // device alarm. The talk switch runs only when that command returns a success code;
            // otherwise the callback receives false. Turning both off, or using a device without
            // alarm support, switches directly.
            if (enableSpeaker || enableMic) {
                YRP2PDeviceCmdApi.setAlarmEnabled(deviceId, false) { result ->
                    val isSuccess = YRP2PDeviceCmdApi.isSuccessCode(result)
                    if (isSuccess) {
                        p2pPlayerComponent.switchTalkAndWaveOut(deviceId, enableSpeaker, enableMic, callback)
                    } else {
                        callback(false)
                    }
                }
            } else {
                p2pPlayerComponent.switchTalkAndWaveOut(deviceId, enableSpeaker, enableMic, callback)
            }
        } else {
            p2pPlayerComponent.switchTalkAndWaveOut(deviceId, enableSpeaker, enableMic, callback)
        }
    }

    fun getPlayerQuality(): Int {
        // Falls back to 0 while the quality LiveData has no value yet.
        return p2pPlayerVM.getQualityLiveData().value ?: 0
    }

    fun checkSDCardEnable(storageOnly: Boolean = false): Boolean {
        // True only when the SD card info is true and, unless storageOnly is set, checkIsEnable
        // also passes; a null info value counts as false.
        return (p2pPlayerComponent.playerVM.cameraSdcardInfo.value
            ?: false) && (storageOnly || checkIsEnable())
    }

    fun checkCloudEnable(): Boolean {
        return DataFormatUtil.parseParamAsBoolean(p2pPlayerComponent.playerVM.cloudStorageInfo.value, "enable")
    }

    /**
     * 真实云存储的录像类型，是定时录像还是事件录像
     */
    fun checkCloudRecordTypeIsEvent(): Boolean {
        // The eventType from the cloud info takes priority, and obtainStorageRecordType decides
        // only when that is null; the result is true only for the value 1.
        return (getStorageEventType() ?: obtainStorageRecordType()) == 1
    }

    fun getStorageEventType(): Int? {
        val storageData = p2pPlayerComponent.playerVM.cloudStorageInfo.value
        val record = storageData?.get("eventType")
        // Null when the cloud info or its eventType entry is missing.
        return record?.let { DataFormatUtil.parseInt(it) }
    }

    /**
     * 云存等级
     */
    fun getCloudLevel(): Int? {
        val storageData = p2pPlayerComponent.playerVM.cloudStorageInfo.value
        val record = storageData?.get("level")
        return record?.let { DataFormatUtil.parseInt(it) }
    }

    override fun checkOrientationShouldChange(): Boolean {
        // Requests a change when the sensor flag differs from its last value, or whenever
        // orientationChangeState is 3, whatever the flags are.
        return lastSensorFlag != sensorFlag || orientationChangeState == 3
    }

    fun changePlayerContainerMiniHeight(landSpace: Boolean) {
        YRLog.e(TAG, "-->> changePlayerContainerMiniHeight landSpace $landSpace wh ${ScreenUtil.getScreenWHByOrientation(applicationContext, landSpace)}")
        // Landscape uses the second value of the landscape screen size. Portrait uses the first
        // value of the portrait size times 0.5625 (9/16), so 1080 gives 607.5, which truncates to
        // 607.
        playerContainer.minimumHeight = if (landSpace) {
            ScreenUtil.getScreenWHByOrientation(applicationContext, true).second.toInt()
        } else {
            (ScreenUtil.getScreenWHByOrientation(applicationContext, false).first * 0.5625f).toInt()
        }
    }

    /**
     * 初始化p2p的base player
     */
    fun initBasePlayer(deviceId: String, rotationEnable: Boolean = true) {
        // Appends the device id so later log lines name the device; calling this again appends the
        // id a second time.
        TAG = "${TAG}-${deviceId}"
        registerRotationListener(this, rotationEnable)
        // Every forwarding method dereferences this component, so it must exist before any
        // playback or command call.
        p2pPlayerComponent = YRXP2PPlayerComponent(
            obtainModelId(),
            deviceId,
            obtainVerControl(),
            p2pPlayerVM,
            p2PPlayer,
            p2PPlayerContainer
        )
    }

    /**
     *  释放p2p的base player
     */
    fun releaseBasePlayer() {
        // Reverses the rotation registration made in initBasePlayer, then releases the base player
        // view model.
        unregisterRotationListener()
        basePlayerVM.release()
    }
}
