/*
 * Collects connection and playback timings for each device and posts them as tracking events
 * through the middle service. startConnectionEvent creates a ConnectionEvent keyed by device id,
 * and nearly every other per-device method does nothing until that event exists, so it must be
 * called first. The update methods fill in the connection event. startPlayEvent and stopPlayEvent
 * move a PlayEvent from the in-progress map into the connection's playEvents list. The post
 * methods turn this state into parameter maps, and postPlayerEventTrack wraps each map as JSON and
 * sends it asynchronously. One WebSocket event, not tied to any device, is tracked separately and
 * is posted and cleared once it has a connected or disconnected time.
 */
package com.braderix.webrtc.controller

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.braderix.YRCXSDK
import com.braderix.webrtc.base.WRConfigureManager
import com.braderix.webrtc.websocket.WebSocketHandlerManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * All tracking state lives in this object's fields, so every caller and every device shares the
 * same maps, counters and WebSocket event.
 */
object EventTrackController {
    /**
     * Returns the object itself for callers that use an instance-style accessor.
     */
    val instance: EventTrackController get() = this


    private val TAG = javaClass.simpleName

    // 以 deviceId 为 key 存储连接事件
    private val connectionEventMap = ConcurrentHashMap<String, ConnectionEvent>()
    // 以 deviceId 为 key 存储进行中的播放事件
    private val playEvents = ConcurrentHashMap<String, PlayEvent>()
    // 调试模式下记录已上报的数据，用于检测重复上报
    private val sentEventData = CopyOnWriteArrayList<String>()

    /**
     * Incremented before use, so the first ConnectionEvent gets id 1.
     */
    private var connectionSeq = 0
    /**
     * Advanced only when startPlayEvent actually records a play, so ignored calls do not use up
     * ids.
     */
    private var playSeq = 0
    /**
     * Its value is later sent as the string "sid" of the WebSocket event.
     */
    private var webSocketSeq = 0

    /**
     * Holds a single WebSocket event for the whole object. It is null between a post and the next
     * startWebSocketEvent.
     */
    private var webSocketEvent: WebSocketConnectionEvent? = null

    // ================================================================
    // PlayEvent 管理
    // ================================================================

    /**
     * 开始播放事件。
     * 必须在 startConnectionEvent 之后调用，否则不记录。
     */
    fun startPlayEvent(deviceId: String, startVideoTime: Long) {
        // Without a connection event the play is not recorded and playSeq stays unchanged.
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        // Storing under the device id replaces any unfinished play for that device. The replaced
        // play is never appended to the connection's playEvents.
        playSeq++
        playEvents[deviceId] = PlayEvent(playSeq, startVideoTime)
    }

    /**
     * 停止播放事件，将 PlayEvent 追加到 connectionEvent.playEvents，并从 playEvents 移除。
     */
    fun stopPlayEvent(deviceId: String, stopVideoTime: Long) {
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        // The list is created before checking for an in-progress play. After any stop call on a
        // tracked device, the connection therefore has a non-null, possibly empty, list.
        if (connectionEventMap[deviceId]?.playEvents == null) {
            connectionEventMap[deviceId]?.playEvents = CopyOnWriteArrayList()
        }
        // A stop with no matching start, or a second stop, appends nothing.
        if (!playEvents.containsKey(deviceId)) {
            return
        }
        playEvents[deviceId]?.let { e ->
            e.stopVideoTime = stopVideoTime
            // Keeps the play from being appended twice if the list already contains it.
            if (!containsPlayEvent(deviceId, e)) {
                connectionEventMap[deviceId]?.playEvents?.add(e)
            }
        }
        // Ends the in-progress play, so later updatePlayEvent calls for this device do nothing
        // until the next startPlayEvent.
        playEvents.remove(deviceId)
    }

    // ================================================================
    // ConnectionEvent 管理
    // ================================================================

    /**
     * 根据连接建立时间，更新连接事件。
     * 使用 connectedTime == 0 保护，防止重连后重复设置建连时间。
     */
    fun updateConnectionEvent(deviceId: String, connectedTime: Long, connectRet: Int) {
        updateConnectionEvent(deviceId) {
            // The first call after a start or reset wins. For example, calls with 3000 and then
            // 3500 leave connectedTime at 3000 with the first connectRet.
            // resetConnectionEventOfReconnecting zeroes it so the next call records again.
            if (it.connectedTime == 0L) {
                it.connectedTime = connectedTime
                it.connectRet = connectRet
            }
        }
    }

