package com.braderix.webrtc.util

import org.webrtc.PeerConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object WebRtcDataUtil {
    fun createFileName(ext: String): String =
        SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + "." + ext

    fun createPeerConnectionId(): String = UUID.randomUUID().toString()

    fun generateCallId(): String = UUID.randomUUID().toString().replace("-", "")

    /** "new", "connecting", "connected", "disconnected", "failed" or "closed"; "" for null. */
    fun convertConnectionState(state: PeerConnection.PeerConnectionState?): String =
        state?.name?.lowercase(Locale.US) ?: ""

    /** The Wi-Fi AP path is used while this phone's hotspot is on (state 13). */
    fun getWifiAPEnable(wifiApState: Int): Boolean = wifiApState == 13

    fun isExpired(expiredMillis: Long): Boolean = expiredMillis <= System.currentTimeMillis()

    /** Milliseconds until a minute before the session expires (expired in seconds), at least 10 s. */
    fun refreshDelay(expired: Long): Long =
        (expired * 1000L - System.currentTimeMillis() - 60_000L).coerceAtLeast(10_000L)
}
