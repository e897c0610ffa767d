/*
 * Loads playback data for a device from YRPlatformApi and exposes it to the UI through
 * MutableLiveData fields: cloud recording periods for a UTC day, event messages, cloud storage
 * status and rate information. Cloud periods fetched by loadCloudVideoList are cached per UTC date
 * in videoInfoCache, which hasVideoAt later reads. Event messages get thumbnail keys by matching
 * their offset within the day against RecFragment lists passed in by the caller. Cloud video
 * download goes through a pre-signed URL, a download, decryption and registration with the media
 * library, in that order. Local timers drive the low-power play limit and the recording seconds
 * counter.
 */
package com.braderix.xplayer.ui.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.CountDownTask
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.bean.CloudFilePreSignRequest
import com.braderix.xplayer.bean.EventAllMsgModel
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.bean.EventMsgModel
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.download.FileDownloadManager
import com.braderix.xplayer.extension.setValueOnMainThread
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.ui.repository.YRPlatformApi
import com.braderix.rnp2pplayer.util.MediaStoreUtil
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.eventbar.YREventBarViewRepository
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.itemdelegate.YRPlayerTimeSelectingModel
import com.braderix.xplayer.widget.timebar.bean.PeriodTime
import com.braderix.xplayer.widget.timebar.bean.checkFilterTypeExist
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Open base class for player view models; subclasses can override reset and updateDeviceTag.
 * Fields written with .value must be set on the main thread, while the network callbacks use
 * postValue or setValueOnMainThread.
 */
open class YRBasePlayerComponentViewModel : ViewModel() {
    /**
     * Holds the single active low-power countdown; startLowPowerPlayTask cancels any previous one
     * through stopLowPowerPlayTask before replacing it.
     */
    private var lowPowerTask: CountDownTask? = null

    /**
     * Prefix for every log line in this class; updateDeviceTag appends the device id.
     */
    var tag = javaClass.simpleName

    val playerTitle = MutableLiveData("")
    val recordingCountdown = MutableLiveData(0)
    /**
     * Job of the seconds counter started by startRecordingCountdown; cancelCountdownJob stops it.
     */
    private var countdownJob: Job? = null

    val devices = MutableLiveData<List<PlatformDeviceModel>>(emptyList())

    val selectedVideo = MutableLiveData<Any?>()
    val extraParams = MutableLiveData<Map<String, Any?>>(emptyMap())

    val statusText = MutableLiveData<String>()
    val pendingFlag = MutableLiveData(false)

    val cloudStorageInfo = MutableLiveData<Map<String, Any>>(emptyMap())

    /**
     * Created on the first cloud list load and then updated in place by later loads, so observers
     * keep receiving the same object.
     */
    val playbackVideoList = MutableLiveData<PlaybackVideoListResponse>()
    val eventMsgList = MutableLiveData<List<EventMsgModel>>()
    val allEventMsgList = MutableLiveData<List<EventAllMsgModel>>()
    val cloudListLoading = MutableLiveData(false)


    val playbackProgress = MutableLiveData(0.0F)

    val currentScene = MutableLiveData("")


    val rateInfo = MutableLiveData<Map<String, Any?>>()

    val downloadState = MutableLiveData<Any?>()

    val playOption = MutableLiveData<Int>()


    val timeSelectingList = MutableLiveData<List<YRPlayerTimeSelectingModel>?>()

    val switchState = MutableLiveData(false)

    /**
     * Keyed by the UTC date "yyyy-MM-dd" of the day start. Only loadCloudVideoList writes it, and
     * only with non-empty lists, so an entry lasts for the life of the view model.
     */
    private val videoInfoCache = mutableMapOf<String, List<PeriodTime>>()

