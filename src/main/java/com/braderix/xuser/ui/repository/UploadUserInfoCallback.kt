/*
 * Acts as a function taking a push token: it posts the token to user/put through the middleware's
 * async network route and reports the outcome to the optional callback.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.yrapputil.web.WebApi

/**
 * 上传用户推送 token 的回调。
 */
internal class UploadUserInfoCallback(
    private val callback: ((Boolean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(pushToken: String) {
        val params = LinkedHashMap<String, Any>().also {
            it["version"] = "v2"
            it["path"] = "user/put"
            it["hostTag"] = "web_baseurl"
            it["signType"] = "2"
            it["requestParam"] = XUserHelper.buildPushParams(pushToken)
        }
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrbusiness/network/post",
            params
        ) { response ->
            val webApi = WebApi
            val dataMap = webApi.getResponseDataMap(response)
            val innerCode = webApi.getCode(dataMap)
            // True only when the middleware code and the code inside the response data are both
            // 1000; with a null callback the outcome is dropped.
            callback?.invoke(response.code == 1000 && innerCode == 1000)
        }
    }
}
