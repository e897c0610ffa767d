package com.braderix.xplayer.ui.viewmodel

import com.braderix.xplayer.widget.timebar.bean.PeriodTime

/**
 * The day's video list a playback view-model hands to its page, with the seek point found in it.
 * Cloud playback fills loadState..playOffset, WebRTC SD playback state..isNearPeriod, P2P SD
 * playback requestCode..isSourceSeekTime; the P2P player reads videos, playbackId, playbackKey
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
    var videos: List<PeriodTime>? = null,
    var playbackId: String = "",
    var playbackKey: String = "",
    var quality: Int = 7,
)
