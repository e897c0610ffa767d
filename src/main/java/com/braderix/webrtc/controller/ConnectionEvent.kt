/*
 * Holds the timing and network details of one connection attempt, along with its playback
 * sessions. toLogString renders these as a multi-line, labelled text block for logging.
 */
package com.braderix.webrtc.controller

import com.mivizo.base.utils.DateTimeUtil
import java.util.concurrent.CopyOnWriteArrayList

data class ConnectionEvent(
    var deviceId: String = "",
    var id: Int = 0,
    var startTime: Long = 0L,
    var connectedTime: Long = 0L,
    var playEvents: CopyOnWriteArrayList<PlayEvent>? = null,
    var model: String = "",
    var version: String = "",
    var uploaded: Boolean = false,
    var callId: String = "",
    var localCandidateType: String = "",
    var remoteCandidateType: String = "",
    var haveIpv6: Int = 0,
    var connectionType: Int = 0,
    var rtcStates: Map<*, *>? = null,
    var connectRet: Int = 0,
    var playTimeEvent: PlayTimeEvent? = null,
    var protocol: String = ""
) {
    /**
     * Appends one labelled line per selected field, with timestamps formatted as yyyy-MM-dd
     * HH:mm:ss. Several fields, such as model and protocol, are not printed.
     */
    fun toLogString(scene: String = ""): String {
        val sb = StringBuilder()
        sb.append("\nscene $scene\n")
        sb.append("deviceId $deviceId\n")
        sb.append("id $id\n")
        sb.append("callId $callId\n")
        sb.append("startTime ${DateTimeUtil.getTimeString(startTime, "yyyy-MM-dd HH:mm:ss")}\n")
        // A connectedTime of zero or less counts as not yet connected, so length is measured up to
        // now. For example, startTime 1000 with the clock at 4000 gives length 3000.
        if (connectedTime > 0) {
            sb.append("connectedTime ${DateTimeUtil.getTimeString(connectedTime, "yyyy-MM-dd HH:mm:ss")}\n")
            sb.append("length ${connectedTime - startTime}\n")
        } else {
            sb.append("connectedTime 0\n")
            sb.append("length ${System.currentTimeMillis() - startTime}\n")
        }
        sb.append("connectionType $connectionType\n")
        sb.append("rtcStates $rtcStates\n")
        sb.append("uploaded $uploaded\n")
        sb.append("playEvents:\n")
        // A null list prints only the header. Iterating a CopyOnWriteArrayList walks a snapshot,
        // so entries added meanwhile do not throw.
        playEvents?.forEach {
            sb.append("  id ${it.id}\n")
            sb.append("  startVideoTime ${DateTimeUtil.getTimeString(it.startVideoTime, "yyyy-MM-dd HH:mm:ss")}\n")
            sb.append("  firstFrameTime ${DateTimeUtil.getTimeString(it.firstFrameTime, "yyyy-MM-dd HH:mm:ss")}\n")
            sb.append("  stopVideoTime ${DateTimeUtil.getTimeString(it.stopVideoTime, "yyyy-MM-dd HH:mm:ss")}\n")
            sb.append("  loadingCount ${it.loadingCount}\n")
            // Time from start to first frame. If firstFrameTime is still 0, this is negative.
            sb.append("  length ${it.firstFrameTime - it.startVideoTime}\n\n")
        }
        return sb.toString()
    }

}
