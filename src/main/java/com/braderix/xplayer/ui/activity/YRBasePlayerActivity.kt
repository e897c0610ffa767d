/*
 * Abstract activity base that builds and drives two player components for one device.
 * YRPlayerComponent handles starting and stopping playback, SD-card seeking and listing,
 * recording, screenshots, talk and device commands. YRP2PPlayerComponent receives view resizing,
 * timestamps and cloud-storage info. Both components are lateinit, so initBasePlayer must run
 * before any method that uses them, or Kotlin throws UninitializedPropertyAccessException. The
 * lifecycle sets isPause and start calls set isPlaying, and these flags gate seeking and SD
 * playback. Recording and screenshot results are passed through mainThread, where the file is
 * checked and registered before the caller's callback runs.
 */
package com.braderix.xplayer.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.PhoneUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.xlog.XLogHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.braderix.xplayer.R
import com.braderix.xplayer.extension.setStatusBar
import com.braderix.xplayer.ui.viewmodel.YRBasePlayerViewModel
import com.braderix.xplayer.ui.viewmodel.YRBaseWebRtcPlayerViewModel
import com.braderix.xplayer.ui.viewmodel.YRP2PPlayerComponentViewModel
import com.braderix.xplayer.ui.viewmodel.YRPlayerComponentViewModel
import com.braderix.xplayer.util.PermissionHelper
import com.braderix.xplayer.util.PlayerFileUtil

abstract class YRBasePlayerActivity<VB : ViewBinding> : YRBaseXPlayerActivity<VB>() {

    /**
     * Created in initBasePlayer; reading it earlier throws, as for p2pPlayerComponent.
     */
    lateinit var playerComponent: YRPlayerComponent
    lateinit var p2pPlayerComponent: YRP2PPlayerComponent
    /**
     * Activity-scoped view models from viewModels(), created lazily on first access and passed
     * into the components in initBasePlayer.
     */
    val playerVM: YRPlayerComponentViewModel by viewModels()
    val p2pPlayerVM: YRP2PPlayerComponentViewModel by viewModels()

    /**
     * Exposes the WebRTC view model under the base type the superclass declares.
     */
    override val basePlayerViewModel: YRBasePlayerViewModel get() = basePlayerVM
    override val baseP2PPlayerComponent: YRP2PPlayerComponent get() = p2pPlayerComponent

    /**
     * Holds the non-empty path reported by startRecording. stopRecording registers this path in
     * preference to the one it receives, then resets it to empty on the success paths.
     */
    private var recordingPath = ""

    /**
     * Holds the view returned by createPlayerView in initBasePlayer; it stays null until then.
     */
    var playerView: View? = null


    val basePlayerVM: YRBaseWebRtcPlayerViewModel by viewModels()

    /**
     * Appends the device id to TAG, so "X" with "d1" becomes "X-d1", and a second call would
     * append it again. It then registers the rotation listener and builds and initialises the main
     * component. Next it creates that component's view, adds the player listener and finally
     * builds the P2P component.
     */
    fun initBasePlayer(deviceId: String, rotationEnable: Boolean = true) {
        TAG += "-${deviceId}"
        registerRotationListener(this, rotationEnable)
        playerComponent = YRPlayerComponent(
            obtainModelId(),
            deviceId,
            obtainVerControl(),
            playerContainer,
            playerVM
        )
        playerComponent.initPlayer()
        playerView = playerComponent.createPlayerView()
        playerComponent.viewModel.addPlayerListener(deviceId)
        p2pPlayerComponent = YRP2PPlayerComponent(
            obtainModelId(),
            deviceId,
            obtainVerControl(),
            p2pPlayerVM,
            p2PPlayer,
            p2PPlayerContainer
        )
    }

    fun prepare() {
    }

    fun destroyPlayer() {
        playerComponent.destroy()
    }

    /**
     * 检查sd卡是否存在
     */
    fun checkSDCardEnable(storageOnly: Boolean = false): Boolean {
        // Kotlin reads this as (state ?: false) && (storageOnly || checkIsEnable()), since ?:
        // binds tighter than &&. A null or false state gives false, and storageOnly = true skips
        // checkIsEnable.
        val hasSdCard =
            playerComponent.viewModel.sdCardState.value ?: false && (storageOnly || checkIsEnable())
        return hasSdCard
    }

    /**
     * Does nothing in portrait; in landscape it goes full screen and hides the system bars.
     */
    fun hideNavigationBarOnLandSpace() {
        if (checkIsLandSpace()) {
            ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init()
        }
    }

    override fun checkOrientationShouldChange(): Boolean {
        // Returns true when the sensor flag differs from the last one, a forced update is pending,
        // or orientationChangeState equals 3.
        return lastSensorFlag != sensorFlag || forceUpdatePlayerView || orientationChangeState == 3
    }

    override fun updatePlayerViewSize(deviceId: String, landSpace: Boolean): Boolean {
        // Resizes the P2P view first, then returns the main component's result.
        p2pPlayerComponent.resizePlayerView(landSpace)
        return playerComponent.updatePlayerViewSize(deviceId, landSpace)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setStatusBar(R.color.xp_theme_background_color)
        p2pPlayerVM.updateDeviceTag(obtainDeviceId())
    }

