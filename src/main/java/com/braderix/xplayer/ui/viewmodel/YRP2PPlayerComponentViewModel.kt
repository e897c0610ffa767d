/*
 * Backs a P2P camera player screen by sending PTZ and query commands to the device, reporting play
 * start and end events on a repeating timer, and turning player event strings into LiveData state
 * that the UI observes. Device and platform callbacks write into the LiveData fields this class
 * inherits, such as cameraPlayerState, playbackVideoList and cameraUpdateInfo. Two pieces of state
 * are shared across calls. dayVideoCache is filled by loadSDVideoList and read by hasRecordAt, so
 * hasRecordAt only returns true for a day after that day has loaded successfully. eventId links
 * each trackPlayStart to the trackPlayEnd that follows it.
 */
package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.bean.PTZControlType
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.bean.AnimalModel
import com.braderix.xplayer.bean.DeviceUpgradeInfo
import com.braderix.xplayer.bean.SDVideoInfoList
import com.braderix.xplayer.bean.SDVideoInfoModel
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.bean.getDeviceVersion
import com.braderix.xplayer.bean.hasSDCard
import com.braderix.xplayer.extension.setValueOnMainThread
import com.braderix.xplayer.p2p.YRP2PDeviceCmdApi
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.ui.repository.YRPlatformApi
import com.braderix.xplayer.widget.timebar.bean.PeriodTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRP2PPlayerComponentViewModel : YRBaseP2PPlayerComponentViewModel() {
    /**
     * Recording segments for each day, keyed by the UTC date formatted as yyyy-MM-dd. An entry is
     * written only after a successful device query, and it is read when resolving seek times.
     */
    val dayVideoCache = mutableMapOf<String, List<PeriodTime>>()
    /**
     * Bit rate as text with one decimal place, posted by onBitRateChanged; it stays empty until
     * the first such event.
     */
    val bitRate = MutableLiveData("")

    /**
     * 播放事件轮询间隔（秒），小于等于 0 时按 1 处理。
     */
    var timeEventInterval = 60
        set(value) {
            // The value is in seconds and is multiplied by 1000 for each delay. Setting it to 0 or
            // -5 stores 1.
            field = if (value <= 0) 1 else value
        }
    /**
     * Identifier shared by one start/end pair of play events; it is empty when no pair is open.
     */
    private var eventId = ""

    /**
     * 开始云台移动控制
     */
    fun sendMovePTZ(deviceId: String, direction: PTZControlType) {
        YRLog.e(TAG, "-->> ptz sendMovePTZ key $direction")
        // The command result is only logged and changes no state.
        YRP2PDeviceCmdApi.controlPtz(deviceId, direction) { result ->
            YRLog.e(TAG, "-->> ptz sendMovePTZ key $direction result $result")
        }
    }

    override fun clearState() {
        // The base state is reset first, then play info is set to null and device info to an empty
        // map instead of null.
        super.clearState()
        cameraPlayInfo.value = null
        cameraDeviceInfo.value = emptyMap<String, Any>()
    }

    /**
     * 上报 play_event_track 播放事件 (type=1)，并生成新的事件 ID。
     */
    fun trackPlayStart(deviceId: String) {
        // A fresh UUID on every start means each start/end pair can be matched on the server by
        // its shared id.
        eventId = UUID.randomUUID().toString()
        // The response is ignored, so a failed report is neither retried nor surfaced.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/play_event_track",
            mapOf(
                "deviceId" to deviceId,
                "eventId" to eventId,
                "type" to 1
            ),
            { response: YRMiddleServiceResponse<*> ->
            }
        )
    }

    /**
     * 上报 play_event_track 播放事件 (type=2)，响应后重置事件 ID。
     */
    fun trackPlayEnd(deviceId: String) {
        // The id is captured before the request. The callback clears eventId only if no newer
        // start has replaced it in the meantime, so a late response cannot wipe the next pair's
        // id.
        val endedEventId = eventId
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/play_event_track",
            mapOf(
                "deviceId" to deviceId,
                "eventId" to eventId,
                "type" to 2
            ),
            { response: YRMiddleServiceResponse<*> ->
                if (eventId == endedEventId) {
                    eventId = ""
                }
            }
        )
    }

    /**
     * 以固定间隔循环上报播放事件。
     */
    fun startPlayTimeEventTask(deviceId: String) {
        // The loop runs until viewModelScope is cancelled. Each call launches one more independent
        // loop. With an interval of 60, a start is sent at 0 s, an end at 60 s, and the next start
        // immediately after. The interval is read again on each pass, so a change takes effect on
        // the next cycle.
        viewModelScope.launch {
            // The flow never emits; the empty collect only drives the loop, and flowOn moves it to
            // the Default dispatcher.
            flow<Boolean> {
                while (true) {
                    trackPlayStart(deviceId)
                    delay(timeEventInterval * 1000L)
                    trackPlayEnd(deviceId)
                }
            }
                .flowOn(Dispatchers.Default)
                .collect { }
        }
    }

    /**
     * 从缓存判断指定时间戳（秒）是否有录像。
     */
    fun hasRecordAt(timestamp: Long): Boolean {
        // The seconds are converted to milliseconds and the day key is built in UTC, matching the
        // key that loadSDVideoList writes.
        val currentDayVideoInfoList = dayVideoCache[
            DateTimeUtil.getUtcTimeString(
                timestamp * 1000,
                "yyyy-MM-dd"
            )
        ]
        // A day that is not cached gives null and therefore false, with no request to the device.
        return currentDayVideoInfoList
            ?.let { PlayerHelper.findPeriodTimeBySeekTime(it, timestamp * 1000, false) }
            .let { periodTime ->
                periodTime != null
            }
    }

    /**
     * 查询设备 SD 卡信息并更新 SD 卡状态。
     */
    fun getSDCardInfo(deviceId: String) {
        YRP2PDeviceCmdApi.getSdCardInfo(deviceId) { key, result ->
            YRLog.e(
                TAG,
                "-->> getSDCardInfo key " + key + " result status " + result
            )
            // On success the raw result is wrapped and reduced to a has-SD-card flag. On failure
            // the current value is written back unchanged.
            cameraSdcardInfo.setValue(
                if (YRP2PDeviceCmdApi.isSuccessCode(key)) AnimalModel("SdCardInfo", result).hasSDCard()
                else cameraSdcardInfo.value
            )
        }
    }

    /**
     * Maps player event names to state updates; any name not listed is ignored.
     */
    fun handlePlayerEvent(event: String, data: Map<String, Any?>?) {
        when (event) {
            "onRecordingTimeChanged" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                cameraRecordingTime.value = DataFormatUtil.parseParamAsInt(data, "time")
            }

            "onTimestampChanged" -> {
            }

            "onEnvironmentChanged" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                val type = DataFormatUtil.parseParamAsString(data, "type")
                val dataMap = DataFormatUtil.parseParamAsMap(data, "data")
                if (type == "network") {
                    // Only the network type updates cameraNetType; other environment types are
                    // only logged.
                    val houNetType = DataFormatUtil.parseParamAsString(dataMap, "state")
                    cameraNetType.value = houNetType
                }
            }

            "onReceiveFirstFrame" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                cameraPlayerState.postValue("start_video")
            }

            "onBitRateChanged" -> {
                // The bytes-per-second figure is divided by 1024 and formatted with one decimal,
                // so 2048 becomes "2.0". The decimal separator follows the default locale.
                val speedText = String.format(
                    "%.1f",
                    DataFormatUtil.parseParamAsLong(data, "bitRate") / 1024f
                )
                bitRate.postValue(speedText)
            }

            "onReceivePlaybackFinish" -> {
                //录像播放正常结束事件。
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                cameraPlayerState.postValue("playback_finish")
            }

            "onReceivePlaybackDamagedFile" -> {
                //录像文件损坏事件。
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                cameraPlayerState.postValue("playback_damaged_file")
            }

            "onLoading" -> {
                val active = DataFormatUtil.parseParamAsBoolean(data, "active")
            }

            "onConnectionChanged" -> {
                YRLog.e(TAG, "-->> handlePlayerEvent event $event data $data")
                // Null or empty data keeps the previous stream state instead of clearing it.
                if (!data.isNullOrEmpty()) {
                    streamStateData.value = data
                }
                val state = DataFormatUtil.parseParamAsString(data, "state")
                // While video is playing, a disconnected or failed state asks for a reload. While
                // it is not playing, connected marks it started. Any other combination leaves the
                // state as it is.
                if (cameraPlayerState.value == "start_video" && (state == "disconnected" || state == "failed")) {
                    cameraPlayerState.postValue("reload_video")
                } else if (cameraPlayerState.value != "start_video" && state == "connected") {
                    cameraPlayerState.postValue("start_video")
                }
            }

            else -> {}
        }
    }

    /**
     * 查询设备属性并更新设备信息。
     */
    fun loadDeviceInfo(deviceId: String, atrList: List<String>?) {
        // info is posted only when atrList contains WhiteLightSetting; otherwise nothing is
        // posted.
        queryDeviceAtr(
            deviceId = deviceId,
            atrList = atrList
        ) { info ->
            cameraDeviceInfo.postValue(info)
        }
    }

    /**
     * 调用云端升级接口并更新升级信息。
     */
    fun loadDeviceUpgradeInfo(deviceId: String) {
        // The query is skipped once upgrade info is set. A non-1000 code posts null, so the next
        // call queries again.
        if (!XpConfigureManager.ignoreUpdateInfo && cameraUpdateInfo.value == null) {
            // An unknown device id does nothing.
            YRDeviceManager.getDevice(deviceId)?.let { cameraInfo ->
                val cameraModel = cameraInfo.getDeviceModel()
                val version = cameraInfo.getDeviceVersion()
                YRPlatformApi.queryDeviceUpgradeInfo(cameraModel) { params ->
                    val code = DataFormatUtil.parseParamAsDouble(params, "code").toInt()
                    val model = if (code == 1000) {
                        val dataMap = DataFormatUtil.parseParamAsMap(params, "data")
                        val newVersion = DataFormatUtil.parseParamAsString(dataMap, "version_code")
                        val log = DataFormatUtil.parseParamAsString(dataMap, "log")
                        val compareVer =
                            newVersion.run { PlayerHelper.compareVersions(this, version) } > 0
                        DeviceUpgradeInfo(newVersion, log, compareVer)
                    } else {
                        null
                    }
                    cameraUpdateInfo.postValue(model)
                }
            }
        }
    }

    /**
     * 加载 SD 回放录像分段并更新回放缓存。
     */
    fun loadSDVideoList(
        deviceId: String,
        timestamp: Long,
        isHuman: Boolean = false
    ) {
        // 选天直接用 00:00:00
        val dayStartTime =
            DateTimeUtil.getUtcDayStartTimeStamp(timestamp * 1000) // 生成新的时间戳 (毫秒)
        YRLog.e(TAG, "-->> loadSDVideoList start")
        // This flag is cleared only at the end of the querySDVideoList callback.
        ioLoading.setValueOnMainThread(true)
        // The request starts at the UTC day start in seconds with a span of 86399 s, covering
        // 00:00:00 to 23:59:59. A timestamp at 15:30 UTC therefore asks for the whole day from
        // 00:00.
        querySDVideoList(
            deviceId = deviceId,
            timestamp = dayStartTime / 1000, // 转秒
            duration = 86399, // 24 小时
            order = 0,
            limited = 128,
            isHuman
        ) { source, isSuccess, result ->
            YRLog.e(
                TAG,
                "-->> loadSDVideoList isSuccess $isSuccess result $result"
            )
            // Same date-string key format as hasRecordAt, derived from the day start rather than
            // the raw timestamp.
            val startTime =
                DateTimeUtil.getUtcTimeString(dayStartTime, "yyyy-MM-dd")

            val recordList = PlayerHelper.convertSdVideoInfoList(result?.videoInfoList)
            // Only successful results from source 2 overwrite the cache. After a failure, an
            // earlier cached list for that day is still used below.
            if (source == 2 && isSuccess) {
                dayVideoCache[startTime] = recordList
            }
            val videoInfoList = dayVideoCache[startTime]
            var currentSeekTime: Long = 0
            // The seek time resolves like this: no period found gives 0. A found period that
            // contains the requested time keeps that time. A found period that does not contain it
            // jumps to the period's start.
            val periodTime = PlayerHelper.findPeriodTimeBySeekTime(
                videoInfoList ?: emptyList(),
                timestamp * 1000,
                false
            )
            if (periodTime != null) {
                currentSeekTime = timestamp * 1000

                if (!PlayerHelper.isTimeInPeriod(currentSeekTime, periodTime)) {
                    currentSeekTime = periodTime.startTime.timeInMillis
                }
            }

            var isSourceSeekTime: Boolean
            YRLog.e(
                TAG,
                "-->> loadSDVideoList videoInfoList \n $videoInfoList " +
                        "\n sourceSeekTime ${
                            (timestamp * 1000)
                                .run {
                                    DateTimeUtil.getTimeString(
                                        this,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                }
                        } " +
                        "currentSeekTime ${
                            currentSeekTime.run {
                                DateTimeUtil.getTimeString(
                                    this,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                            }
                        }"
            )
            // The first load creates the response object; later loads mutate the existing one.
            if (playbackVideoList.value == null) {
                val startTime = currentSeekTime / 1000
                // True only when the resolved seek second equals the requested second. When no
                // period is found, the seek is 0, so this is false for any nonzero timestamp.
                isSourceSeekTime = startTime == timestamp

                // requestCode is 1 on success and 2 on failure.
                val response = PlaybackVideoListResponse(
                    requestCode = if (isSuccess) 1 else 2,
                    currentSeekTime = startTime,
                    currentDayVideoInfoList = videoInfoList,
                    source = source,
                    isSourceSeekTime = isSourceSeekTime,
                )
                playbackVideoList.value = response
            } else {
                val value = playbackVideoList.value?.also {
                    val startTime = currentSeekTime / 1000
                    isSourceSeekTime = startTime == timestamp

                    it.requestCode = if (isSuccess) 1 else 2
                    it.currentSeekTime = startTime
                    it.currentDayVideoInfoList = videoInfoList
                    it.source = source
                    it.isSourceSeekTime = isSourceSeekTime
                }
                // Assigning the same instance again still notifies observers of the mutated
                // fields.
                playbackVideoList.value = value
            }
            YRLog.e(TAG, "-->> loadSDVideoList end")
            ioLoading.setValueOnMainThread(false)
        }
    }

    /**
     * 查询设备属性（白光灯设置）并通过回调返回。
     */
    fun queryDeviceAtr(
        deviceId: String,
        atrList: List<String>?,
        callback: (Map<String, Any>) -> Unit
    ) {
        // A null list or a list without WhiteLightSetting never invokes the callback.
        atrList?.let {
            with(it) {
                if (contains("WhiteLightSetting")) {
                    // The success flag is discarded and a null result becomes an empty map, so the
                    // callback always receives a map.
                    getWhiteLightSetting(deviceId) { _, result ->
                        callback(mapOf("WhiteLightSetting" to (result ?: emptyMap<String, Any>())))
                    }
                }
            }
        }
    }

    /**
     * 查询白光灯设置并把返回结果直接交给回调方处理。
     */
    private fun getWhiteLightSetting(
        deviceId: String,
        callback: (Boolean, Map<String, Any?>?) -> Unit,
    ) {
        // The raw key is turned into a success flag for the caller; the result map is passed
        // through as it is.
        YRP2PDeviceCmdApi.getLightBrightness(
            deviceId
        ) { key, result ->
            callback.invoke(
                YRP2PDeviceCmdApi.isSuccessCode(key),
                result
            )
        }
    }

    /**
     * 向设备拉取 SD 录像列表并转换为播放页需要的数据结构。
     */
    private fun querySDVideoList(
        deviceId: String,
        timestamp: Long,
        duration: Int,
        order: Int,
        limited: Int,
        isHuman: Boolean,
        callback: (Int, Boolean, SDVideoInfoList?) -> Unit
    ) {
        // Only deviceId and timestamp reach the device call.
        YRP2PDeviceCmdApi.getRecordList(deviceId, timestamp) { code, responses ->
            val videoInfoList = SDVideoInfoList()
            val responseList = responses
            if (YRP2PDeviceCmdApi
                    .isSuccessCode(code) && !responseList.isNullOrEmpty()
            ) {
                // Each record's start and len become Longs. When isHuman is set, every segment
                // gets the same human event marker.
                val list = responseList.map {
                    SDVideoInfoModel().apply {
                        startTime = it.start.toLong()
                        length = it.len.toLong()
                        if (isHuman) {
                            eventMap = mapOf(
                                "human" to 0
                            )
                        }
                    }
                }
                videoInfoList.update(list, 1)
            }
            // 按 60 秒间隔拆分录像分段
            val splitList = PlayerHelper.splitSDVideoInfoList(
                infoList = videoInfoList.videoInfoList ?: emptyList(),
                videoLength = 60
            )
            // The list is replaced by its 60-second split. When the query failed or returned
            // nothing, the split input is an empty list.
            videoInfoList.update(splitList, 1)

            // The source is always 2 and the list object is never null, even on failure, so the
            // caller decides by isSuccess alone.
            callback(2, YRP2PDeviceCmdApi.isSuccessCode(code), videoInfoList)
        }
    }
}
