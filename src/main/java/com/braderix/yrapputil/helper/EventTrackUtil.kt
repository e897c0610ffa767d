/*
 * Sends a tracking event through the middle service: type and uuid are sent as given, the ext map
 * is first turned into a JSON string, and the asynchronous reply is passed to onTrackResponse.
 */
package com.braderix.yrapputil.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.JsonConvertUtil

object EventTrackUtil {

    private val tag = EventTrackUtil::class.java.simpleName

    fun putTrack(type: Int, uuid: String, ext: Map<String, Any?>) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yreventtrack/puttrack", mapOf(
                "type" to type, "uuid" to uuid, "ext" to JsonConvertUtil.convertToJson(ext)
            )
        ) {
            onTrackResponse(it)
        }
    }

    private fun onTrackResponse(response: YRMiddleServiceResponse<*>) {
    }
}
