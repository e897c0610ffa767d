package com.braderix.xplayer.ui.repository

import com.braderix.xplayer.websocket.WebSocketApi
import com.braderix.xplayer.websocket.WebSocketHandlerManager

// websocket的 repository
object YRWebSocketRepository {

    /**
     * 通过websocket获取设备属性
     * @param deviceId 设备id
     * @param callback 回调
     */
    fun sendGetDeviceAtr(deviceId: String, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        // With no handler registered for deviceId, nothing is sent and the callback never runs. A
        // null reply is passed on as an empty map.
        WebSocketHandlerManager.getHandler(deviceId)?.getDeviceAttributes({ }, { _, data ->
            onReply(data, callback)
        })
    }

    /**
     * 通过websocket获取设备OTA信息
     * @param deviceId 设备id
     * @param callback 回调
     */
    fun sendGetDeviceOtaInfo(deviceId: String, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        // Same rule: without a handler the callback is never invoked.
        WebSocketHandlerManager.getHandler(deviceId)?.getOtaStatus({ }, { _, data ->
            onReply(data, callback)
        })
    }

    /**
     * 通过websocket获取SD卡录像时间
     * @param deviceId 设备id
     * @param params 请求参数
     * @param callback 回调
     */
    fun sendGetSDVideo(deviceId: String, params: Map<String, Any>, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        // The reply is matched by the response method built from "GetLocalVideoTimeResp".
        WebSocketHandlerManager.getHandler(deviceId)?.getLocalVideoTime(params, {}, { _, data ->
            onReply(data, callback)
        }, WebSocketApi.buildResponseMethod("GetLocalVideoTimeResp"), { _, _ -> })
    }

    // The device's reply (code 2, the reply code the callers read), or a timeout (a map with
    // "timeout"), which fails with YR_RESULT_CODE_FAIL.
    private fun onReply(data: Map<String, Any>, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        val timeout = data.containsKey("timeout")
        callback.invoke(!timeout, if (timeout) YR_RESULT_CODE_FAIL else 2, data)
    }
}
