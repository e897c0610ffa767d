/*
 * Posts a device-share answer to the server through YRMiddleServiceManager and turns the reply
 * into a yes/no callback on the main thread. The presenter keeps no state besides its log tag.
 */
package com.braderix.xmessage.push

import com.google.gson.reflect.TypeToken
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.mainThread

/**
 * Server calls of the push dialogs.
 */
class PushPresenter {
    private val tag = PushPresenter::class.java.simpleName

    /**
     * Answers a device-share invite (accept or reject) on the server; cb gets true when the server
     * replies with code 1000, on the main thread.
     */
    fun feedbackDeviceSharing(msgId: Long, shareId: Long, agree: Boolean, cb: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        params["signType"] = "2"
        params["version"] = "v2"
        params["hostTag"] = "web_baseurl"
        params["path"] = "device/share/feedback"
        // The request body: agree true sends status accept, false sends reject.
        params["requestParam"] = mapOf(
            "msg_id" to msgId,
            "share_id" to shareId,
            "status" to if (agree) "accept" else "reject"
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/post", params) { response ->
            XLogHelper.e(tag, "-->> feedbackDeviceSharing response $response")
            // A non-1000 outer code skips parsing and leaves body null.
            val body = if (response.code == 1000) JsonConvertUtil.convertData(
                DataFormatUtil.parseString(response.responsed), object : TypeToken<Map<String, Any?>>() {}
            ) else null
            // The verdict comes from the code inside data, parsed as a double and then truncated:
            // 1000.0 gives 1000, so cb gets true.
            val code = DataFormatUtil.parseParamAsDouble(DataFormatUtil.parseParamAsMap(body, "data"), "code").toInt()
            mainThread { cb(code == 1000) }
        }
    }
}
