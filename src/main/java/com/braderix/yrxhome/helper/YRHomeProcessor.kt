package com.braderix.yrxhome.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.braderix.yrxhome.bean.YRPlatformDevice

object YRHomeProcessor {

    /**
     * Makes the home the current one: its "click" event (the home's event schema) is sent with
     * value platformId (3 = switch home); callback gets the result and, on failure, the message.
     */
    fun switchHome(home: YRPlatformDevice, platformId: Int, callback: (Boolean, String?) -> Unit) {
        val schema = home.eventSchema?.get("click")
        if (schema == null) {
            callback(false, "no click event for home ${home.uuid}")
            return
        }
        val params = DataFormatUtil.parseParamAsMap(schema, "param").toMutableMap()
        params["value"] = platformId
        YRMiddleServiceManager.requestAsync(DataFormatUtil.parseParamAsString(schema, "url"), params) { response ->
            val ok = response != null && response.code == 1000
            callback(ok, if (ok) null else response?.errorMsg)
        }
    }
}
