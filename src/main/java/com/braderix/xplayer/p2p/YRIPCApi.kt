/*
 * Asks the middle service, through an async request on the settings route, for a device's values
 * under the given keys, with a flag for the HTTP path, and reports back through the callback.
 */
package com.braderix.xplayer.p2p

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog

object YRIPCApi {

    private val logTag = YRIPCApi::class.java.simpleName

    fun requestSettings(deviceId: String, isRequestHttp: Boolean, atrList: List<String>, callback: (Boolean, Any?) -> Unit) {
        val paramsMap: MutableMap<String ,Any> = mutableMapOf()
        paramsMap["deviceId"] = deviceId
        paramsMap["isRequestHttp"] = isRequestHttp
        paramsMap["keyList"] = atrList

        YRMiddleServiceManager.requestAsync("yrcx://yripc/settings/get", paramsMap) { ret: YRMiddleServiceResponse<*>? ->
            YRLog.log(
                logTag, "-->> getAtr response " + ret
            )
            // Success needs both a response and the OK code; the payload is passed on in either
            // case, and it is null when no response came back.
            val isSuccess = ret != null && ret.code == YRMiddleServiceResponse.CODE_OK
            callback.invoke(isSuccess, ret?.responsed)
        }
    }
}