    // whether a cached video period covers the given time (seconds)
    fun hasVideoAt(timestamp: Long): Boolean {
        // The timestamp is in seconds; e.g. 86400 becomes 86400000 ms, whose UTC date key is
        // "1970-01-02".
        val timeMillis = timestamp * 1000
        val itemTimeKey = DateTimeUtil.getUtcTimeString(timeMillis,"yyyy-MM-dd")
        val videoInfoList = videoInfoCache[itemTimeKey]
        // Returns false when no cloud list has been cached for that UTC day, even if recordings
        // exist there.
        val findPeriodTime = videoInfoList?.let { PlayerHelper.findPeriodTimeBySeekTime(it, timeMillis, false) }
        return findPeriodTime != null
    }

    /**
     * Blocks overlapping loadEventMsgList requests; it is cleared in the response callback
     * whatever the response code.
     */
    private var eventMsgLoading = false

    fun loadEventMsgList(
        deviceId: String,
        timestamp: Int,
        reallyStartTime: Int,
        rows: Int,
        items: List<RecFragment>?
    ) {
        // A call made while a request is in flight is dropped, not queued.
        if (eventMsgLoading) return
        eventMsgLoading = true
        // Start of the UTC day containing timestamp, in milliseconds; timestamp itself is in
        // seconds.
        val curDayTime = DateTimeUtil.getUtcDayStartTimeStamp(timestamp * 1000L)
        // A negative reallyStartTime moves the query start earlier, e.g. timestamp 1000 with
        // reallyStartTime -30 gives 970; zero or positive values leave timestamp unchanged.
        val startTimestamp = if (reallyStartTime < 0) {
            //真实时间比拼接时间早
            timestamp + reallyStartTime
        } else {
            timestamp
        }
        // The query window ends at the next UTC midnight, day start in seconds plus 86400.
        YRPlatformApi.queryEventMsgList(
            deviceId,
            startTimestamp,
            2,
            (curDayTime / 1000L).toInt() + 86400,
            rows,
            "ASC"
        ) { data ->
            val code = DataFormatUtil.parseParamAsDouble(data, "code").toInt()
            // For any other code eventMsgList is left as it was.
            if (code == 1000) {
                val list=DataFormatUtil.parseParamAsList<Map<String, Any?>>(data, "data")
                val model = list.map {
                    val deviceTime = DataFormatUtil.parseParamAsDouble(it, "device_time").toLong()

                    val files = DataFormatUtil.parseParamAsString(it, "files")
                    val uuid = DataFormatUtil.parseParamAsString(it, "uuid")
                    val aiText = DataFormatUtil.parseParamAsString(it, "ai_text")
                    val aiTypes =
                        DataFormatUtil.parseParamAsList<Double>(it, "ai_types").map { ai -> ai.toInt() }
                    val type = DataFormatUtil.parseParamAsDouble(it, "type").toInt()

                    // Seconds since the UTC day start, e.g. a deviceTime one hour after midnight
                    // gives 3600. This is the offset used to find the recording fragment for the
                    // thumbnail.
                    val offset=(deviceTime - curDayTime / 1000L).toInt()
                    val fragment =PlayerHelper.binarySearchRecFragment(offset,items?: emptyList())

                    // An empty key means no fragment was found at that offset, including when
                    // items is null.
                    val thumbnailKey=(fragment?.thumbnailCacheKey ?: "")
                    XLogHelper.e(
                        tag,
                        "-->> loadEventMsgList deviceId $uuid deviceTime $deviceTime ${
                            DateTimeUtil.getUtcTimeString(
                                deviceTime * 1000,
                                "yyyyMMdd_HHmmss"
                            )
                        } aiText:$aiText aiTypes:$aiTypes thumbnailKey:$thumbnailKey fileUrl:$files "
                    )
                    EventMsgModel(
                        deviceId = deviceId,
                        deviceTime = deviceTime,
                        thumbnailUrl = files,
                        thumbnailKey =thumbnailKey,
                        type = type,
                        aiInfo = aiText,
                        aiTypes = aiTypes
                    )
                }
                // postValue is used because the API callback may run off the main thread.
                eventMsgList.postValue(model)
            }
            eventMsgLoading = false
        }
    }

    fun loadAllEventMsgList(
        deviceId: String,
        beginTime: Long,
        items: List<RecFragment>?
    ) {
        // UTC day start of beginTime, in seconds.
        val curUtcDayTime = DateTimeUtil.getUtcDayStartTimeStamp(beginTime * 1000L) / 1000L
        // Day start that DateTimeUtil.getDayStartTimeStamp returns for that UTC instant, in
        // seconds; the query window is based on it, while thumbnail offsets below still use the
        // UTC day start.
        val curDayTime = DateTimeUtil.getDayStartTimeStamp(curUtcDayTime * 1000L) / 1000L
        // The window spans 86400 seconds from curDayTime.
        val endTime = curDayTime + 24 * 60 * 60
        XLogHelper.d(
            tag,
            "-->> loadAllEventMsgList beginTime:$beginTime dayUtcStartTime:$curUtcDayTime dayStartTime:$curDayTime dayEndTime:$endTime"
        )
        YRPlatformApi.queryAllEventMsgList(
            deviceId,
            curDayTime,
            endTime
        ) { data ->
            val code = DataFormatUtil.parseParamAsDouble(data, "code").toInt()
            if (code == 1000) {
                val list=DataFormatUtil.parseParamAsList<Map<String, Any?>>(data, "data")
                val model = list.map {
                    val deviceTime = DataFormatUtil.parseParamAsDouble(it, "device_time").toLong()
                    val type = DataFormatUtil.parseParamAsDouble(it, "type").toInt()
                    val aiTypes =
                        DataFormatUtil.parseParamAsList<Double>(it, "ai_types").map { ai -> ai.toInt() }
                            .toMutableList()
                    // The event's own type is put first unless it is already listed or is 0; e.g.
                    // type 3 with ai_types [5] gives [3, 5], while type 0 with [5] stays [5].
                    if (!aiTypes.contains(type) && type!=0){
                        aiTypes.add(0,type)
                    }
                    // Offset against the UTC day start, matching the fragment offsets used in
                    // loadEventMsgList.
                    val offset=(deviceTime - curUtcDayTime).toInt()
                    val fragment =PlayerHelper.binarySearchRecFragment(offset,items?: emptyList())
                    val thumbnailKey= fragment?.thumbnailCacheKey ?: ""

                    XLogHelper.e(
                        tag,
                        "-->> loadAllEventMsgList deviceId $deviceId deviceTime $deviceTime ${
                            DateTimeUtil.getUtcTimeString(
                                deviceTime * 1000,
                                "yyyyMMdd_HHmmss"
                            )
                        } aiTypes:$aiTypes type：$type dayUtcStartTime:$curUtcDayTime dayStartTime:$curDayTime thumbnailKey:$thumbnailKey"
                    )
                    // Mixed AI types are filtered and the displayed type is resolved from the type
                    // and the merged list, which already contains the prepended type.
                    EventAllMsgModel(
                        deviceId = deviceId,
                        deviceTime = deviceTime,
                        dayStartTime = curUtcDayTime, //云回放同一天内
                        aiTypes = PlayerHelper.filterMixedAiTypes(aiTypes),
                        type = PlayerHelper.resolveAiEventType(type, aiTypes),
                        thumbnailKey =thumbnailKey,
                    )
                }
                // Nothing is posted for a code other than 1000.
                allEventMsgList.postValue(model)
            }
        }
    }

    fun loadCloudVideoList(
        deviceId: String,
        timestamp: Long,
        isOwner: Boolean,
        filterTypes: List<Int>? = null
    ) {
        // Millisecond start of the UTC day containing timestamp (seconds); its "yyyyMMdd" form is
        // the date sent to the API.
        val dayStartTime = DateTimeUtil.getUtcDayStartTimeStamp(1000L * timestamp)
        val bindType = YRPlatformApi.convertBindType(isOwner)
        val uid = XpConfigureManager.sdkUid
        XLogHelper.e(tag, "-->> loadCloudVideoList start")
        // Set before the request and cleared at the end of the callback, for both success and
        // failure.
        cloudListLoading.setValueOnMainThread(true)
        YRPlatformApi.queryCloudVideoList(
            deviceId,
            uid,
            DateTimeUtil.getUtcTimeString(dayStartTime, "yyyyMMdd"),
            bindType
        ) { response: Map<String, Any> ->
            val code = DataFormatUtil.parseParamAsDouble(response, "code").toInt()
            var isSuccess = false
            val fileType: String
            val filePrefix: String
            val storage: Int
            val videoInfoList: List<PeriodTime>?
            val periodTime: PeriodTime?
            var seekTimeMillis: Long
            // Only code 1000 yields data and loadState 1; every other code posts loadState 2 with
            // empty fields.
            if (code == 1000) {
                val data = DataFormatUtil.parseParamAsMap(response, "data")
                DataFormatUtil.parseParamAsDouble(data, "filedate")
                fileType = DataFormatUtil.parseParamAsString(data, "filetype")
                filePrefix = DataFormatUtil.parseParamAsString(data, "file_prefix")
                storage = DataFormatUtil.parseParamAsDouble(data, "storage").toInt()
                val fileInfo = DataFormatUtil.parseParamAsList<Map<String, Any?>>(data, "fileinfo")
                val dateStr = DateTimeUtil.getUtcTimeString(dayStartTime, "yyyy-MM-dd")
                var periodTimes: List<PeriodTime> = PlayerHelper.convertCloudVideoInfoList(fileInfo, dayStartTime)
                // A null or empty filterTypes keeps every period.
                if (!filterTypes.isNullOrEmpty()) {
                    periodTimes = periodTimes.filter { it.checkFilterTypeExist(filterTypes) }
                }
                // An empty result does not overwrite the cache, so the list read on the next line
                // may be one cached by an earlier load for the same date.
                if (periodTimes.isNotEmpty()) {
                    videoInfoCache[dateStr] = periodTimes
                }
                videoInfoList = videoInfoCache[dateStr]
                // The seek time in milliseconds chooses the period the playback should start from.
                periodTime = PlayerHelper.findPeriodTimeBySeekTime(videoInfoList ?: emptyList(), timestamp * 1000L, false)
                if (periodTime != null) {
                    seekTimeMillis = timestamp * 1000L
                    // If the returned period does not contain the requested time, playback starts
                    // at that period's start instead; e.g. a request at 10:05 matched to a period
                    // starting 10:10 seeks to 10:10.
                    if (!PlayerHelper.isTimeInPeriod(seekTimeMillis, periodTime)) {
                        seekTimeMillis = periodTime.startTime.timeInMillis
                    }
                } else {
                    // With no matching period the seek time is 0, which is posted as seekTime 0.
                    seekTimeMillis = 0L
                }
                XLogHelper.e(
                    tag,
                    "-->> loadSDVideoList videoInfoList \n $videoInfoList \n sourceSeekTime ${
                        DateTimeUtil.getTimeString(timestamp * 1000L, "yyyy-MM-dd HH:mm:ss")
                    } currentSeekTime ${DateTimeUtil.getTimeString(seekTimeMillis, "yyyy-MM-dd HH:mm:ss")}"
                )
                isSuccess = true
            } else {
                fileType = ""
                // Failure posts these fixed defaults, including storage 7, in place of server
                // values.
                storage = 7
                filePrefix = ""
                videoInfoList = null
                periodTime = null
                seekTimeMillis = 0L
            }
            // The first load creates the response object; later loads overwrite every field of the
            // existing one and post it again.
            if (playbackVideoList.value == null) {
                playbackVideoList.postValue(
                    PlaybackVideoListResponse(
                        if (isSuccess) 1 else 2,
                        seekTimeMillis / 1000L,
                        videoInfoList,
                        fileType,
                        filePrefix,
                        storage,
                        deviceId,
                        uid,
                        bindType,
                        playOffset = PlayerHelper.getPlayOffset(timestamp, periodTime)
                    )
                )
            } else {
                // Mutating the current value and re-posting it lets observers holding the object
                // see the new fields as well as the notification.
                playbackVideoList.postValue(playbackVideoList.value?.also {
                    it.loadState = if (isSuccess) 1 else 2
                    it.seekTime = seekTimeMillis / 1000L
                    it.videoInfoList = videoInfoList
                    it.fileType = fileType
                    it.filePrefix = filePrefix
                    it.storage = storage
                    it.deviceId = deviceId
                    it.uid = uid
                    it.bindType = bindType
                    it.playOffset = PlayerHelper.getPlayOffset(timestamp, periodTime)
                })
            }
            XLogHelper.e(tag, "-->> loadCloudVideoList end")
            cloudListLoading.setValueOnMainThread(false)
        }
    }

    fun queryCloudStorageInfo(deviceId: String, isOwner: Boolean) {
        YRPlatformApi.queryCloudStorageInfo(deviceId, isOwner) { data: Map<String, Any> ->
            val code = DataFormatUtil.parseParamAsDouble(data, "code").toInt()
            // Works on a copy of the current map, so keys not written below keep their earlier
            // values.
            val map = (cloudStorageInfo.value ?: emptyMap()).toMutableMap()
            when (code) {
                1000 -> {
                    val dataMap = DataFormatUtil.parseParamAsMap(data, "data")
                    val endTime = DataFormatUtil.parseParamAsDouble(dataMap, "end_time").toInt()
                    val fileTime = DataFormatUtil.parseParamAsDouble(dataMap, "file_time").toInt()
                    val status = DataFormatUtil.parseParamAsDouble(dataMap, "status").toInt()
                    val eventType = DataFormatUtil.parseParamAsDouble(dataMap, "is_event").toInt()
                    val level = DataFormatUtil.parseParamAsDouble(dataMap, "level").toInt()
                    // Enabled only while end_time, in seconds, is later than now; e.g. end_time
                    // 100 with the current time 200 gives false.
                    map["enable"] = endTime > System.currentTimeMillis() / 1000
                    map["dayNum"] = fileTime
                    map["status"] = status
                    map["eventType"] = eventType
                    map["level"] = level
                }

                // These codes only turn enable off and leave earlier dayNum, status, eventType and
                // level in place. Any code not listed posts the copied map unchanged.
                1212, 1106, 1107 -> {
                    map["enable"] = false
                }
            }
            cloudStorageInfo.setValueOnMainThread(map)
        }
    }

    fun queryDeviceRateInfo(
        deviceId: String,
        model: String,
        deviceName: String
    ) {
        //避免重复调用
        if (rateInfo.value != null) {
            // The guard relies on rateInfo staying non-null after the first successful response; a
            // failed response leaves it null, so the next call queries again.
            return
        }
        YRPlatformApi.queryDeviceRateInfo(
            deviceId,
            model,
            XpConfigureManager.sdkRegion,
            XpConfigureManager.language,
            deviceName
        ) { data: Map<String, Any> ->
            val code = DataFormatUtil.parseParamAsDouble(data, "code").toInt()
            if (code == 1000) {
                val rateInfoData = DataFormatUtil.parseParamAsMap(data, "data")
                XLogHelper.e(
                    tag,
                    "-->> queryDeviceRateInfo rateInfoData $rateInfoData"
                )
                rateInfo.postValue(rateInfoData)
            }
        }
    }

    fun queryDevices(deviceId: String) {
        // Runs synchronously and assigns with .value, so callers must be on the main thread.
        val platformDeviceModels = ArrayList<PlatformDeviceModel>()
        YRDeviceManager.getDevices().forEach {
            //过滤掉自身
            if (!it.deviceId.equals(
                    deviceId,
                    ignoreCase = true
                ) && PlayerHelper.getProductType(it.getDeviceModel()) != 4
            ) {
                platformDeviceModels.add(it)
            }
        }
        // Ordered by device id, descending.
        devices.value = platformDeviceModels.sortedByDescending { it.deviceId }
    }

    fun queryFilePreSignUrl(
        file: CloudFilePreSignRequest,
        callback: (Map<String, String>?) -> Unit
    ) {
        // Only the first start time is used; with a null or empty list the request is made for
        // timestamp 0.
        val timestamp: Long = file.startTimeList?.firstOrNull() ?: 0L
        YRPlatformApi.getFilePreSignUrl(
            file.deviceId,
            file.userId,
            timestamp,
            file.fileType,
            file.storage,
            file.bindType,
            file.filePrefix,
        ) { data: Map<String, Any> ->
            val code = DataFormatUtil.parseParamAsDouble(data, "code").toInt()
            if (code == 1000) {
                val url = DataFormatUtil.parseParamAsString(
                    DataFormatUtil.parseParamAsMap(data, "data"),
                    "url"
                )
                XLogHelper.e(tag, "-->> queryFilePreSignUrl url received")
                // The single-entry map is keyed by a UTC file name built from the start time in
                // milliseconds. startDownVideo passes this map to PlayerHelper.makeDownloadParams.
                callback(
                    mapOf(
                        PlayerFileUtil.createUtcFileName(
                            timestamp * 1000L,
                            ""
                        ) to url
                    )
                )
            } else {
                // null marks a code other than 1000; startDownVideo treats it as an empty map.
                callback(null)
            }
        }
    }


    /**
     * Resets only the title, counter, selection, extra params and status text; other fields and
     * caches keep their values. Must be called on the main thread.
     */
    open fun reset() {
        playerTitle.value = ""
        recordingCountdown.value = 0
        selectedVideo.value = null
        extraParams.value = emptyMap()
        statusText.value = ""
    }

    fun clearTimeSelection() {
        if (timeSelectingList.value.isNullOrEmpty()) {
            return
        }
        // Items are changed in place and the list is assigned again so that observers are
        // notified.
        val timeSelectings = timeSelectingList.value?.map {
            it.enable = false
            it.selected = false
            it
        }
        timeSelectingList.value = timeSelectings
    }

    fun startDownVideo(
        filePreSignRequest: CloudFilePreSignRequest,
        readyCallback: (size: Long) -> Unit,
        processCallback: (size: Long) -> Unit,
        endCallback: (isSuccess: Boolean, downloadFilePath: String) -> Unit
    ) {
        // The chain is: pre-signed URL, then download parameters, then download, then decryption,
        // then registration with the media library. endCallback is called at most once, at the end
        // of that chain.
        queryFilePreSignUrl(filePreSignRequest) { data: Map<String, String>? ->
            val downloadParams =
                PlayerHelper.makeDownloadParams(
                    data ?: emptyMap(),
                    filePreSignRequest.folderPath,
                    null,
                    ".${filePreSignRequest.fileType}"
                )
            // Only the first parameter is downloaded; a failed URL query gives an empty map and so
            // no parameter.
            val downloadParam = downloadParams.firstOrNull()
            val downloadState = ScopeTaskResult<CloudFilePreSignRequest>()
            downloadState.data = filePreSignRequest
            if (downloadParam != null) {
                //开始下载
                FileDownloadManager.startDownloadCloudFile(
                    downloadParam,
                    onInfoReadyBlock = { totalOffset: Long, totalLength: Long ->
                        XLogHelper.d(
                            tag,
                            "-->> startDownVideo onInfoReadyBlock totalOffset $totalOffset totalLength $totalLength"
                        )
                        readyCallback(totalLength)
                    }, onProcessBlock = { currentOffset: Long, taskSpeed: String? ->

                        XLogHelper.d(
                            tag,
                            "-->> startDownVideo onProcessBlock currentOffset $currentOffset taskSpeed $taskSpeed"
                        )
                        processCallback(currentOffset)
                    }, onTaskEndBlock = { task: DownloadTask, cause: EndCause, realCause: Exception? ->

                        XLogHelper.d(
                            tag,
                            "-->> startDownVideo onTaskEndBlock cause $cause"
                        )
                        val downloadIsSuccess = (cause == EndCause.COMPLETED)
                        downloadState.state =
                            if (downloadIsSuccess) "SUCCESS" else "ERROR"

                        var videoSavePath = ""

                        XLogHelper.d(
                            tag,
                            "-->> startDownVideo onTaskEndBlock downloadIsSuccess $downloadIsSuccess"
                        )

                        if (downloadIsSuccess) {
                            // If no application instance is available, nothing after this point
                            // runs.
                            YRActivityManager.application?.let {
                                val downloadDeviceDir =
                                    PlayerFileUtil.getDownloadDeviceDir(
                                        it,
                                        filePreSignRequest.deviceId
                                    )
                                // The path of the downloaded file. It is passed to decryption and
                                // media registration and reported to endCallback, both after a
                                // successful decryption and after a failed one.
                                videoSavePath = "${downloadParam.savePath}${File.separator}${downloadParam.fileName}"

                                XLogHelper.d(
                                    tag,
                                    "-->> startDownVideo onTaskEndBlock downloadIsSuccess $downloadIsSuccess"
                                )
                                //解密
                                PlayerFileUtil.decryptP2PVideoFile(videoSavePath) { decryptIsSuccess: Boolean, decryptFilePath: String? ->

                                    XLogHelper.d(
                                        tag,
                                        "-->> startDownVideo onTaskEndBlock decryptIsSuccess $decryptIsSuccess decryptFilePath $decryptFilePath"
                                    )

                                    if (decryptIsSuccess && !decryptFilePath.isNullOrEmpty()) {
                                        // Above API 28 the file goes into the MediaStore under the
                                        // device's download folder; on older versions it is handed
                                        // to a media scan instead.
                                        if (Build.VERSION.SDK_INT > 28) {
                                            syncMediaStore(
                                                "video/mp4",
                                                videoSavePath,
                                                downloadDeviceDir ?: ""
                                            )
                                        } else {
                                            PlayerFileUtil.scanMediaFile(
                                                it, videoSavePath
                                            )
                                        }
                                        endCallback(true, videoSavePath)
                                    } else {
                                        // Reached when decryption fails or returns an empty path.
                                        // The callback reports decryptIsSuccess, which can be true
                                        // when only the returned path is empty.
                                        endCallback(decryptIsSuccess, videoSavePath)
                                    }

                                }
                            }
                        } else {
                            // A download ending with any cause other than COMPLETED reports
                            // failure with an empty path.
                            endCallback(false, "")
                        }
                    }
                )
            } else {
                downloadState.state = "SUCCESS"
                endCallback(false, "")
            }
        }
    }


    /**
     * 启动低电量模式播放定时器
     * */
    fun startLowPowerPlayTask(
        limitPlayTime: Int,
        scene: String,
        callback: () -> Unit
    ) {
        // Cancels any earlier countdown first, so only one low-power timer runs at a time.
        stopLowPowerPlayTask(scene)
        // limitPlayTime is in seconds with one tick per second; e.g. 30 gives a 30000 ms
        // countdown, and callback runs only on the tick where the remaining time reaches 0.
        CountDownTask().also { lowPowerTask = it }.startCountdown(
            (limitPlayTime * 1000L),
            1000L
        ) { remainingTimeMillis: Long ->
            if (remainingTimeMillis <= 0L) {
                callback()
            }
        }
    }

    /**
     * 启动录制开始定时
     * */
    fun startRecordingCountdown() {
        // Restarting cancels the previous counter, so two jobs never write recordingCountdown at
        // the same time.
        cancelCountdownJob()
        recordingCountdown.value = 0
        countdownJob = viewModelScope.launch {
            // Emits 0, 1, 2 and so on, one value per second, until the job is cancelled or the
            // view model is cleared. The emission runs on the IO dispatcher, while the collection
            // runs in viewModelScope, which makes the .value assignment a main-thread call.
            flow {
                var currentSecond = 0
                while (true) {
                    emit(currentSecond)
                    currentSecond++
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO).collect { second ->
                recordingCountdown.value = second
            }
        }
    }


    /**
     * scene is used only in the log message.
     */
    fun stopLowPowerPlayTask(scene: String) {
        XLogHelper.e(
            tag,
            "-->> stopLowPowerPlayTask $scene"
        )
        lowPowerTask?.cancelCountdown()
        lowPowerTask = null
    }

    fun cancelCountdownJob() {
        // The counter value is not reset here; it keeps its last second until the next start.
        countdownJob?.cancel()
    }


    fun syncMediaStore(
        mediaType: String,
        path: String,
        relativeSubFolder: String
    ) {
        // The copy runs on the IO dispatcher via flowOn; collect() is what starts the cold flow.
        viewModelScope.launch {
            flow {
                YRActivityManager.application?.let {
                    // Only "image/jpeg" and "video/mp4" are handled; any other type, or a missing
                    // application, saves nothing.
                    if (mediaType == "image/jpeg") {
                        MediaStoreUtil.saveImageToPictures(
                            it,
                            path,
                            relativeSubFolder,
                            "",
                            "",
                            mediaType,
                            ""
                        )

                    } else if (mediaType == "video/mp4") {
                        MediaStoreUtil.saveVideoToMovies(
                            it,
                            path,
                            relativeSubFolder,
                            "",
                            "",
                            mediaType,
                            ""
                        )
                    }
                }
                emit(path)
            }.flowOn(Dispatchers.IO)
                .collect()
        }
    }

    fun refreshTimeSelectEnable(videoList: List<RecFragment>?) {
        // A null or empty list returns early and leaves the previous enable flags untouched.
        if (videoList.isNullOrEmpty()) {
            return
        }
        val timeRecFragments = YREventBarViewRepository.filterInvalidRecord(videoList)
        val timeSelectings = timeSelectingList.value?.map {
            // Each item's time is an hour of the day, and the window runs in seconds from its
            // start to one second before the next hour; e.g. time 2 gives 7200 to 10799.
            val start = it.time * 3600L
            val end = (it.time + 1) * 3600L - 1
            // Enabled when a valid fragment lies wholly inside the hour, or covers the hour's
            // first or last second; e.g. a fragment starting at 7000 with duration 300 covers
            // 7200, so hour 2 is enabled.
            it.enable = timeRecFragments.any { rec ->
                (rec.startTime >= start && rec.startTime + rec.duration <= end
                        || (start >= rec.startTime
                        && start < rec.startTime + rec.duration)
                        || (end >= rec.startTime
                        && end < rec.startTime + rec.duration))
            }
            it
        }
        // selected flags are left unchanged; only enable is recomputed. The list is assigned on
        // the main thread.
        timeSelectingList.value = timeSelectings
    }

    open fun updateDeviceTag(deviceId: String) {
        // Affects every later log line of this instance, including those from callbacks still
        // pending.
        tag = "${javaClass.simpleName}-$deviceId"
    }

    fun updatePlayerPlayOption(playOption: Int, scene: String) {
        XLogHelper.e(
            tag,
            "-->> updatePlayerPlayOption scene $scene playOption $playOption"
        )
        // Assigned with .value, so this must be called on the main thread.
        this.playOption.value = playOption
    }

}
