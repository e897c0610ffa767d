/*
 * Runs on the main thread after a session-refresh request returns. On success it reads the expiry
 * from the nested data.data map and stores it on the device's connection for that session. If the
 * session is still current, it schedules the next refresh through WebRtcController, which keeps
 * the refresh loop going.
 */
package com.braderix.webrtc.controller

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.webrtc.connection.WebRtcConnectionManager
import com.braderix.webrtc.repository.WebApi
import com.braderix.webrtc.util.WebRtcDataUtil

class RefreshVideoSessionResult(
    private val result: Map<String, Any>,
    private val deviceId: String,
    private val sessionId: String,
    private val callback: (success: Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val success = WebApi.isSuccess(result)
        if (success) {
            val data = DataFormatUtil.parseParamAsMap(result, "data")
            val data2 = DataFormatUtil.parseParamAsMap(data, "data")
            // expired is read as a double and truncated to Long, so 3600.9 becomes 3600.
            val expired = DataFormatUtil.parseParamAsDouble(data2, "expired").toLong()
            WebRtcConnectionManager.instance.getConnection(deviceId)?.updateExpiredTime(sessionId, expired)
            // 仍是当前会话时继续定时刷新
            if (WebRtcConnectionManager.instance.getConnection(deviceId)?.isSessionIdValid(sessionId) == true) {
                WebRtcController.addRefreshVideoSessionTask(deviceId, sessionId, WebRtcDataUtil.refreshDelay(expired))
            }
        }
        // The callback runs in both cases; a failure skips the expiry update and the rescheduling.
        callback(success)
    }

}
