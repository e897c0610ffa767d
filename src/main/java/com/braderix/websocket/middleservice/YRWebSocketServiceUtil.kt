package com.braderix.websocket.middleservice

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil

object YRWebSocketServiceUtil {

    fun getIdentifier(parameters: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "identifier")
    }

    /**
     * The function name of the protocol (e.g. "connectstate" for connectstate/add and /remove).
     */
    fun getProtocolName(protocol: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(protocol, YRMiddleServiceManager.FUNCTION_NAME)
    }
}
