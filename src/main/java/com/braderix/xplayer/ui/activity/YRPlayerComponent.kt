package com.braderix.xplayer.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.dylanc.longan.application
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.websocket.WebSocketHandlerManager
import com.braderix.xplayer.ui.viewmodel.YRPlayerComponentViewModel

/**
 * The WebRTC player of one device on a player screen: its view (from yrcx://yrwebrtc), the stream,
 * talk, siren, capture and SD-card playback requests, and the live state kept in [viewModel].
 */
class YRPlayerComponent(
    private val modelId: String,
    deviceId: String,
    private val verControl: Int,
    private val container: ViewGroup,
    val viewModel: YRPlayerComponentViewModel
) : YRBasePlayerComponent() {

    /**
     * Null until createPlayerView gets a View with an OK code, and again after destroy.
     */
    private var playerView: View? = null
    /**
     * Stored and read only through updateTimestamp and currentTimestamp.
     */
    private var timestamp = 0L
    /**
     * One LiveModel per component; liveModel() returns that same instance each time.
     */
    private val liveModel = LiveModel()

    init {
        // deviceId belongs to the base type and is set here from the constructor argument.
        this.deviceId = deviceId
    }

    fun liveModel() = liveModel

    fun initPlayer() {
        // Records the start time and tags the view model with this device.
        startTime = System.currentTimeMillis()
        viewModel.updateDeviceTag(deviceId)
    }

    fun createPlayerView(): View? {
        val params = mapOf("modelId" to modelId, "deviceId" to deviceId, "protocolVersion" to verControl)
        // A blocking call, unlike the requestAsync calls below.
        val response: YRMiddleServiceResponse<Any?>? =
            YRMiddleServiceManager.request("yrcx://yrwebrtc/create_player_view", params)
        // The result is null when the response is null, the code is not OK, or the body is not a
        // View.
        playerView = response?.takeIf { it.code == YRMiddleServiceResponse.CODE_OK }?.responsed as? View
        // Called even when creation failed: the scene is still recorded, and attachScene then
        // returns early.
        attachScene("create")
        return playerView
    }

    fun attachScene(scene: String) {
        // The scene is stored before the null check, so it changes even when there is no view.
        this.scene = scene
        val view = playerView ?: return
        // Android rejects adding a view that already has a parent, so a view in another group is
        // removed first, and a view already in container is left as it is.
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }

    fun detach() {
        // playerView is kept, so attachScene can put the same view back.
        playerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    fun destroy() {
        detach()
        // Unlike stopPlayer, this sends action -1, skips updateAudio and ignores the reply.
        request("disconnect", mapOf("deviceId" to deviceId, "action" to -1)) {}
        // After this, attachScene does nothing until createPlayerView runs again.
        playerView = null
    }

    fun updatePlayerViewSize(deviceId: String, landSpace: Boolean): Boolean {
        val params = mapOf("deviceId" to deviceId, "action" to "update_player_view_size", "data" to mapOf("landSpace" to landSpace))
        // Blocking. The body is parsed as a boolean without checking the response code.
        return DataFormatUtil.parseBoolean(YRMiddleServiceManager.request("yrcx://yrwebrtc/player_view_setting", params).responsed)
    }

    fun startPlayer(deviceId: String, callback: (Boolean) -> Unit) {
        // Live uses action 0 with timestamp 0.
        connect(deviceId, 0, 0L, callback)
    }

    fun startPlayerSdVideo(deviceId: String, timestamp: Long, callback: (Boolean) -> Unit) {
        // SD playback uses action 1 with the given time; for example, timestamp 90,000 sends
        // action=1, timestamp=90000.
        connect(deviceId, 1, timestamp, callback)
    }

    private fun connect(deviceId: String, action: Int, timestamp: Long, callback: (Boolean) -> Unit) {
        val params = mapOf("modelId" to modelId, "deviceId" to deviceId, "action" to action, "timestamp" to timestamp)
        // A null response, a code other than OK, or a body that does not parse as true all give
        // false.
        request("connect", params) { callback(it?.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(it.responsed)) }
    }

    fun stopPlayer(deviceId: String, callback: (Boolean) -> Unit) {
        // Audio flags are cleared before the disconnect is sent.
        updateAudio(false, false, "stop player") {}
        // Here success depends only on the response code.
        request("disconnect", mapOf("deviceId" to deviceId)) { callback(it?.code == YRMiddleServiceResponse.CODE_OK) }
    }

    fun seekSdVideo(deviceId: String, timestamp: Long, callback: (Boolean) -> Unit) {
        // Seeks the SD video to the given timestamp; the result is read with booleanResult.
        request("seek_video", mapOf("deviceId" to deviceId, "timestamp" to timestamp), booleanResult(callback))
    }

    fun querySdVideoList(
        deviceId: String, timestamp: Long, duration: Int,
        order: Int, limited: Int, callback: (Boolean, Map<String, Any>) -> Unit
    ) {
        val params = mapOf("deviceId" to deviceId, "timestamp" to timestamp, "duration" to duration, "order" to order, "limited" to limited)
        request("get_sd_video_list", params) {
            // A missing or non-map body gives false and an empty map.
            val result = it?.responsed as? Map<String, Any>
            callback(it?.code == YRMiddleServiceResponse.CODE_OK && result != null, result ?: emptyMap())
        }
    }

    fun updateTimestamp(timeStamp: Long) {
        timestamp = timeStamp
    }

    fun currentTimestamp() = timestamp

    fun sendAlarm(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        // Sent with the new alarm state; the result is read with booleanResult.
        request("switch_alarm", mapOf("deviceId" to deviceId, "enableAlarm" to on), booleanResult(callback))
    }

    fun sendWhiteLightSwitch(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        // With no socket handler for the device, the callback gets false at once and nothing is
        // sent.
        val handler = WebSocketHandlerManager.getHandler(deviceId) ?: return callback(false)
        // On is sent as 1 and off as 0. Any result without a "timeout" key counts as success.
        handler.setWhiteLight(if (on) 1 else 0, {}) { _, result -> callback(!result.containsKey("timeout")) }
    }

    fun sendPlaySpeed(deviceId: String, speed: Float, callback: (Boolean) -> Unit) {
        // Speed changes go through the view model rather than request().
        viewModel.sendPlaySpeed(deviceId, speed, callback)
    }

    fun startForceReconnect(deviceId: String, callback: (Boolean) -> Unit) {
        // Asks the service to reconnect the device; the result is read with booleanResult.
        request("force_reconnect", mapOf("deviceId" to deviceId), booleanResult(callback))
    }

    fun startRecording(deviceId: String, callback: (String) -> Unit) {
        // A null recording path is sent as an empty string.
        val path = PlayerFileUtil.getRecordingPath(application, deviceId, false) ?: ""
        request("start_record", mapOf("deviceId" to deviceId, "path" to path), pathResult(callback))
    }

    fun stopRecording(deviceId: String, callback: (String) -> Unit) {
        // The path in the stop reply is passed on through pathResult.
        request("stop_record", mapOf("deviceId" to deviceId), pathResult(callback))
    }

    fun takeScreenshot(deviceId: String, callback: (String) -> Unit) {
        // A user screenshot passes false for isPrivateForce.
        screenShot(deviceId, false, callback)
    }

    /** The preview picture of the device list: a screenshot kept in the app's private folder. */
    fun capturePreview(deviceId: String, isPrivateForce: Boolean, callback: (Any?) -> Unit) {
        screenShot(deviceId, isPrivateForce, callback)
    }

    private fun screenShot(deviceId: String, isPrivateForce: Boolean, callback: (String) -> Unit) {
        // A null screenshot path is sent as an empty string.
        val path = PlayerFileUtil.getScreenshotPath(application, deviceId, isPrivateForce) ?: ""
        request("screen_shot", mapOf("deviceId" to deviceId, "path" to path), pathResult(callback))
    }

    fun talkSwitch(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit) {
        // Each of these three audio methods differs only in the service function name it passes to
        // audio().
        audio("talk", deviceId, enableSpeaker, enableMic, callback)
    }

    fun talkAndWaveOut(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit) {
        audio("talk_and_waveout", deviceId, enableSpeaker, enableMic, callback)
    }

    fun waveoutSwitch(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit) {
        audio("waveout", deviceId, enableSpeaker, enableMic, callback)
    }

    private fun audio(function: String, deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit) {
        // The requested flags go to updateAudio before the request is sent, whatever its result.
        updateAudio(enableSpeaker, enableMic, function) {}
        val params = mapOf("deviceId" to deviceId, "enableSpeaker" to enableSpeaker, "enableMic" to enableMic)
        request(function, params, booleanResult(callback))
    }

    fun startPlayStatistics(deviceId: String, scene: String) {
        // Logs the scene, then asks the view model to start the play event for this device.
        YRLog.e(tag, "-->> startPlayStatistics $scene")
        viewModel.startPlayEventTrack(deviceId)
    }

    fun stopPlayStatistics(deviceId: String, scene: String) {
        // Logs the scene, then asks the view model to send the end of the play event.
        YRLog.e(tag, "-->> stopPlayStatistics $scene")
        viewModel.sendPlayEventTrackEnd(deviceId)
    }

    /** A page leaving the screen reports its connection to the analytics. */
    fun onPagePause(deviceId: String, callback: (Boolean) -> Unit) {
        // Success here depends only on the response code.
        request("post_connection_event", mapOf("deviceId" to deviceId)) { callback(it?.code == YRMiddleServiceResponse.CODE_OK) }
    }

    private fun request(function: String, params: Map<String, Any>, callback: (YRMiddleServiceResponse<*>?) -> Unit) {
        YRMiddleServiceManager.requestAsync("yrcx://yrwebrtc/$function", params) { callback(it) }
    }

    /**
     * True only for an OK code with a body that parses as true; a null response gives false.
     */
    private fun booleanResult(callback: (Boolean) -> Unit): (YRMiddleServiceResponse<*>?) -> Unit =
        { callback(it?.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(it.responsed)) }

    /**
     * Returns an empty string unless the code is OK, so callers treat an empty path as failure.
     */
    private fun pathResult(callback: (String) -> Unit): (YRMiddleServiceResponse<*>?) -> Unit =
        { callback(if (it?.code == YRMiddleServiceResponse.CODE_OK) DataFormatUtil.parseString(it.responsed) else "") }

    /** The live screen's view of the player state, under the names it reads them. */
    inner class LiveModel {
        fun bitRate(): LiveData<String> = viewModel.bitRate
        fun recordTime(): LiveData<Int> = viewModel.recordingCountdown
        fun playerEvent(): LiveData<String> = viewModel.playerState
        fun playState(): LiveData<Int> = viewModel.playOption
        fun deviceList(): LiveData<List<com.braderix.xplayer.bean.PlatformDeviceModel>> = viewModel.devices
        /**
         * An unchecked cast of the device info LiveData to a map of attributes.
         */
        fun deviceAttributes(): LiveData<Map<String, Any>> = viewModel.deviceInfo as LiveData<Map<String, Any>>
        fun upgradeInfo() = viewModel.deviceUpgradeInfo
        fun storageInfo() = viewModel.cloudStorageInfo
        fun storageEnabled() = viewModel.sdCardState
        fun connectionState() = viewModel.connectionInfo
        fun deviceRateInfo() = viewModel.rateInfo
        /**
         * Play state, the low-power timer and the play interval are all kept in the view model, so
         * the live screen reaches them only through these forwards.
         */
        fun updatePlayState(state: Int, scene: String) = viewModel.updatePlayerPlayOption(state, scene)
        fun startPlayTimer(limitPlayTime: Int, scene: String, callback: () -> Unit) =
            viewModel.startLowPowerPlayTask(limitPlayTime, scene, callback)
        fun cancelLowPowerTask(scene: String) = viewModel.stopLowPowerPlayTask(scene)
        fun setPlayTimeInterval(intervalSec: Int) { viewModel.intervalSec = intervalSec }
        fun sendPtzDirection(deviceId: String, direction: Int) = viewModel.sendMovePTZ(deviceId, direction)
        fun refreshDeviceList(deviceId: String) = viewModel.queryDevices(deviceId)
        fun loadDeviceInfo(deviceId: String, isOwner: Boolean) = viewModel.queryCloudStorageInfo(deviceId, isOwner)
        fun queryDeviceState(deviceId: String) = viewModel.loadDeviceInfo(deviceId)
        fun querySDCardState(deviceId: String) = viewModel.getSDCardInfo(deviceId)
        fun checkFirmwareUpgrade(deviceId: String) = viewModel.loadDeviceUpgradeInfo(deviceId)
        fun checkDeviceRate(deviceId: String, model: String, deviceName: String) =
            viewModel.queryDeviceRateInfo(deviceId, model, deviceName)
        fun reset() = viewModel.reset()

        /** A device reporting OTA update status 1 or 2 is upgrading. */
        fun checkDeviceUpgrading(deviceId: String, callback: (Boolean) -> Unit) {
            viewModel.queryDeviceAtr(deviceId) {
                // Reads OTAStatus as a map, then UpdateStatus as a double cut to an int: for
                // example, 2.0 gives 2 and true, and 0.0 gives false.
                val status = DataFormatUtil.parseParamAsDouble(DataFormatUtil.parseParamAsMap(it, "OTAStatus"), "UpdateStatus").toInt()
                callback(status == 1 || status == 2)
            }
        }
    }
}
