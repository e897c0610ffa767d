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
        WebSocketHandlerManager.getHandler(deviceId)?.getDeviceAttributes({ data ->
            callback.invoke(true, YR_RESULT_CODE_SUCCESS, data ?: emptyMap())
        }, { errCode ->
            callback.invoke(false, errCode, emptyMap())
        })
    }

    /**
     * 通过websocket获取设备OTA信息
     * @param deviceId 设备id
     * @param callback 回调
     */
    fun sendGetDeviceOtaInfo(deviceId: String, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        // Same rule: without a handler the callback is never invoked.
        WebSocketHandlerManager.getHandler(deviceId)?.getOtaStatus({ data ->
            callback.invoke(true, YR_RESULT_CODE_SUCCESS, data ?: emptyMap())
        }, { errCode ->
            callback.invoke(false, errCode, emptyMap())
        })
    }

    /**
     * 通过websocket获取SD卡录像时间
     * @param deviceId 设备id
     * @param params 请求参数
     * @param callback 回调
     */
    fun sendGetSDVideo(deviceId: String, params: Map<String, Any?>, callback: (result: Boolean, errCode: Int, data: Map<String, Any?>) -> Unit) {
        // The reply is matched by the response method built from "GetLocalVideoTimeResp".
        WebSocketHandlerManager.getHandler(deviceId)?.getLocalVideoTime(params, {}, { data ->
            callback.invoke(true, YR_RESULT_CODE_SUCCESS, data ?: emptyMap())
        }, WebSocketApi.buildResponseMethod("GetLocalVideoTimeResp"), { errCode ->
            callback.invoke(false, errCode, emptyMap())
        })
    }
}
