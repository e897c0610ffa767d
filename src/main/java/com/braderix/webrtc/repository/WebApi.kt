package com.braderix.webrtc.repository

import com.mivizo.base.utils.DataFormatUtil

object WebApi {
    /**
     * A reply of yrbusiness/network counts as success when its httpCode is 200.
     */
    fun isSuccess(result: Map<String, Any>): Boolean {
        return DataFormatUtil.parseParamAsDouble(result, "httpCode").toInt() == 200
    }
}