    /**
     * The scene only feeds attachScene and the log. After attaching, the view is resized to the
     * current orientation.
     */
    fun attachPlayerView(scene: String = "") {
        XLogHelper.e(TAG, "-->> attachPlayerView ${isDestroyed} is ${isDestroyed}")
        // Once the activity is destroyed, this returns without touching the component or resizing.
        if (isDestroyed) {
            return
        }
        playerComponent.attachScene(scene)
        updatePlayerViewSize(deviceUuid, checkIsLandSpace())
    }

    fun detachPlayerView(scene: String = "") {
        XLogHelper.e(TAG, "-->> detachPlayerView $scene")
        playerComponent.detach()
    }

    override fun onPause() {
        super.onPause()
        // While isPause is true, seekSDVideo and startPlayerSDVideo skip their work.
        isPause = true
        clearKeepScreenLongLight()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        keepScreenLongLight()
        // Resuming also clears isPause, keeps the screen on and runs the network check.
        checkNetwork()
    }

    fun seekSDVideo(deviceId: String, timestamp: Long, callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> seekSDVideo isPause $isPause isDestroyed $isDestroyed")
        // While paused, the seek is skipped and the callback still gets true.
        if (isPause) {
            callback(true)
            return
        }
        playerComponent.seekSdVideo(deviceId, timestamp, callback)
    }

    fun startPlayerSDVideo(
        deviceId: String,
        timeStamp: Long,
        scene: String = "",
        callback: (Boolean) -> Unit
    ) {
        XLogHelper.e(TAG, "-->> startPlayerSDVideo scene $scene isPlaying $isPlaying isPause $isPause isDestroyed $isDestroyed")
        // If the activity is paused or already playing, nothing starts and the callback gets true.
        if (isPause || isPlaying) {
            callback.invoke(true)
            return
        }
        // Set before starting so a repeated call is ignored; stopPlayer or a failed start clears it.
        isPlaying = true
        playerComponent.startPlayerSdVideo(deviceId, timeStamp) { success ->
            if (!success) isPlaying = false
            callback.invoke(success)
        }
    }

    fun startPlayer(
        deviceId: String,
        scene: String = "",
        callback: (Boolean) -> Unit
    ) {
        XLogHelper.e(TAG, "-->> startPlayer scene $scene")
        // Sets isPlaying without the isPause check. A following startPlayerSDVideo is therefore
        // skipped until stopPlayer clears the flag.
        isPlaying = true
        playerComponent.startPlayer(deviceId,  callback)
    }

    fun stopPlayer(deviceId: String, callback: (Boolean) -> Unit) {
        isPlaying = false
        playerComponent.stopPlayer(deviceId, callback)
    }

    fun updateCurrentTimestamp(timeStamp: Long) {
        // Both components get the same timestamp, but getCurrentTimestamp reads only the main one.
        playerComponent.updateTimestamp(timeStamp)
        p2pPlayerComponent.updateCurrentTimestamp(timeStamp)
    }

    fun getCurrentTimestamp() = playerComponent.currentTimestamp()

    fun sendWhiteLightSwitch(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        // Forwards to the main component; the component's result arrives through the callback.
        playerComponent.sendWhiteLightSwitch(deviceId, on, callback)
    }

    fun startForceReconnect(deviceId: String, callback: (Boolean) -> Unit) {
        playerComponent.startForceReconnect(deviceId, callback)
    }

    fun sendAlarm(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        playerComponent.sendAlarm(deviceId, on, callback)
    }

    fun sendPlaySpeed(deviceId: String, speed: Float, callback: (Boolean) -> Unit) {
        playerComponent.sendPlaySpeed(deviceId, speed, callback)
    }

    /**
     * 云存储级别
     */
    fun getCloudLevel(isP2P: Boolean = true): Int? {
        // isP2P, true by default, selects the P2P view model's cloudStorageInfo over the main one.
        // A null map or a missing "level" gives null; otherwise the result is
        // DataFormatUtil.parseInt of the value.
        val cloudStorageInfo =
            if (isP2P) p2pPlayerComponent.playerVM.cloudStorageInfo.value else playerComponent.viewModel.cloudStorageInfo.value
        return cloudStorageInfo?.get("level")?.let { DataFormatUtil.parseInt(it) }
    }

    /**
     * 是否启用了云存储
     */
    fun checkCloudEnable(isP2P: Boolean = true): Boolean {
        val cloudStorageInfo =
            if (isP2P) p2pPlayerComponent.playerVM.cloudStorageInfo.value else playerComponent.viewModel.cloudStorageInfo.value
        // The possibly null info map goes straight to parseParamAsBoolean under the key "enable".
        return DataFormatUtil.parseParamAsBoolean(cloudStorageInfo, "enable")
    }

