/*
 * Handles a video-call update response on the main thread. On success it turns the nested
 * data.data map into JSON and then into a WebRtcVideoCallModel, and wraps that with the device id
 * in a fresh WebRtcConnectionModel. It then hands the model to the device's connection. A session
 * refresh is scheduled only when the connection reports the update as applied, using the model's
 * expired value and session_id.
 */
package com.braderix.webrtc.controller

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.braderix.webrtc.bean.WebRtcConnectionModel
import com.braderix.webrtc.bean.WebRtcVideoCallModel
import com.braderix.webrtc.connection.WebRtcConnectionManager
import com.braderix.webrtc.repository.WebApi
import com.braderix.webrtc.util.WebRtcDataUtil

class UpdateVideoCallResult(
    private val result: Map<String, Any>,
    private val deviceId: String,
    private val callback: (success: Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val success = WebApi.isSuccess(result)
        if (success) {
            val data = DataFormatUtil.parseParamAsMap(result, "data")
            val data2 = DataFormatUtil.parseParamAsMap(data, "data")
            val videoCallJson = JsonConvertUtil.convertToJson(data2)
            val videoCall = JsonConvertUtil.convertData(videoCallJson, WebRtcVideoCallModel::class.java)

            val connectionModel = WebRtcConnectionModel()
            connectionModel.deviceId = deviceId
            connectionModel.videoCallModel = videoCall
            // 更新连接信息，成功后定时刷新会话
            val updated = WebRtcConnectionManager.instance.getConnection(deviceId)?.updateConnectionModel(connectionModel)
            if (updated == true) {
                // A missing expiry gives refreshDelay an input of 0. A missing session id becomes
                // an empty string, which addRefreshVideoSessionTask rejects without scheduling
                // anything.
                val delay = connectionModel.videoCallModel?.expired ?: 0L
                val sessionId = videoCall?.session_id ?: ""
                WebRtcController.addRefreshVideoSessionTask(deviceId, sessionId, WebRtcDataUtil.refreshDelay(delay))
            }
        }
        callback(success)
    }

}
