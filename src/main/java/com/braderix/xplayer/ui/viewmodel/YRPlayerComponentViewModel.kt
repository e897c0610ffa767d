/*
 * Drives a WebRTC device player screen by sending requests over a middle-service bus and device
 * websocket handlers, and publishes the results through LiveData fields of the base view model.
 * Play-time tracking runs as a repeating start/end pair: each start stores a fresh event id, and
 * the matching end response clears it only if that id is still current. SD-card recordings for one
 * UTC day are fetched, split, converted into periods and cached by date string. That cache then
 * answers seek calculations and hasVideoAtTime. Player events delivered by the registered listener
 * are mapped onto state strings, network state, bitrate and connection info.
 */
package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.logger.YRLog
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.bean.AnimalModel
import com.braderix.xplayer.bean.DeviceUpgradeInfo
import com.braderix.xplayer.bean.SDVideoInfoList
import com.braderix.xplayer.bean.SDVideoInfoModel
import com.braderix.xplayer.bean.hasSDCard
import com.braderix.xplayer.extension.setValueOnMainThread
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRPlatformApi
import com.braderix.xplayer.ui.repository.YRWebSocketRepository
import com.braderix.xplayer.websocket.WebSocketHandlerManager
import com.braderix.xplayer.widget.timebar.bean.PeriodTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRPlayerComponentViewModel : YRBaseWebRtcPlayerComponentViewModel() {

    /**
     * Recording periods keyed by UTC "yyyy-MM-dd" date. Only successful loads in loadSDVideoList
     * write it, and hasVideoAtTime reads it, so a day that was never loaded reports no video.
     */
    private val dayVideoMap = mutableMapOf<String, List<PeriodTime>>()
    /**
     * Id of the open play-event track. Each start replaces it under the object lock, and the end
     * response for the same id resets it to empty.
     */
    private var eventId = ""
    /**
     * Seconds each track stays open in startPlayTimeEventTask. The setter maps zero or negative
     * input to 1 (setting -5 stores 1), so the loop's delay is at least one second.
     */
    var intervalSec : Int = 60
        set(value) {
            field = if (value <= 0) 1 else value
        }

    /**
     * Opens a track (type 1) under a new random UUID. sendPlayEventTrackEnd later closes whichever
     * id is current when it is called.
     */
    fun startPlayEventTrack(deviceId: String) {
        // Taking the object lock keeps this write from interleaving with the end callback's
        // compare-and-clear of the same field.
        synchronized(this) { eventId = UUID.randomUUID().toString() }
        val mapParam = mutableMapOf<String, Any>()
        mapParam["deviceId"] = deviceId
        mapParam["eventId"] = eventId
        mapParam["type"] = 1
        YRMiddleServiceManager.requestAsync(
                "yrcx://yrwebrtc/play_event_track",
                mapParam
        ) {
            onEventTrackResponse(it)
        }
    }

    private fun onEventTrackResponse(response: YRMiddleServiceResponse<*>?) {

    }

    /**
     * Closes a track (type 2) for the id captured when this is called, not when the response
     * arrives. A start issued in between keeps its new id.
     */
    fun sendPlayEventTrackEnd(deviceId: String) {
        val endedId = eventId
        val mapParam = mutableMapOf<String, Any>()
        mapParam["deviceId"] = deviceId
        mapParam["eventId"] = endedId
        mapParam["type"] = 2
        YRMiddleServiceManager.requestAsync(
                "yrcx://yrwebrtc/play_event_track",
                mapParam
        ) {
            // eventId is reset to "" only when the end response arrives, and only if no newer
            // track has started since the request was sent.
            synchronized(this) { if (eventId == endedId) onClearEventId(this, it) }
        }
    }

    /**
     * Registers this view model as a listener for the device's player. Every response the listener
     * delivers goes to onAddListenResponse.
     */
    fun addPlayerListener(deviceId: String) {
        val mapParam = mutableMapOf<String, Any>()
        mapParam["deviceId"] = deviceId
        YRMiddleServiceManager.listening(
                "yrcx://yrwebrtc/player_listen/add",
                this,
                mapParam
        ) {
            onAddListenResponse(this, it)
        }
    }

    /**
     * Drops a response that is null, not CODE_OK, or has no payload. Otherwise it reads "event"
     * and "data" from the payload map and forwards non-empty event names to handlePlayerEvent.
     */
    private fun onAddListenResponse(model: YRPlayerComponentViewModel, response: YRMiddleServiceResponse<*>?) {
        if (response == null || response.code != YRMiddleServiceResponse.CODE_OK || response.responsed  == null) {
            return
        }
        val responsed = response.responsed
        val responseMap = responsed as? Map<String, Any>
        val event = DataFormatUtil.parseParamAsString(responseMap, "event")
        val content = DataFormatUtil.parseParamAsMap(responseMap, "data")
        if (event.isNotEmpty()) {
            model.handlePlayerEvent(event, content)
        }
    }

    /**
     * Sends the remove request for the device's player listener; the response is only logged.
     */
    fun removePlayerListener(deviceId: String) {
        val mapParam = mutableMapOf<String, Any>()
        mapParam["deviceId"] = deviceId
        YRMiddleServiceManager.listening(
                "yrcx://yrwebrtc/player_listen/remove",
                this,
                mapParam
        ) {
            onRemoveListenResponse(this, it)
        }
    }

    private fun onRemoveListenResponse(model: YRPlayerComponentViewModel, response: YRMiddleServiceResponse<*>?) {
        YRLog.e(
                model.javaClass.simpleName, "-->> removePlayerMergeCallback response $response"
        )
    }

    private fun onClearEventId(model: YRPlayerComponentViewModel, response: YRMiddleServiceResponse<*>?) {
        model.eventId = ""
    }

    /**
     * Converts seconds to milliseconds, selects the cached periods for that UTC day and reports
     * whether findPeriodTimeBySeekTime (with false) returns a period. An uncached day yields false
     * without any request.
     */
    fun hasVideoAtTime(timestamp: Long): Boolean {
        val timeMillis = timestamp * 1000L
        val dateStr = DateTimeUtil.getUtcTimeString(timeMillis, "yyyy-MM-dd")
        val list = dayVideoMap[dateStr]
        return list?.let { PlayerHelper.findPeriodTimeBySeekTime(it, timeMillis, false) } != null
    }

    /**
     * When the reply's "data" map contains "SdCardInfo", sdCardState becomes hasSDCard() of that
     * entry. Otherwise the current value is written back unchanged. Nothing happens if no handler
     * exists for the device.
     */
    fun getSDCardInfo(deviceId: String) {
        WebSocketHandlerManager.getHandler(deviceId)?.getSdCardInfo(
                {},
                { key, result ->
                    YRLog.e(TAG, "-->> getSDCardInfo key $key result $result")
                    sdCardState.value = if (result.containsKey("data") &&
                            DataFormatUtil.parseParamAsMap(result, "data").containsKey("SdCardInfo")
                    ) {
                        AnimalModel(
                                "SdCardInfo",
                                DataFormatUtil.parseParamAsMap(result, "data")["SdCardInfo"]
                        ).hasSDCard()
                    } else {
                        sdCardState.value
                    }
                })
    }

    /**
     * Sends a PTZ move in the given direction; the reply is only logged.
     */
    fun sendMovePTZ(deviceId: String, direction: Int) {
        WebSocketHandlerManager.getHandler(deviceId)?.movePtz(
                direction,
                {},
                { key, result ->
                    YRLog.e(TAG, "-->> sendMovePTZ key $key result $result")
                })
    }

    /**
     * Takes the timestamp in seconds and queries the whole UTC day from its start for 86399 s,
     * with order 0 and at most 128 chunks. Example: timestamp 90 becomes 90000 ms, the day start
     * is 0, so Start 0 covers 0 through 86399.
     */
    fun loadSDVideoList(deviceId: String, timestamp: Long, isHuman: Boolean = false) {
        val timestampMillis = timestamp * 1000
        val dayStartTime = DateTimeUtil.getUtcDayStartTimeStamp(timestampMillis)
        YRLog.e(TAG, "-->> loadSDVideoList start")
        // Loading is turned on before the request and off at the end of the callback, so it stays
        // on if the callback never fires.
        loading.setValueOnMainThread(true)
        querySDVideoList(
                deviceId,
                dayStartTime / 1000,
                86399,
                0,
                128,
                isHuman
        ) { reason, isSuccess, result ->
            YRLog.e(TAG, "-->> loadSDVideoList isSuccess $isSuccess result $result")
            val dateStr = DateTimeUtil.getUtcTimeString(dayStartTime, "yyyy-MM-dd")
            val data = PlayerHelper.convertSdVideoInfoList(result?.videoInfoList)
            // Only a successful reason-2 reply replaces the cached day. After a failure, any
            // previously cached periods for that date are still used for the seek below.
            if(reason == 2 && isSuccess) {
                dayVideoMap[dateStr] = data
            }
            val dayData = dayVideoMap[dateStr]
            val period = PlayerHelper.findPeriodTimeBySeekTime(
                    dayData ?: listOf(),
                    timestamp * 1000,
                    false
            )
            // The seek target is the requested time if it lies inside the found period, otherwise
            // that period's start, and 0 when no period is found. Example: request 100 s, found
            // period starts at 120 s and does not contain it, so seekTime is 120000 and
            // seekTimestamp is 120.
            val seekTime = period?.let {
                if (PlayerHelper.isTimeInPeriod(timestamp * 1000, period)) {
                    timestamp * 1000
                } else {
                    it.startTime.timeInMillis
                }
            } ?: 0L

            // The first load creates the response object. Later loads mutate the existing object
            // and assign it again so observers are notified with the new fields.
            if (playbackVideoList.value == null) {
                playbackVideoList.value = PlaybackVideoListResponse(
                        state = if (isSuccess) 1 else 2,
                        seekTimestamp = seekTime / 1000,
                        periodTimes = dayData,
                        reason = reason,
                        isNearPeriod = PlayerHelper.isTimestampNearPeriod(timestamp, period)
                )
            } else {
                playbackVideoList.value = playbackVideoList.value?.apply {
                    this.state = if (isSuccess) 1 else 2
                    this.seekTimestamp = seekTime / 1000
                    this.periodTimes = dayData
                    this.reason = reason
                    this.isNearPeriod = PlayerHelper.isTimestampNearPeriod(timestamp, period)
                }
            }
            YRLog.e(TAG, "-->> loadSDVideoList end")
            loading.setValueOnMainThread(false)
        }
    }

    /**
     * Requests device attributes over the websocket and passes only the result map to the
     * callback, ignoring the reply's other two arguments.
     */
    fun queryDeviceAtr(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        YRWebSocketRepository.sendGetDeviceAtr(deviceId) { _, _, result ->
            callback(result)
        }
    }

    /**
     * Each call launches its own endless start–wait–end loop on the IO dispatcher inside
     * viewModelScope, so it stops only when that scope is cancelled. All loops share the single
     * eventId. intervalSec is read on every pass, so a change applies to the next wait.
     */
    fun startPlayTimeEventTask(deviceId: String) {
        viewModelScope.launch {
            // Reports a play-time event every intervalSec seconds
            flow<Boolean> {
                while (true) {
                    startPlayEventTrack(deviceId)
                    delay(intervalSec * 1000L)
                    sendPlayEventTrackEnd(deviceId)
                }
            }.flowOn(Dispatchers.IO).collect { }
        }
    }

    /**
     * The timestamp is sent as "Start" in seconds. A reply counts only when success is true and
     * reason is 2; anything else reaches the callback with a null list.
     */
    fun querySDVideoList(
            deviceId: String,
            timestamp: Long,
            duration: Int,
            order: Int,
            limited: Int,
            isHuman: Boolean,
            callback: (Int, Boolean, SDVideoInfoList?) -> Unit
    ) {
        val params = mutableMapOf<String, Any>()
        params["Start"] = timestamp
        params["Duration"] = duration
        params["Order"] = order
        params["Limited"] = limited
        YRWebSocketRepository.sendGetSDVideo(deviceId, params) { success, reason, dataModel ->
            if (success && reason == 2) {
                val data = DataFormatUtil.parseParamAsMap(dataModel,"data")
                val status = data["Ret"] == 0
                val chunkStarts = DataFormatUtil.parseParamAsList<Any?>(data,"ChunkStart")
                val chunkLengthList = DataFormatUtil.parseParamAsList<Any?>(data,"ChunkLength")
                val hasMore = DataFormatUtil.parseParamAsBoolean(data, "HasMore")
                val videoList = SDVideoInfoList()
                videoList.hasMore = hasMore
                // ChunkStart and ChunkLength are parallel lists. If they are empty or differ in
                // size, no chunks are built and the callback gets an empty list. A null or
                // non-numeric entry makes the Number cast throw.
                if (chunkStarts.isNotEmpty() && chunkStarts.size == chunkLengthList.size) {
                    val infoModelList = mutableListOf<SDVideoInfoModel>()
                    for (index in chunkStarts.indices) {
                        val infoModel = SDVideoInfoModel()
                        infoModel.startTime = (chunkStarts[index] as Number).toLong()
                        infoModel.length = (chunkLengthList[index] as Number).toLong()
                        // Human-only queries tag every chunk with a "human" event so later
                        // conversion can treat them as human events.
                        if(isHuman) {
                            infoModel.eventMap = mapOf(
                                "human" to 0
                            )
                        }
                        infoModelList.add(infoModel)
                    }
                    videoList.update(infoModelList, 1)
                }
                // The chunk list is split by PlayerHelper with 60 as its size argument, and the
                // split list replaces the unsplit one before the callback.
                val originalList = videoList.videoInfoList ?: listOf()
                val splitVideoList = PlayerHelper.splitSDVideoInfoList(originalList,60)
                videoList.update(splitVideoList, 1)
                callback(reason, success, videoList)
            }else {
                callback(reason, success, null)
            }
        }
    }

    /**
     * Sends the playback speed through sendMovePtzSpeed. The callback gets true on any reply, and
     * is never called if the device has no handler.
     */
    fun sendPlaySpeed(deviceId: String, speed: Float, callback:(Boolean)-> Unit) {
        WebSocketHandlerManager.getHandler(deviceId)?.sendMovePtzSpeed(speed, {}, { key, it ->
            YRLog.e(TAG, "-->> sendPlaySpeed key $key result $it")
            callback(true)
        })
    }

    /**
     * Unknown event names are ignored. Several branches only log or parse, and the others write
     * network state, bitrate, connection info or playerState strings.
     */
    fun handlePlayerEvent(event: String, data: Map<String, Any>?) {
        when(event) {
            "onTimestampChanged" -> {

            }
            "onLoading" -> {
                val active = DataFormatUtil.parseParamAsBoolean(data, "active")
            }
            "onEnvironmentChanged" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                val type = DataFormatUtil.parseParamAsString(data, "type")
                val content = DataFormatUtil.parseParamAsMap(data, "data")
                var status = ""
                // networkState changes only for "network" environment events, taking the "state"
                // field of the nested "data" map.
                if (type == "network") {
                    status = DataFormatUtil.parseParamAsString(content, "state")
                    networkState.value = status
                }
            }
            "onBitRateChanged" -> {
                val bitRate = DataFormatUtil.parseParamAsLong(data, "bitRate")
                // Bits are divided by 1024 and formatted with one decimal in the default locale,
                // e.g. 2048 becomes "2.0".
                this.bitRate.value = String.format("%.1f", bitRate / 1024f)
            }
            "onConnectionChanged" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                // A null or empty payload leaves the previous connection info in place.
                if(data != null && data.isNotEmpty()) {
                    connectionInfo.value = data
                }
                val state = DataFormatUtil.parseParamAsString(data, "state")
                // Only a player already showing video switches to "reload_video" on a disconnected
                // or failed state, so failures before the first frame do not trigger a reload.
                if (playerState.value == "start_video" && (state == "disconnected" || state == "failed")) {
                    playerState.value = "reload_video"
                }
            }
            "onReceiveFirstFrame" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                playerState.value = "start_video"
            }
            "onReceivePlaybackFinish" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                playerState.value = "playback_finish"
            }
            "onReceivePlaybackDamagedFile" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                playerState.value = "playback_damaged_file"
            }
        }
    }

    /**
     * Publishes the raw device attribute map with postValue.
     */
    fun loadDeviceInfo(deviceId: String) {
        queryDeviceAtr(deviceId) {
            deviceInfo.postValue(it)
        }
    }

    /**
     * Skipped entirely when the configuration ignores update info or an upgrade result is already
     * held.
     */
    fun loadDeviceUpgradeInfo(deviceId: String) {
        if(!XpConfigureManager.ignoreUpdateInfo) {
            if (deviceUpgradeInfo.value != null) { return }
            queryDeviceAtr(deviceId) {
                var upgradeInfo: DeviceUpgradeInfo? = null
                // The do/while(false) block can be left with break, which leads to posting null.
                // The labelled return skips that null once the platform query has been issued, and
                // the query posts its own result.
                do {
                    // All three attributes must be present; otherwise the upgrade info is posted
                    // as null.
                    if (!it.containsKey("FirmwareVer") || !it.containsKey("OTAStatus") || !it.containsKey(
                                    "ProductName"
                            )
                    ) {
                        break
                    }
                    val otaStatusValue = DataFormatUtil.parseParamAsMap(
                            it,
                            "OTAStatus"
                    )
                    val otaStatus = DataFormatUtil.parseParamAsDouble(
                            otaStatusValue,
                            "UpdateStatus"
                    ).toInt()
                    val productName = DataFormatUtil.parseParamAsString(it, "ProductName")
                    val version = DataFormatUtil.parseParamAsString(it, "FirmwareVer")
                    YRPlatformApi.queryDeviceUpgradeInfo(productName) { result ->
                        val code = DataFormatUtil.parseParamAsDouble(result, "code").toInt()
                        // Code 1000 means the platform answered. An upgrade is needed when
                        // compareVersions(server, device) is positive. The third argument is true
                        // only if an upgrade is needed and UpdateStatus is neither 1 nor 2.
                        // Example: upgrade needed with status 0 gives true, with status 1 gives
                        // false.
                        val info: DeviceUpgradeInfo? = if (code == 1000) {
                            val data = DataFormatUtil.parseParamAsMap(result, "data")
                            val versionCode = DataFormatUtil.parseParamAsString(data, "version_code")
                            val log = DataFormatUtil.parseParamAsString(data, "log")
                            val needUpgrade = PlayerHelper.compareVersions(versionCode, version) > 0
                            val optional =
                                    otaStatus == 1 || otaStatus == 2
                            DeviceUpgradeInfo(versionCode, log, needUpgrade && !optional)
                        } else {
                            null
                        }
                        deviceUpgradeInfo.postValue(info)
                    }
                    return@queryDeviceAtr
                } while (false)
                deviceUpgradeInfo.postValue(null)
            }
        }
    }

    /**
     * After the base reset, clears playerData and empties deviceInfo. The day cache and eventId
     * are left as they are.
     */
    override fun reset() {
        super.reset()
        playerData.value = null
        deviceInfo.value = emptyMap()
    }
}
