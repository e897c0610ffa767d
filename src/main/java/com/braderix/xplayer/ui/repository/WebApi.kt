/*
 * Sends HTTP requests through the middle-service manager. Every request method ends in
 * requestAsync, which packs signing type, host tag, API version, path, headers and parameters into
 * one map and dispatches it to a network route named after the HTTP verb. The wrappers fix some of
 * those values, such as the verb and host tags like web_baseurl or iot_core_baseurl, so callers
 * pass only a path, parameters and a callback. checkRspIsSuccess separately tests a response map's
 * httpCode.
 */
package com.braderix.xplayer.ui.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog

object WebApi {

    /**
     * 检查响应是否成功
     */
    fun checkRspIsSuccess(params: Map<String, Any>): Boolean {
        // The code is read as a double and truncated, so 200.0 and 200.7 both pass while 201 or
        // 204 fail.
        val httpCode = DataFormatUtil.parseParamAsDouble(params, "httpCode").toInt()
        return (httpCode == 200)
    }

    fun requestAsync(
        requestType: String,
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        // parameters
        var params = mutableMapOf<String, Any>()
        // The caller's values are stored under these six fixed keys, and this map is all that
        // requestAsync hands to the middle service.
        params["signType"] = signType
        params["hostTag"] = hostTag
        params["version"] = version
        params["path"] = path
        params["requestHeaders"] = headers
        params["requestParam"] = requestParams


        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/${requestType}", params) { rsp ->
            YRLog.d("WebApi requestAsync code ${rsp.code} response ${rsp.responsed}")
            callback(rsp)
        }
    }

    fun requestGet(
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("get", signType, hostTag, version, path, requestParams, headers, callback)


    /**
     * Same as requestGet, with signType "2", host tag web_baseurl and version v2 fixed.
     */
    fun requestGetSecret(
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("get", "2", "web_baseurl", "v2", path, requestParams, headers, callback)

    /**
     * Differs from requestGetSecret only in using the s3_baseurl host tag.
     */
    fun requestGetSecretS3(
         path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("get", "2", "s3_baseurl", "v2", path, requestParams, headers, callback)

    fun requestPost(
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("post", signType, hostTag, version, path, requestParams, headers, callback)

    /**
     * The GET and POST auth variants use signType "auth" against iot_core_baseurl.
     */
    fun requestGetAuth(
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("get", "auth", "iot_core_baseurl", "v2", path, requestParams, headers, callback)

    fun requestPostAuth(
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("post", "auth", "iot_core_baseurl", "v2", path, requestParams, headers, callback)

    fun requestPostSecret(
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("post", "2", "web_baseurl", "v2", path, requestParams, headers, callback)

    /**
     * Uses signType "0" with an empty hostTag, unlike the other fixed wrappers.
     */
    fun requestGetNoneFull(
        path: String,
        requestParams: Map<String, Any>,
        headers: Map<String, String> = emptyMap(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) = requestAsync("get", "0", "", "v2", path, requestParams, headers, callback)
}
