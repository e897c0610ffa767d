package com.braderix.xplayer.ui.viewmodel

import com.braderix.xplayer.bean.CloudFilePreSignRequest
import com.braderix.xplayer.widget.timebar.bean.PeriodTime
import com.braderix.xplayer.widget.timebar.bean.checkFilterTypeExist

/**
 * The day's video list a playback view-model hands to its page, with the seek point found in it.
 * Cloud playback fills loadState..playOffset, WebRTC SD playback state..isNearPeriod, P2P SD
 * playback requestCode..isSourceSeekTime; the P2P player reads videoInfoList, playbackId, playbackKey
 * and quality. loadState, state and requestCode are 1 on success, 2 on failure.
 */
data class PlaybackVideoListResponse(
    var loadState: Int = 0,
    var seekTime: Long = 0L,
    var videoInfoList: List<PeriodTime>? = null,
    var fileType: String = "",
    var filePrefix: String = "",
    var storage: Int = 7,
    var deviceId: String = "",
    var uid: String = "",
    var bindType: Int = 0,
    var playOffset: Long = 0L,
    var state: Int = 0,
    var seekTimestamp: Long = 0L,
    var periodTimes: List<PeriodTime>? = null,
    var reason: Int = 0,
    var isNearPeriod: Boolean = false,
    var requestCode: Int = 0,
    var currentSeekTime: Long = 0L,
    var currentDayVideoInfoList: List<PeriodTime>? = null,
    var source: Int = 0,
    var isSourceSeekTime: Boolean = false,
    var playbackId: String = "",
    var playbackKey: String = "",
    var quality: Int = 7,
)

/** Whether the day's cloud list holds a clip of one of the given record types. */
fun PlaybackVideoListResponse.containsRecordType(recordTypes: List<Int>): Boolean =
    videoInfoList?.any { it.checkFilterTypeExist(recordTypes) } == true

/** The pre-sign request for this cloud list's clips that start at the given times (s), saved to folderPath. */
fun PlaybackVideoListResponse.buildPreSignRequest(startTimeList: List<Long>, folderPath: String) =
    CloudFilePreSignRequest(deviceId, uid, fileType, filePrefix, storage, bindType, startTimeList, folderPath)