    /** 重连时重置连接事件的开始时间、建连时间及上报状态。 */
    fun resetConnectionEventOfReconnecting(deviceId: String, startTime: Long, scene: String) {
        updateConnectionEvent(deviceId) {
            YRLog.e(TAG, "-->> resetConnectionEventOfReconnecting scene $scene")
            // Clearing uploaded lets postConnectionEvent and postConnectionEventOnly post this
            // connection again after the reconnect.
            it.startTime = startTime
            it.connectedTime = 0L
            it.uploaded = false
        }
    }

    /** 根据 callId 更新连接事件。 */
    fun updateConnectionEventOfCallId(deviceId: String, callId: String) {
        updateConnectionEvent(deviceId) {
            // The callId is replaced only before a connected time is recorded or after the event
            // is uploaded. Between connecting and uploading it is kept, so the posted event
            // carries the callId held at connect time.
            if (it.connectedTime == 0L || it.uploaded) {
                it.callId = callId
            }
        }
    }

    /** 根据连接信息更新连接事件。 */
    fun updateConnectionEventOfConnectionInfo(
        deviceId: String,
        connectType: Int,
        rtcStates: Map<String, Any>?
    ) {
        updateConnectionEvent(deviceId) {
            // Both values are overwritten on every call. rtcStates is later sent as callInfo only
            // when its "callid" entry equals the event's callId.
            it.connectionType = connectType
            it.rtcStates = rtcStates
        }
    }

    /** 根据首帧时间更新 PlayEvent。 */
    fun updatePlayEvent(deviceId: String, firstFrameTime: Long) {
        updatePlayEvent(deviceId) {
            // Only the first frame time of each play is kept; later values are ignored.
            if (it.firstFrameTime == 0L) {
                it.firstFrameTime = firstFrameTime
            }
        }
    }

    /** 增加加载次数。 */
    fun updatePlayEvent(deviceId: String, active: Boolean) {
        // Inactive calls are ignored. Each active call counts one loading, which is later posted
        // as "num".
        if (!active) {
            return
        }
        updatePlayEvent(deviceId) { it.loadingCount += 1 }
    }

    /** 更新 WebSocket 已连接状态，并发送 WebSocket 连接事件日志。 */
    fun updateWebSocketConnected() {
        // The event is posted at once and then cleared. A disconnect before the next
        // startWebSocketEvent therefore finds no event and is not recorded.
        updateWebSocketConnectionEvent { it.connectedTime = System.currentTimeMillis() }
        postWebSocketConnectionEvent()
    }

    /** 更新 WebSocket 已断开状态，并发送 WebSocket 连接事件日志。 */
    fun updateWebSocketDisconnected(errorMsg: String?) {
        // With no current event, neither the update nor the post does anything.
        updateWebSocketConnectionEvent {
            it.disconnectedTime = System.currentTimeMillis()
            it.errorMsg = errorMsg
        }
        postWebSocketConnectionEvent()
    }

    /**
     * 开始连接事件。
     * 若 deviceId 已存在旧事件，先以 postConnectionEvent(postConnectionOnly=false) 上报，再新建。
     */
    fun startConnectionEvent(
        deviceId: String,
        startTime: Long,
        model: String,
        version: String = "",
        protocol: String = ""
    ) {
        // Empty ids are never tracked, matching hasConnectionEvent, which rejects them.
        if (deviceId.isEmpty()) {
            return
        }
        if (hasConnectionEvent(deviceId)) {
            // The old event is flushed in full before it is overwritten: its connection event if
            // still unposted, plus every recorded play.
            postConnectionEvent(deviceId, postConnectionOnly = false)
        }
        connectionSeq++
        connectionEventMap[deviceId] = ConnectionEvent(
            deviceId = deviceId,
            id = connectionSeq,
            startTime = startTime,
            model = model,
            version = version,
            protocol = protocol
        )
    }