    /**
     * 是否为事件录制模式
     */
    fun checkCloudRecordTypeIsEvent(isP2P: Boolean = true): Boolean {
        // obtainStorageRecordType is used only when getStorageEventType returns null. If the cloud
        // info yields 2, the result is false whatever the record type.
        val eventType = getStorageEventType(isP2P) ?: obtainStorageRecordType()
        return eventType == 1
    }

    /**
     * 云存储录制模式
     * 1 表示 事件录制
     */
    fun getStorageEventType(isP2P: Boolean = true): Int? {
        val cloudStorageInfo =
            if (isP2P) p2pPlayerComponent.playerVM.cloudStorageInfo.value else playerComponent.viewModel.cloudStorageInfo.value
        // Reads "eventType" from the same selected map; it gives null when the map or the key is
        // missing.
        return cloudStorageInfo?.get("eventType")?.let { DataFormatUtil.parseInt(it) }
    }

    /**
     * 启动录制
     */
    fun startRecording(deviceId: String, callback: (String) -> Unit) {
        return playerComponent.startRecording(deviceId) {
            // An empty path means no recording started: the countdown does not start and
            // recordingPath keeps its old value. The callback gets the path either way.
            if (it.isNotEmpty()) {
                playerComponent.viewModel.startRecordingCountdown()//开始计时
                recordingPath = it
            }
            callback.invoke(it)
        }
    }

    /**
     * 停止录制
     */
    fun stopRecording(deviceId: String, callback: (String, Boolean) -> Unit) {
        return playerComponent.stopRecording(deviceId) { path ->
            mainThread(500L) {
                playerComponent.viewModel.cancelCountdownJob()//重置计时
                // Registers the path stored by startRecording, falling back to the path from the
                // stop callback when none is stored.
                var temp = recordingPath
                if (temp.isEmpty()) {
                    temp = path
                }
                // For device model SM-A107F, matched case-insensitively, the recycleBitmap check
                // is skipped. The file is registered, the callback gets true and recordingPath is
                // reset.
                if (PhoneUtil.deviceModel().equals("SM-A107F", true)) {
                    if (PermissionHelper.shouldUseMediaStore()) {
                        playerComponent.viewModel.syncMediaStore(
                            "video/mp4",
                            temp,
                            PlayerFileUtil.getRecordingDeviceDir(application, deviceId) ?: ""
                        )
                    } else {
                        PlayerFileUtil.scanMediaFile(application, temp)
                    }
                    callback(path, true)
                    recordingPath = ""
                    return@mainThread
                }
                // On every other model, a false result reports false without registering the file
                // or resetting recordingPath.
                val isValid = PlayerFileUtil.recycleBitmap(path, true)
                XLogHelper.e(TAG, "-->> stopRecording path $path fileIsValid $isValid ")
                if (!isValid) {
                    callback(path, isValid)
                    return@mainThread
                }
                XLogHelper.e(TAG, "-->> stopRecording path $path syncMediaStore ")
                if (PermissionHelper.shouldUseMediaStore()) {
                    playerComponent.viewModel.syncMediaStore(
                        "video/mp4",
                        temp,
                        PlayerFileUtil.getRecordingDeviceDir(application, deviceId) ?: ""
                    )
                } else {
                    PlayerFileUtil.scanMediaFile(application, temp)
                }
                // The callback gets the component's path, which can differ from the registered
                // temp path.
                callback(path, isValid)
                recordingPath = ""
            }
        }
    }

    /**
     * 启动截图操作
     */
    fun startScreenShot(deviceId: String, callback: (String, Boolean) -> Unit) {
        // The path goes to ScreenShotSaver, which runs through mainThread with 0L and does the
        // check, the registration and the callback.
        playerComponent.takeScreenshot(deviceId) { path ->
            mainThread(0L, ScreenShotSaver(path, callback, this, deviceId))
        }
    }

    fun talkSwitch(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit){
        // Forwards the speaker and mic flags unchanged; talkAndWaveOut and waveoutSwitch do the
        // same for their component calls.
        playerComponent.talkSwitch(deviceId, enableSpeaker, enableMic, callback)
    }

    fun talkAndWaveOut(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit){
        playerComponent.talkAndWaveOut(deviceId, enableSpeaker, enableMic, callback)
    }

    fun waveoutSwitch(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit){
        playerComponent.waveoutSwitch(deviceId, enableSpeaker, enableMic, callback)
    }

    /**
     * 查询可以播放的sd卡视频列表
     */
    fun querySDVideoList(
        deviceId: String, timestamp: Long, duration: Int,
        order: Int, limited: Int, callback: (Boolean, Map<String, Any>) -> Unit
    ) {
        // The caller passes the time window, order and limit unchanged; the result map comes back
        // through the callback.
        playerComponent.querySdVideoList(deviceId, timestamp, duration, order, limited, callback)
    }

    fun releaseBasePlayer() {
        // Unregisters rotation and removes the player listener for deviceUuid, then releases the
        // WebRTC view model. The components themselves are not destroyed here.
        unregisterRotationListener()
        playerComponent.viewModel.removePlayerListener(deviceUuid)
        basePlayerVM.release()
    }
}
