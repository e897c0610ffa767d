/*
 * Sends the two WebRTC session calls as POST requests through the yrbusiness network middle
 * service, and hands the caller the reply parsed into a map.
 */
package com.braderix.webrtc.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken

/**
 * The WebRTC session calls of the cloud API, sent through yrbusiness/network.
 */
object WebRtcApi {
    private const val PATH_VIDEO_CALL = "webrtc/video-call"
    private const val PATH_REFRESH_SESSION = "webrtc/refresh-session"

    fun updateVideoCall(params: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        post(PATH_VIDEO_CALL, params, callback)
    }

    fun refreshVideoSession(params: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        post(PATH_REFRESH_SESSION, params, callback)
    }

    private fun post(path: String, params: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        // Both calls share these fixed fields; only path and requestParam differ from one call to
        // the other.
        val request = mapOf("signType" to "2", "hostTag" to "web_baseurl", "version" to "v2", "path" to path,
            "requestHeaders" to emptyMap<String, String>(), "requestParam" to params)
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/post", request) { rsp ->
            val result: Map<String, Any>? = JsonConvertUtil.convertData(DataFormatUtil.parseString(rsp.responsed), object : TypeToken<Map<String, Any>>() {})
            // A reply that does not parse becomes an empty map, so callers get an empty map rather
            // than null.
            callback(result ?: emptyMap())
        }
    }
}
