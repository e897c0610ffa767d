/*
 * Wraps one nullable media player and its container view for a device, and turns the player's
 * callbacks into named events for the view model. addPlayerMergeCallback installs a player
 * listener and a connection listener, and both send their events through dispatchPlayerEvent into
 * playerVM.handlePlayerEvent. The control methods (speed, mic output, snapshot, recording, cloud
 * playback, seek) act on the player and report the outcome through a callback.
 * detachPlayerConnection undoes the listener setup, and stopPlayer and release both call it. After
 * release the player and container are null, so methods that guard on the player report false and
 * the safe calls do nothing.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.business.apisdk.client.proxy.YRDnsHelper
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dorbevo.common.utils.network.IPv4IntTransformer
import com.dorbevo.sdk.listener.OnPlayerListener
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.controller.YRDnsController
import com.braderix.xplayer.p2p.YRP2PConnectionManager
import com.braderix.xplayer.p2p.YRP2PDeviceCmdApi
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceConfigureCacheManager
import com.braderix.xplayer.ui.repository.YRPlatformApi
import com.braderix.xplayer.ui.viewmodel.YRP2PPlayerComponentViewModel
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.P2PPlayerContainerView
import java.io.File

/** Handles P2P player lifecycle, playback controls, capture actions, and event forwarding. */
open class YRP2PPlayerComponent(
    modelId: String,
    deviceId: String,
    verControl: Int,
    playerVM: YRP2PPlayerComponentViewModel,
    p2pPlayer: DorbevoMediaPlayer?,
    playerContainer: P2PPlayerContainerView?
) : YRBaseP2PPlayerComponent() {
    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than this
     * class's name.
     */
    private val logTag = this::class.java.simpleName
    /**
     * Declared lateinit but assigned in init, so it is set once construction finishes.
     */
    lateinit var playerVM: YRP2PPlayerComponentViewModel

    /**
     * Has no initializer and is assigned in init; release sets it to null, after which
     * resizePlayerView returns false.
     */
    private var playerContainer: P2PPlayerContainerView?
    var player: DorbevoMediaPlayer?
        private set

    /**
     * Initializers and init blocks run in the order they appear, so videoStarted and
     * recordVideoPath below get their defaults only after this block; the block does not read
     * them.
     */
    init {
        super.setModelId(modelId)
        super.setDeviceId(deviceId)
        super.setVerControl(verControl)
        this.playerContainer = playerContainer
        this.playerVM = playerVM
        this.player = p2pPlayer
    }

    /**
     * Ensures the first-frame event and tracking fire once per listener installation;
     * addPlayerMergeCallback and detachPlayerConnection reset it to false.
     */
    private var videoStarted = false
    /**
     * Holds the file path from startRecording until stopRecording reports it and sets it back to
     * empty.
     */
    private var recordVideoPath: String = ""

    /**
     * Clears videoStarted before installing the listener, so the next onVideoStart counts as a
     * first frame even after an earlier session.
     */
    fun addPlayerMergeCallback(deviceId: String) {
        videoStarted = false
        player?.setPlayerListener(object : OnPlayerListener {
            override fun onVideoStart(player: DorbevoMediaPlayer?) {
                // Later onVideoStart calls only set the flag again and send no further events.
                if (!videoStarted) {
                    PlayerHelper.trackDevicePlayback10(deviceId)
                    dispatchPlayerEvent("onReceiveFirstFrame", null)
                }
                videoStarted = true
            }

            override fun onVideoStop(player: DorbevoMediaPlayer?) {}

            override fun onAudioStart(player: DorbevoMediaPlayer?) {}

            override fun onAudioStop(player: DorbevoMediaPlayer?) {}

            override fun onSnapShot(
                player: DorbevoMediaPlayer?,
                isSuccess: Boolean,
                path: String?
            ) {
                val logContent = buildString {
                    append("-->> addPlayerMergeCallback ")
                    append("onSnapShot ")
                    append("isSuccess $isSuccess ")
                    append("\npath $path ")

                }
                YRLog.e(logTag, logContent)
            }

            override fun onRecordStart(
                player: DorbevoMediaPlayer?,
                isSuccess: Boolean,
                path: String?
            ) {
                val logContent = buildString {
                    append("-->> addPlayerMergeCallback ")
                    append("onRecordStart ")
                    append("isSuccess $isSuccess ")
                    append("\npath $path ")
                }
                YRLog.e(logTag, logContent)
                // Sets recording state from the player's own start result, not from
                // startRecording, which reports its path before this arrives.
                playerVM.recordStateLiveData.value = isSuccess
            }

            override fun onRecordStop(player: DorbevoMediaPlayer?, isSuccess: Boolean, path: String?) {
                val logContent = buildString {
                    append("-->> addPlayerMergeCallback ")
                    append("onRecordStop ")
                    append("isSuccess $isSuccess ")
                    append("\npath $path ")
                }
                YRLog.e(logTag, logContent)
            }

            override fun onRecordTimer(player: DorbevoMediaPlayer?, time: Int) {
                val logContent = buildString {
                    append("-->> addPlayerMergeCallback ")
                    append("onRecordTimer ")
                    append("time $time ")
                }
                YRLog.e(logTag, logContent)
                // Forwards the recording timer value to the view model under the "time" key.
                dispatchPlayerEvent(
                    "onRecordingTimeChanged",
                    mapOf("time" to time)
                )
            }

            override fun onBitrate(player: DorbevoMediaPlayer?, bit: Double) {
                // The bitrate is truncated to a whole number, for example 1536.9 becomes 1536.
                dispatchPlayerEvent(
                    "onBitRateChanged",
                    mapOf("bitRate" to bit.toLong())
                )
            }

            override fun onFps(player: DorbevoMediaPlayer?, fps: Int) {}

            override fun onPlayFinish(player: DorbevoMediaPlayer?) {
                dispatchPlayerEvent("onReceivePlaybackFinish", null)
            }

            override fun onPlayOneFinish(player: DorbevoMediaPlayer?) {}

            override fun onPlayFileBad(player: DorbevoMediaPlayer?) {
                dispatchPlayerEvent("onReceivePlaybackDamagedFile", null)
            }

            override fun onBufferingStart(player: DorbevoMediaPlayer?) {
                // Buffering start reports a record state of true for the device through
                // PlayerHelper.
                PlayerHelper.sendRecordState(deviceId, true)
            }

            override fun onBufferingStop(player: DorbevoMediaPlayer?) {}

            override fun onTalkingStart(player: DorbevoMediaPlayer?) {}

            override fun onTalkingStop(player: DorbevoMediaPlayer?) {}
        })
        // Registers with this component as the key, which detachPlayerConnection uses to remove
        // it; if no connection exists for deviceId, nothing is registered and only player events
        // are forwarded.
        YRP2PConnectionManager.getConnection(deviceId)?.addListener(this) { eventName, eventData ->
            dispatchPlayerEvent(eventName, eventData)
        }
    }

    /**
     * Returns false when the container has been released; aspectRatio defaults to 0f and is passed
     * on unchanged.
     */
    fun resizePlayerView(landSpace: Boolean, aspectRatio: Float = 0f): Boolean {
        return playerContainer?.updatePlayerViewSize(landSpace, aspectRatio) ?: false
    }

    /**
     * Runs the player operation, detaches the listeners, then stops the player; the callback
     * always receives true.
     */
    fun stopPlayer(
        callback: (Boolean) -> Unit
    ) {
        runPlayerOperation(
            isHD = false,
            needReSetTalkState = false,
            debugLabel = "stop player p2p"
        ) {
        }

        // Detaches using originDeviceId from the base class, not a parameter, so it matches the id
        // set through setDeviceId only if the base class keeps them equal.
        detachPlayerConnection(originDeviceId)

        player?.stop()
        // The result goes through mainThread with 500 rather than being returned directly.
        mainThread(500) {
            callback(true)
        }
    }

    /**
     * Clears the player listener and the first-frame flag so a later addPlayerMergeCallback starts
     * fresh, then removes the connection listener registered under this component.
     */
    fun detachPlayerConnection(deviceId: String) {
        player?.setPlayerListener(null)
        videoStarted = false
        YRP2PConnectionManager.getConnection(deviceId)?.removeListener(this)
    }

    /**
     * Reports false only when there is no player; otherwise it sets the player speed and returns
     * true.
     */
    fun setPlaybackSpeed(
        deviceId: String,
        speed: Float,
        callback: (Boolean) -> Unit
    ) {
        // The cache stores a multiplier derived from the converted playSpeed, while speedLiveData
        // keeps the raw speed the caller passed.
        val playSpeed = PlayerHelper.toPlaySpeed(speed)
        val success = if (player == null) {
            false
        } else {
            player?.setSpeed(playSpeed)
            // 使用统一缓存管理器更新配置
            YRDeviceConfigureCacheManager.updateDeviceConfigureCache(
                deviceId,
                "speed",
                PlayerHelper.getSpeedMultiplier(playSpeed)
            )
            playerVM.speedLiveData.value = speed
            true
        }
        callback(success)
    }

    /**
     * needReSetTalkState follows enableMic, so only enabling the mic asks runPlayerOperation to
     * reset talk state.
     */
    fun setWaveOutEnabled(
        deviceId: String,
        enableMic: Boolean,
        callback: (Boolean) -> Unit
    ) {
        if (player == null) {
            callback(false)
            return
        }

        runPlayerOperation(
            isHD = false,
            needReSetTalkState = enableMic,
            debugLabel = "waveout p2p"
        ) {

        }
        player?.setWaveoutState(enableMic)
        callback(true)
    }

    /**
     * The path is the screenshot directory, a separator, and a timestamped .jpg name; a null
     * directory leaves a path that starts with the separator.
     */
    fun startScreenShot(
        deviceId: String,
        isPrivateForce: Boolean = false,
        callback: (String) -> Unit
    ) {
        val path = PlayerFileUtil.getScreenshotPath(application, deviceId, isPrivateForce)
        val fileName = PlayerFileUtil.createTimeFileName("jpg")
        val screenShotFilePath = "${path ?: ""}${File.separator}${fileName}"
        player?.snapShot(screenShotFilePath)
        YRLog.e(logTag, "-->> startScreenShot filePath $screenShotFilePath")
        // The callback gets the path straight away and does not wait for onSnapShot to report
        // whether the capture succeeded.
        callback(screenShotFilePath)
    }

    fun startRecording(
        deviceId: String,
        isPrivateForce: Boolean = false,
        callback: (String) -> Unit
    ) {
        val path = PlayerFileUtil.getRecordingPath(application, deviceId, isPrivateForce)
        val fileName = PlayerFileUtil.createTimeFileName("mp4")
        // Built the same way as the screenshot path, but with an .mp4 name; it is stored so
        // stopRecording can report it.
        val recordFilePath = "${path ?: ""}${File.separator}${fileName}"
        recordVideoPath = recordFilePath
        player?.startRecord(recordFilePath)
        callback(recordFilePath)
    }

    fun stopRecording(
        deviceId: String,
        callback: (String) -> Unit
    ) {
        // If startRecording was never called, the callback receives an empty string; the field is
        // cleared after reporting.
        player?.stopRecord()
        YRLog.e(logTag, "-->> stopRecording recordVideoPath $recordVideoPath")
        callback(recordVideoPath)
        recordVideoPath = ""
    }

    /**
     * timeStamp is in seconds: it is scaled to milliseconds for the UTC day-start helper and then
     * back. For a stamp 3725 s after the day start, startSecond is 3725, and the record fragments
     * are laid out from dayStartSecond.
     */
    fun startPlayback(
        deviceId: String,
        timeStamp: Long,
        isOwner: Boolean,
        modelType: Int,
        productType: Int,
        callback: (Boolean) -> Unit
    ) {
        if (player == null) {
            callback(false)
            return
        }

        val dayStartSecond = DateTimeUtil.getUtcDayStartTimeStamp(timeStamp * 1000) / 1000
        val startSecond = (timeStamp - dayStartSecond).toInt()
        // With no playback data, the record items are null, the id and key are empty, and quality
        // falls back to 7.
        val recordItems = (playerVM.playbackVideoLiveData.value)?.videoInfoList
            ?.let { PlayerHelper.toRecordFragments(it, dayStartSecond) }
        val encodeTicket = (playerVM.playbackVideoLiveData.value)?.playbackId ?: ""
        val p2pAddress = (playerVM.playbackVideoLiveData.value)?.playbackKey ?: ""
        val quality = (playerVM.playbackVideoLiveData.value)?.quality ?: 7
        val dorbevoServer = XpConfigureManager.sdkValueL
        val urlBean = if (dorbevoServer.endsWith("/v2/")) {
            val endPos = XpConfigureManager.sdkValueL.indexOf("/v2/") + 1
            val url = dorbevoServer.substring(0, endPos)
            IPv4IntTransformer.parseUrl(url)
        } else {
            null
        }
        val domain = urlBean?.url ?: ""
        val port = urlBean?.port ?: 443
        val bindType = YRPlatformApi.convertBindType(isOwner)
        val enableSSL = if (urlBean?.isEncryption == true) 1 else 0
        val ipAndPort = if (urlBean == null) {
            ""
        } else {
            buildServerAddress(urlBean.url, urlBean.port)
        }
        // Both branches pass the same arguments in the same order; only the player method and the
        // result handler differ, and both treat a result of 0 as success.
        if (YRP2PDeviceCmdApi.isAlarmCamProductType(productType)) {
            player?.startMhCloudPlayback(
                deviceId,
                modelType,
                recordItems,
                XpConfigureManager.sdkValueH,
                encodeTicket,
                domain,
                port,
                bindType,
                dayStartSecond,
                0,
                quality,
                enableSSL,
                XpConfigureManager.sdkSecret,
                XpConfigureManager.sdkValueE,
                XpConfigureManager.sdkSessionToken,
                p2pAddress,
                ipAndPort,
                startSecond,
                XpConfigureManager.formattedSdkKey,
                XpConfigureManager.sdkValueW,
                YRDnsHelper.getNetworkType()
            ) { result ->
                notifyMhCloudPlaybackResult(callback, result)
            }
        } else {
            player?.startDorbevoCloudPlayback(
                deviceId,
                modelType,
                recordItems,
                XpConfigureManager.sdkValueH,
                encodeTicket,
                domain,
                port,
                bindType,
                dayStartSecond,
                0,
                quality,
                enableSSL,
                XpConfigureManager.sdkSecret,
                XpConfigureManager.sdkValueE,
                XpConfigureManager.sdkSessionToken,
                p2pAddress,
                ipAndPort,
                startSecond,
                XpConfigureManager.formattedSdkKey,
                XpConfigureManager.sdkValueW,
                YRDnsHelper.getNetworkType()
            ) { result ->
                notifyDorbevoCloudPlaybackResult(callback, result)
            }
        }
    }

    /**
     * Seeks to seconds since UTC day start, computed the same way as startSecond in startPlayback;
     * the callback reports true once the seek is issued, without any result from the player.
     */
    fun seekToTimestamp(
        timeStamp: Long,
        productType: Int,
        callback: (Boolean) -> Unit
    ) {
        if (player == null) {
            callback(false)
            return
        }

        val target =
            timeStamp - (DateTimeUtil.getUtcDayStartTimeStamp(timeStamp * 1000) / 1000)
        player?.seek(target.toInt())

        callback(true)
    }

    /**
     * A missing speed, or one below 0.25, becomes 1: 0.125 becomes 1, while 0.25 stays. The value
     * is written back to the view model before it is reported.
     */
    fun ensureMinimumSpeed(deviceId: String, callback: (Float) -> Unit) {
        var speed = playerVM.speedLiveData.value ?: 1f
        if (speed < 0.25f) {
            speed = 1f
        }
        playerVM.speedLiveData.value = speed
        callback(speed)
    }

    /**
     * Succeeds only when the middle-service response code equals CODE_OK; a null response reports
     * false.
     */
    fun postConnectionEvent(deviceId: String, callback: (Boolean) -> Unit) {
        val param = mutableMapOf<String, Any>()
        param["deviceId"] = deviceId
        YRMiddleServiceManager.requestAsync("yrcx://yrwebrtc/post_connection_event", param) {
            notifySuccessResponse(callback, it)
        }
    }

    /**
     * Only logs and delegates; the matching end tracking is in stopPlayTimeEventTask.
     */
    fun startPlayTimeEventTask(deviceId: String, scene: String) {
        YRLog.e(logTag, "-->> startPlayTimeEventTask deviceId $deviceId scene $scene")
        playerVM.trackPlayStart(deviceId)
    }

    fun stopPlayTimeEventTask(deviceId: String, scene: String) {
        YRLog.e(logTag, "-->> stopPlayTimeEventTask deviceId $deviceId scene $scene")
        playerVM.trackPlayEnd(deviceId)
    }

    /**
     * Detaches the listeners before clearing view-model state and destroying the player, then
     * drops both references; later guarded calls report false.
     */
    fun release() {
        detachPlayerConnection(originDeviceId)
        playerVM.clearState()
        player?.destroy()
        player = null
        playerContainer?.release()
        playerContainer = null
    }

    /**
     * Every player and connection event reaches the view model through this single method.
     */
    private fun dispatchPlayerEvent(
        eventName: String,
        eventData: Map<String, Any?>?
    ) {
        playerVM.handlePlayerEvent(eventName, eventData)
    }

    private fun notifySuccessResponse(
        callback: (Boolean) -> Unit,
        response: YRMiddleServiceResponse<*>?
    ) {
        callback(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    private fun notifyMhCloudPlaybackResult(callback: (Boolean) -> Unit, result: Int) {
        callback(result == 0)
    }

    private fun notifyDorbevoCloudPlaybackResult(callback: (Boolean) -> Unit, result: Int) {
        callback(result == 0)
    }

    private fun buildServerAddress(url: String?, port: Int): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        val ip = YRDnsController.resolveIpByUrl(url, XpConfigureManager.sdkValueW)
        if (ip.isNullOrEmpty()) {
            return ""
        }
        return "$url:$port:$ip"
    }

}
