/*
 * Collects timing for multi-device live playback per device uuid and reports it as tracking events
 * through the middle-service bus. A session starts with setStartLiveTime, onBufferingStart counts
 * stalls, onVideoStart reports a successful start (type 10030) and onVideoStop reports the session
 * (10020) plus a failed start if none was seen. Separately, addEvent, addPlayTimeEvent and
 * removePlayTimeEvent track one play-time window per device and report it as 10040. Every report
 * goes through postPlayerEventTrack into postEventTrack, and the maps here are shared state with
 * no locking.
 */
package com.braderix.yrxmultilive.util

import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

object MultiEventTrack : MMKVOwner{

    /**
     * Session start per uuid: onVideoStart only reads it, onVideoStop removes it, so a stop with
     * no prior setStartLiveTime posts nothing.
     */
    private val mStartLiveTime = hashMapOf<String, Long>()
    private val mStartLoadingTime = hashMapOf<String, Long>()
    /**
     * Buffering count per uuid, consumed by onVideoStop; three onBufferingStart calls then a stop
     * send num=3.
     */
    private val mPreviewCount = hashMapOf<String, Int>()
    /**
     * Holds uuids whose start was already reported as successful in the current session;
     * onVideoStop removes the uuid to decide whether a failed start must be reported.
     */
    private val videoStartSet = HashSet<String>()
    /**
     * Filled outside this object; the getters return null for unknown uuids and that null goes
     * into the payload as-is.
     */
    val mConnectType = hashMapOf<String, Int>()
    val mSessionId = hashMapOf<String, Int>()

    fun getSessionID(uuid: String): Int? {
        return mSessionId[uuid]
    }

    fun getConnectType(uuid: String): Int? {
        return mConnectType[uuid]
    }

    fun setStartLoadingTime(uuid: String?, startTime: Long) {
        uuid ?: return
        mStartLoadingTime[uuid] = startTime
    }

    fun setStartLiveTime(uuid: String?) {
        uuid ?: return
        mStartLiveTime[uuid] = System.currentTimeMillis()
    }

    /**
     * Registers a device only once, so later calls with another model or version keep the first
     * values.
     */
    fun addEvent(deviceId: String, model: String, version: String) {
        YRLog.instance.log(
            TAG,
            "---->>>MultiEvent11111 addEvent deviceId=$deviceId model=$model version=$version"
        )
        if (deviceId.isEmpty()) return
        if (playerEventMap[deviceId] == null) {
            playerEventMap[deviceId] = PlayTimeEvent(deviceId, model, version)
        }
    }

