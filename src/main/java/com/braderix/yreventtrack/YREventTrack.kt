/*
 * Exposes the event tracker as a middle service registered under the name yreventtrack, mapping
 * protocol function names onto TrackManager calls. Synchronous requests support only init, while
 * async requests also accept puttrack. Each async reply is delivered to the listener on the main
 * thread.
 */
package com.braderix.yreventtrack

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.dylanc.longan.mainThread

class YREventTrack : YRMiddleService() {
    override fun registerSelf(application: Application) {
        YRMiddleServiceManager.registerServiceClass(
            "yreventtrack",
            YREventTrack::class.java.name,
            "埋点工具"
        )
    }

    override fun request(
        protocol: Map<String, String>?,
        params: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {

        // init sets the upload base URL and starts the periodic upload timer even when baseUrl is
        // missing, but it reports true only when baseUrl is a String.
        if ("init" == protocol?.get("YRMiddleServiceFunctionName")) {
            val baseUrl = params?.get("baseUrl") as? String
            TrackManager.instance.setBaseUrl(baseUrl)
            return YRMiddleService.okResponse(baseUrl != null)
        }

        return YRMiddleService.errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        params: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        if ("puttrack" == protocol?.get("YRMiddleServiceFunctionName")) {
            // A missing or non-Int type makes requireNotNull throw IllegalArgumentException, and
            // then no reply is sent. A missing uuid becomes an empty string.
            val type = requireNotNull(params?.get("type") as? Int)
            val uuid = params?.get("uuid") as? String ?: ""
            val ext = params?.get("ext") as? String
            TrackManager.instance.insertTrack(type, uuid, ext)
            // The reply means the insert was queued, not that it was stored.
            mainThread {
                listener?.onCall(YRMiddleService.okResponse(true))
            }
        } else if ("init" == protocol?.get("YRMiddleServiceFunctionName")) {
            val baseUrl = params?.get("baseUrl") as? String
            TrackManager.instance.setBaseUrl(baseUrl)
            mainThread {
                listener?.onCall(YRMiddleService.okResponse(baseUrl != null))
            }
        } else {
            mainThread {
                listener?.onCall(YRMiddleService.errorNoFunctionResponse())
            }
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        value: Any?,
        params: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // No listenable functions exist, so every subscription is answered at once with the
        // no-function response.
        listener?.onCall(YRMiddleService.errorNoFunctionResponse())
    }

}