    /**
     * 开始播放性能事件。
     */
    fun startPlayTimeEvent(deviceId: String, eventId: String) {
        try {
            // Needs an existing connection event. A new start replaces any unfinished play time
            // event and takes the current clock as its start.
            if (deviceId.isNotEmpty() && hasConnectionEvent(deviceId) && eventId.isNotEmpty()) {
                connectionEventMap[deviceId]?.playTimeEvent = PlayTimeEvent(eventId, System.currentTimeMillis())
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 结束播放性能事件：eventId 匹配时记录结束时间并上报，随后清除该事件。
     */
    fun stopPlayTimeEvent(deviceId: String, eventId: String) {
        try {
            if (deviceId.isNotEmpty() && hasConnectionEvent(deviceId) && eventId.isNotEmpty()) {
                // On an eventId mismatch, the return leaves the whole method, so the stored event
                // survives for its matching stop. On a match, the end time is set, the event is
                // posted, and it is then cleared below.
                connectionEventMap[deviceId]?.playTimeEvent?.let { playTimeEvent ->
                    if (playTimeEvent.eventId != eventId) {
                        return
                    }
                    playTimeEvent.endTime = System.currentTimeMillis()
                    connectionEventMap[deviceId]?.let { postPlayTimeEventTrack(it) }
                }
                connectionEventMap[deviceId]?.playTimeEvent = null
            }
        } catch (_: Exception) {
        }
    }

    /** 移除连接事件，并清空其播放事件。 */
    fun removeConnectionEvent(deviceId: String) {
        // Drops the event without posting, so any unposted connection data and recorded plays are
        // lost. An in-progress entry in playEvents is left untouched.
        if (deviceId.isNotEmpty() && connectionEventMap.containsKey(deviceId)) {
            connectionEventMap[deviceId]?.playEvents?.clear()
            connectionEventMap.remove(deviceId)
        }
    }

    /**
     * 开始 WebSocket 连接事件。
     * 在创建新事件前，上报旧事件。
     */
    fun startWebSocketEvent() {
        // Flushes the previous event first. If it had no connected or disconnected time it is not
        // posted, and the assignment below discards it.
        postWebSocketConnectionEvent()

        webSocketSeq++
        webSocketEvent = WebSocketConnectionEvent(webSocketSeq, System.currentTimeMillis())
    }

    /** 是否存在连接事件。 */
    private fun hasConnectionEvent(deviceId: String): Boolean {
        return deviceId.isNotEmpty() && connectionEventMap[deviceId] != null
    }

    /**
     * 判断当前 callId 是否已上报。
     */
    fun isCallReported(deviceId: String, callId: String): Boolean {
        // True only when the stored callId matches and uploaded is set. uploaded is set before the
        // asynchronous send finishes, so true does not mean the server accepted it.
        return deviceId.isNotEmpty() && callId.isNotEmpty() &&
                connectionEventMap[deviceId]?.let {
                    it.callId == callId && it.uploaded
                } ?: false
    }

    fun isP2p(protocol: String): Boolean {
        // Exact, case-sensitive match. queryDeviceVersion skips the attribute query for this
        // protocol.
        return protocol == "p2p"
    }

    /**
     * 判断连接事件的 playEvents 中是否包含指定播放事件。
     * 连接事件不存在时直接返回 false。
     */
    private fun containsPlayEvent(deviceId: String, playEvent: PlayEvent): Boolean {
        // Compares against the connection's list using the list's contains. A missing list or
        // missing connection gives false.
        return hasConnectionEvent(deviceId) &&
                connectionEventMap[deviceId]?.playEvents?.contains(playEvent) ?: false
    }

    // ================================================================
    // 上报方法
    // ================================================================

    /**
     * 上报连接事件（含所有播放事件）。
     */
    fun postConnectionEvent(deviceId: String, postConnectionOnly: Boolean = false) {
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        val event = connectionEventMap[deviceId]
        YRLog.e(TAG, "-->> postConnectionEvent postConnectionOnly $postConnectionOnly connectionEvent ${event?.toLogString()}")

        // With postConnectionOnly true and already uploaded, nothing is done. With false, Step 2
        // still runs even if the connection was uploaded earlier.
        if (postConnectionOnly && connectionEventMap[deviceId]?.uploaded == true) {
            return
        }

        connectionEventMap[deviceId]?.let { conn ->
            // Step 1: 上报连接事件（type=10010）
            if (!conn.uploaded && conn.startTime > 0 && conn.callId.isNotEmpty()) {
                // Step 1 posts at most once per start or reset. It needs uploaded unset, a
                // positive start time and a non-empty callId; without a callId nothing is posted
                // and uploaded stays false. ed_ts falls back to the current time if the device
                // never connected, and sta is 0 only when connectRet is 0.
                val eventParams = mutableMapOf<String, Any>(
                    "st_ts" to conn.startTime,
                    "ed_ts" to (if (conn.connectedTime > 0) conn.connectedTime else System.currentTimeMillis()),
                    "con" to conn.connectionType,
                    "sta" to (if (conn.connectRet == 0) 0 else -1),
                    "callid" to conn.callId,
                    "callInfo" to (if (!conn.rtcStates.isNullOrEmpty() && conn.rtcStates?.get("callid") == conn.callId) conn.rtcStates ?: emptyMap<String, Any>() else ""),
                    "webSocketIsConnected" to WebRtcController.webSocketConnected
                )
                // The logged flag is true when both timestamps fall in the same whole second. For
                // example, 12500 and 12900 give 12 and 12, so true; 12500 and 13100 give 12 and
                // 13, so false.
                YRLog.e(TAG, "-->> postConnectionEvent count connectRet ${conn.connectRet} callid ${conn.callId} callid2 ${conn.rtcStates?.get("callid")} st_ed same time ${DataFormatUtil.parseParamAsLong(eventParams, "st_ts") / 1000 > 0 && DataFormatUtil.parseParamAsLong(eventParams, "ed_ts") / 1000 == DataFormatUtil.parseParamAsLong(eventParams, "st_ts") / 1000}")

                // Set before the asynchronous version query, so a second call while the query is
                // pending skips Step 1 instead of posting again.
                conn.uploaded = true

                // The callback may run at once or after a device query. It fills version and model
                // only where they are empty, then adds fw_v and fw_m before posting.
                queryDeviceVersion(deviceId, conn.version, conn.model, conn.protocol) { version, model ->
                    if (conn.version.isEmpty()) {
                        conn.version = version
                    }
                    if (conn.model.isEmpty()) {
                        conn.model = model
                    }
                    eventParams["fw_v"] = conn.version
                    eventParams["fw_m"] = conn.model
                    postPlayerEventTrack(10010, deviceId, eventParams, "postConnectionEvent") {}
                }
            }

            if (!postConnectionOnly) {
                // Step 2: 上报播放事件
                if (!conn.playEvents.isNullOrEmpty()) {
                    // For each play, a 10030 event is posted with happ 1 if a first frame arrived,
                    // else 0, and ed_ts falls back to now. A 10020 event, from first frame to
                    // stopVideoTime with the loading count, is posted only for plays that had a
                    // first frame.
                    conn.playEvents?.forEach { play ->
                        val playEventParams = mutableMapOf<String, Any>(
                            "st_ts" to play.startVideoTime,
                            "ed_ts" to (if (play.firstFrameTime > 0) play.firstFrameTime else System.currentTimeMillis()),
                            "con" to conn.connectionType,
                            "happ" to (if (play.firstFrameTime > 0) 1 else 0),
                            "callid" to conn.callId
                        )
                        postPlayerEventTrack(10030, deviceId, playEventParams) {}

                        if (play.firstFrameTime > 0) {
                            val loadingEventParams = mutableMapOf<String, Any>(
                                "st_ts" to play.firstFrameTime,
                                "ed_ts" to play.stopVideoTime,
                                "con" to conn.connectionType,
                                "num" to play.loadingCount,
                                "callid" to conn.callId
                            )
                            postPlayerEventTrack(10020, deviceId, loadingEventParams) {}
                        }
                    }
                    // Cleared after posting so later calls do not post the same plays again.
                    connectionEventMap[deviceId]?.playEvents?.clear()
                }
            }
        }
    }

    /**
     * 仅上报连接事件。
     */
    fun postConnectionEventOnly(deviceId: String, scene: String = "") {
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        val event = connectionEventMap[deviceId]
        YRLog.e(TAG, "-->> postConnectionEventOnly connectionEvent ${event?.toLogString(scene)}")

        val current = connectionEventMap[deviceId]
        // Same gate as Step 1 of postConnectionEvent, written as a negation: the method returns
        // unless the event is not uploaded, has a positive start time and a non-empty callId.
        if (current != null && !(!current.uploaded && current.startTime > 0 && current.callId.isNotEmpty())) {
            return
        }

        connectionEventMap[deviceId]?.let { conn ->
            val eventParams = mutableMapOf<String, Any>(
                "st_ts" to conn.startTime,
                "ed_ts" to (if (conn.connectedTime > 0) conn.connectedTime else System.currentTimeMillis()),
                "con" to conn.connectionType,
                "sta" to (if (conn.connectRet == 0) 0 else -1), //0成功，其他失败
                "callid" to conn.callId,
                "callInfo" to (if (!conn.rtcStates.isNullOrEmpty() && conn.rtcStates?.get("callid") == conn.callId) conn.rtcStates ?: emptyMap<String, Any>() else ""),
                "webSocketIsConnected" to (WebRtcController.webSocketConnected)
            )
            YRLog.e(TAG, "-->> postConnectionEventOnly scene $scene count connectRet ${conn.connectRet} callid ${conn.callId} callid2 ${conn.rtcStates?.get("callid")} st_ed same time ${DataFormatUtil.parseParamAsLong(eventParams, "st_ts") / 1000 > 0 && DataFormatUtil.parseParamAsLong(eventParams, "ed_ts") / 1000 == DataFormatUtil.parseParamAsLong(eventParams, "st_ts") / 1000}")

            // Marked before the asynchronous query so a repeat call during the query returns at
            // the gate above.
            conn.uploaded = true

            queryDeviceVersion(
                deviceId,
                conn.version,
                conn.model,
                conn.protocol
            ) { version, model ->
                YRLog.e(TAG, "-->> postConnectionEventOnly scene $scene version $version model $model")
                // Existing non-empty values win over the queried ones.
                if (conn.version.isEmpty()) {
                    conn.version = version
                }
                if (conn.model.isEmpty()) {
                    conn.model = model
                }
                eventParams["fw_v"] = conn.version
                eventParams["fw_m"] = conn.model
                postPlayerEventTrack(10010, deviceId, eventParams, "postConnectionEventOnly $scene") {}
            }
        }
    }

    /**
     * 上报播放事件（不上报连接事件）。
     */
    fun postPlayEvent(deviceId: String) {
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        val event = connectionEventMap[deviceId]
        YRLog.e(TAG, "-->> postPlayEvent connectionEvent ${event?.toLogString()}")

        // With no recorded plays nothing is posted, and no list is created.
        if (connectionEventMap[deviceId]?.playEvents.isNullOrEmpty()) {
            return
        }

        // Builds the same 10030 and 10020 events as Step 2 of postConnectionEvent, but never
        // touches the connection's uploaded state.
        connectionEventMap[deviceId]?.let { conn ->
            conn.playEvents?.forEach { play ->
                val eventParams = mutableMapOf<String, Any>(
                    "st_ts" to play.startVideoTime,
                    "ed_ts" to (if (play.firstFrameTime > 0) play.firstFrameTime else System.currentTimeMillis()),
                    "con" to conn.connectionType,
                    "happ" to (if (play.firstFrameTime > 0) 1 else 0), //0没有播放成功，1播放成功
                    "callid" to conn.callId
                )
                postPlayerEventTrack(10030, deviceId, eventParams) {}

                if (play.firstFrameTime > 0) {
                    val eventParamsLoading = mutableMapOf<String, Any>(
                        "st_ts" to play.firstFrameTime,
                        "ed_ts" to play.stopVideoTime,
                        "con" to conn.connectionType,
                        "num" to play.loadingCount, //等待的次数
                        "callid" to conn.callId
                    )
                    postPlayerEventTrack(10020, deviceId, eventParamsLoading) {}
                }
            }
            // Cleared after posting so the same plays are not sent twice.
            connectionEventMap[deviceId]?.playEvents?.clear()
        }
    }

    /** 上报播放时长事件（type=10040）。 */
    fun postPlayTimeEventTrack(connectionEvent: ConnectionEvent) {
        val playTimeEvent = connectionEvent.playTimeEvent
        // Version and model must already be filled; no query is made here. A p2p connection with
        // an empty version is therefore never posted, since queryDeviceVersion leaves it empty.
        // The end must also exceed the start, so start 4000 and end 4000 is skipped.
        if (connectionEvent.version.isEmpty()
            || connectionEvent.model.isEmpty()
            || playTimeEvent == null
            || playTimeEvent.startTime <= 0
            || playTimeEvent.endTime <= playTimeEvent.startTime) {
            return
        }
        val eventParams = mutableMapOf<String, Any>()
        connectionEvent.playTimeEvent?.let {
            eventParams["st_ts"] = it.startTime
            eventParams["ed_ts"] = it.endTime
            eventParams["sid"] = connectionEvent.callId
            eventParams["con"] = connectionEvent.connectionType
            eventParams["fw_v"] = connectionEvent.version
            eventParams["fw_m"] = connectionEvent.model
            // Joins version name and code with an underscore; for example, name 2.1 and code 35
            // give "2.1_35".
            eventParams["app_v"] = "${WRConfigureManager.versionName}_${WRConfigureManager.versionCode}"
            eventParams["plf"] = 0
            postPlayerEventTrack(10040, connectionEvent.deviceId, eventParams) {}
        }
    }

    /** 上报 SDK 事件（type=10060）。 */
    fun postSdkEvent(deviceId: String, eventType: Int, data: Any?) {
        if (!hasConnectionEvent(deviceId)) {
            return
        }
        // Every other event type is ignored.
        if (eventType == 10060) {
            // The data is turned into a string and parsed as a JSON map. A null result or an empty
            // map posts nothing.
            val infoMap: Map<String, Any> = JsonConvertUtil.convertData(
                DataFormatUtil.parseString(data),
                object : TypeToken<Map<String, Any>>() {}
            ) ?: emptyMap()
            if (infoMap.isEmpty()) {
                return
            }
            connectionEventMap[deviceId]?.let { connectionEvent ->
                queryDeviceVersion(
                    deviceId,
                    connectionEvent.version,
                    connectionEvent.model,
                    connectionEvent.protocol
                ) { version, model ->
                    if (connectionEvent.version.isEmpty()) {
                        connectionEvent.version = version
                    }
                    if (connectionEvent.model.isEmpty()) {
                        connectionEvent.model = model
                    }

                    val eventParams = mutableMapOf<String, Any>(
                        "fw_v" to connectionEvent.version,
                        "fw_m" to connectionEvent.model,
                        "app_v" to "${WRConfigureManager.versionName}_${WRConfigureManager.versionCode}"
                    )
                    // Added last, so keys in infoMap named fw_v, fw_m or app_v replace the values
                    // set above.
                    eventParams.putAll(infoMap)
                    postPlayerEventTrack(10060, deviceId, eventParams, "onFirstFrameInfo") {}
                }
            }
        }
    }

    /** 上报 WebSocket 连接事件（type=10070），上报后清除当前事件。 */
    private fun postWebSocketConnectionEvent() {
        if (webSocketEvent == null) {
            return
        }
        val event = webSocketEvent ?: return
        if (event.startTime <= 0) {
            return
        }
        // An event with neither a connected nor a disconnected time is not posted and stays
        // current.
        if (event.connectedTime <= 0 && event.disconnectedTime <= 0) {
            return
        }
        val eventParams = mutableMapOf<String, Any?>()
        eventParams["uid"] = YRCXSDK.getUserAccount()
        eventParams["st_ts"] = event.startTime
        // A connected time marks success. For example, start 1000, connected 0 and disconnected
        // 1800 give sta -1 and ed_ts 1800.
        eventParams["sta"] = (if (event.connectedTime > 0) 0 else -1)
        eventParams["sid"] = event.id.toString()
        eventParams["app_v"] = "${WRConfigureManager.versionName}_${WRConfigureManager.versionCode}"
        eventParams["plf"] = 0
        eventParams["err_msg"] = event.errorMsg ?: ""
        eventParams["ed_ts"] = if (event.connectedTime > 0) event.connectedTime else event.disconnectedTime
        // Not tied to a device, so the uuid is an empty string.
        postPlayerEventTrack(10070, "", eventParams){}
        // Cleared only after a post, so each WebSocket event is sent at most once.
        webSocketEvent = null

    }

    // ================================================================
    // 辅助方法
    // ================================================================

    // 有匹配 deviceId 的 ConnectionEvent 时执行 block
    fun updateConnectionEvent(deviceId: String, block: (ConnectionEvent) -> Unit) {
        // hasConnectionEvent also rejects empty ids, so the block never runs for them.
        if (hasConnectionEvent(deviceId)) connectionEventMap[deviceId]?.let(block)
    }

    // 有匹配 deviceId 的 PlayEvent 时执行 block
    fun updatePlayEvent(deviceId: String, block: (PlayEvent) -> Unit) {
        try {
            // Exceptions thrown by the block are swallowed.
            if (deviceId.isNotEmpty() && playEvents.containsKey(deviceId)) {
                playEvents[deviceId]?.let(block)
            }
        } catch (_: Exception) {
        }
    }

    /** 当前存在 WebSocket 连接事件时执行 block */
    fun updateWebSocketConnectionEvent(block: (WebSocketConnectionEvent) -> Unit) {
        webSocketEvent?.let(block)
    }


    // ================================================================
    // 设备版本查询
    // ================================================================

    /**
     * 上报时确保版本字段已填充：版本为空且非 P2P 时查询设备属性，否则直接回调。
     */
    fun queryDeviceVersion(
        deviceId: String,
        version: String,
        model: String,
        protocol: String,
        callback: (version: String, model: String) -> Unit
    ) {
        // Queries only when the version is empty and the protocol is not p2p, and then takes both
        // version and model from the attributes. For example, an empty version with protocol "p2p"
        // calls back with an empty version and the given model.
        if (version.isEmpty() && !isP2p(protocol)) {
            queryDeviceAtr(deviceId) { result ->
                callback(
                    DataFormatUtil.parseDeviceAtrString(result, "userVersion"),
                    DataFormatUtil.parseDeviceAtrString(result, "model")
                )
            }
        } else {
            callback(version, model)
        }
    }

    /**
     * 查询设备属性信息。
     */
    fun queryDeviceAtr(deviceId: String, callback: (deviceAtr: Any?) -> Unit) {
        sendGetDeviceAtr(deviceId) { _, _, deviceAtr -> callback(deviceAtr) }
    }

    /**
     * 通过设备对应的 WebSocketHandler 获取设备属性。
     */
    fun sendGetDeviceAtr(
        deviceId: String,
        callback: (uuid: String?, subUuid: String?, deviceAtr: Any?) -> Unit
    ) {
        // With no handler for the device, the callback runs at once with no attributes, so the
        // waiting post still happens.
        val wsHandler = WebSocketHandlerManager.getHandler(deviceId)
        if (wsHandler == null) {
            callback(null, null, null)
            return
        }
        // The success and failure callbacks both pass their response on as the attributes, and
        // uuid and subUuid are always null here.
        wsHandler?.getDeviceInfo(
            { response -> callback(null, null, response) },
            { _, response -> callback(null, null, response) }
        )
    }


    // ================================================================
    // 通用上报
    // ================================================================

    /**
     * 通用埋点上报入口。
     */
    fun postPlayerEventTrack(
        type: Int,
        deviceId: String,
        data: Map<String, Any?>,
        scene: String = "",
        callback: (Boolean) -> Unit
    ) {
        // The data map is serialized to a JSON string under "ext", or an empty string if
        // conversion returns null.
        val eventParams = mutableMapOf<String, Any>(
            "type" to type,
            "uuid" to deviceId,
            "ext" to (JsonConvertUtil.convertToJson(data) ?: "")
        )
        YRLog.d(TAG, "-->> postPlayerEventTrack scene $scene $deviceId type $type data \n ${eventParams["ext"]}")

        // Duplicate detection runs only in debug mode. A repeat is only logged and is still sent.
        if (YRCXSDK.isDebugMode()) {
            if (sentEventData.any { it == JsonConvertUtil.convertToJson(data).orEmpty() }) {
                YRLog.d(TAG, "-->> postPlayerEventTrack scene $scene repeat $deviceId type $type data \n ${eventParams["ext"]}")
            }
            sentEventData.add(JsonConvertUtil.convertToJson(data).orEmpty())
        }

        sendTrackEvent(eventParams, callback)
    }

    /**
     * 将事件参数传递给 YRMiddleService 的 yreventtrack 模块，code 为 1000 视为成功。
     */
    fun sendTrackEvent(eventParams: Map<String, Any>, callback: (Boolean) -> Unit) {
        // The request is asynchronous. The callback gets true only for response code 1000, and a
        // null response gives false.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yreventtrack/puttrack",
            eventParams
        ) { response ->
            callback(response?.code == 1000)
        }
    }
}