    /**
     * Does nothing unless addEvent already registered the device; a new eventId overwrites the
     * previous one and restarts its clock.
     */
    fun addPlayTimeEvent(deviceId: String, eventId: String) {
        YRLog.instance.log(
            TAG, "---->>>MultiEvent11111 addPlayTimeEvent deviceId=$deviceId eventId=$eventId"
        )
        try {
            if (deviceId.isNotEmpty() && eventId.isNotEmpty()) {
                playerEventMap[deviceId]?.eventId = eventId
                playerEventMap[deviceId]?.startTime = System.currentTimeMillis()
                YRLog.instance.log(
                    TAG, "---->>>MultiEvent11111 addPlayTimeEvent===${playerEventMap[deviceId]}"
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Closes the window only when eventId matches the one set last, so a stop for an older event
     * is ignored; the entry stays in the map until removeEvent.
     */
    fun removePlayTimeEvent(deviceId: String, eventId: String) {
        YRLog.instance.log(
            TAG,
            "---->>>MultiEvent11111 removePlayTimeEvent deviceId=$deviceId eventId=$eventId map=${playerEventMap[deviceId]}"
        )
        try {
            if (deviceId.isNotEmpty() && eventId.isNotEmpty()) {
                val event = playerEventMap[deviceId] ?: return
                if (event.eventId != eventId) return
                event.endTime = System.currentTimeMillis()

                postPlayTimeEventTrack(
                    playerEventMap[deviceId] ?: return, deviceId
                )
            }
        } catch (e: Exception) {
        }
    }

    fun removeEvent(deviceId: String) {
        if (deviceId.isNotEmpty()) {
            if (playerEventMap.containsKey(deviceId)) {
                playerEventMap.remove(deviceId)
            }
        }
    }

    fun onBufferingStart(uuid: String?) {
        uuid ?: return
        // The first buffering stores 1 and each later one adds 1.
        if (mPreviewCount[uuid] == null) {
            mPreviewCount[uuid] = 1
        } else {
            mPreviewCount[uuid] = mPreviewCount[uuid]!! + 1
        }
    }

    fun onVideoStart(uuid: String?) {
        uuid ?: return
        // Needs setStartLiveTime first; the loading time is set to the moment playback began.
        val st = mStartLiveTime[uuid] ?: return
        val nowMs = System.currentTimeMillis()
        setStartLoadingTime(uuid, nowMs)

        val data = hashMapOf<String, Any?>().apply {
            put("st_ts", st)
            put("ed_ts", nowMs)
            put("happ", 1)
        }
        postPlayerEventTrack(
            10030, uuid, data
        ) {}

        videoStartSet.add(uuid)
    }

    fun onVideoStop(uuid: String?) {
        uuid ?: return
        val st = mStartLiveTime.remove(uuid) ?: return
        val nowMs = System.currentTimeMillis()

        // A session with no buffering reports num=0.
        val count = if (mPreviewCount.containsKey(uuid)) mPreviewCount.remove(uuid)!! else 0

        val data = hashMapOf<String, Any?>().apply {
            put("r_id", "")
            put("con", getConnectType(uuid))
            put("st_ts", st)
            put("ed_ts", nowMs)
            put("num", count)
        }
        postPlayerEventTrack(
            10020, uuid, data
        ) {}


        // The video never started: report the failed start
        if (!videoStartSet.remove(uuid)) {
            val data = hashMapOf<String, Any?>().apply {
                put("st_ts", st)
                put("ed_ts", nowMs)
            }
            // Here the loading time marks when the failed attempt ended, and happ=0 separates this
            // report from the success sent by onVideoStart.
            setStartLoadingTime(uuid, nowMs)

            data["happ"] = 0
            postPlayerEventTrack(
                10030, uuid, data
            ) {}
        }
    }

    /**
     * Asks the main app for its build config synchronously; yields null unless the reply code is
     * 1000 and the payload is a map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getAppBuildConfig(): Map<String, Any>? = YRMiddleServiceManager.request(
        "yrcx://yrmainapp/get_app_build_config", emptyMap<String, Any?>()
    )?.takeIf { it.code == 1000 }?.responsed as? Map<String, Any>

    private fun obtainAppVersion(): String = DataFormatUtil.parseParamAsString(
        getAppBuildConfig(), "version_name"
    )

    /**
     * Sent asynchronously; the callback gets true only for reply code 1000, and false for any
     * other code or a null reply.
     */
    fun postEventTrack(
        eventParams: Map<String, Any>,
        callback: (suc: Boolean) -> Unit
    ) {
        YRLog.instance.log(TAG, "---->>>multi postEventTrack evevntParams=$eventParams")
        YRMiddleServiceManager.requestAsync(
            "yrcx://yreventtrack/puttrack", eventParams
        ) { response ->
            callback(response?.code == 1000)
        }
    }

    fun postPlayerEventTrack(
        type: Int, deviceId: String, data: Map<String, Any?>, callback: (suc: Boolean) -> Unit
    ) {
        YRLog.instance.log(TAG, "---->>>multi EventTrack type=$type")
        // Envelope shared by all player events: the per-event fields travel as one JSON string
        // under ext, or an empty string when conversion returns null.
        val eventParams = mutableMapOf<String, Any>().apply {
            put("type", type)
            put("uuid", deviceId)
            put("ext", JsonConvertUtil.convertToJson(data) ?: "")
        }
        when (type) {
            10030 -> YRLog.instance.log(
                TAG, "---->>>multi EventTrack 10030 uuid=$deviceId ext=" +
                        (JsonConvertUtil.convertToJson(data) ?: "")
            )

            10040 -> YRLog.instance.log(
                TAG, "---->>>multi EventTrack 10040 uuid=$deviceId ext=" +
                        (JsonConvertUtil.convertToJson(data) ?: "")
            )
        }

        postEventTrack(eventParams, callback)
    }

    fun postPlayTimeEventTrack(
        playTimeEvent: PlayTimeEvent, uuid: String
    ) {
        // Valid only with a model, a version, a positive start and an end strictly after it; start
        // 1000 with end 1000 is dropped.
        val eventInValid =
            playTimeEvent.version.isEmpty() || playTimeEvent.model.isEmpty() || playTimeEvent.startTime <= 0 || playTimeEvent.endTime <= playTimeEvent.startTime
        YRLog.instance.log(TAG, "---->>>MultiEvent11111 postPlayTimeEventTrack eventInValid=$eventInValid")
        if (eventInValid) {
            return
        }

        val data = mutableMapOf<String, Any?>().apply {
            put("st_ts", playTimeEvent.startTime)
            put("ed_ts", playTimeEvent.endTime)
            put("sid", getSessionID(uuid))
            put("con", getConnectType(uuid))
            put("fw_v", playTimeEvent.version)
            put("fw_m", playTimeEvent.model)
            put("app_v", obtainAppVersion())
            put("plf", 0)
        }
        postPlayerEventTrack(
            10040, playTimeEvent.deviceId, data
        ) {}
    }

    /**
     * One PlayTimeEvent per deviceId, alive from addEvent until removeEvent.
     */
    private val playerEventMap: MutableMap<String, PlayTimeEvent> = mutableMapOf()
}
