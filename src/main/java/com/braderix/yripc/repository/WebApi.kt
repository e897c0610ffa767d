/*
 * Builds network requests for the middle-service router without holding any state. Every request
 * method funnels into requestAsync, which packs the signing type, host tag, version, path, headers
 * and parameters into one map. It then dispatches that map to a route URI whose last segment is
 * the HTTP verb. The named GET and POST wrappers fix signType, hostTag and version per backend, so
 * callers supply only path, params and optional headers. Results arrive solely through the
 * callback, and checkRspIsSuccess can judge a response map afterward.
 */
package com.braderix.yripc.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil

object WebApi {

    fun checkRspIsSuccess(params: Map<String, Any?>): Boolean {
        // The "httpCode" value is read as a Double and truncated, so 200.0 becomes 200 and passes,
        // while 201.0 or 404.0 fail.
        val code = DataFormatUtil.parseParamAsDouble(params, "httpCode").toInt()
        return code == 200
    }

    fun requestAsync(
        requestType: String,
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        // The keys here, including the singular "requestParam", form the contract with the router.
        // The headers are copied into a new mutable map rather than passed as given.
        val params = mapOf(
            "signType" to signType,
            "hostTag" to hostTag,
            "version" to version,
            "path" to path,
            "requestHeaders" to headers.toMutableMap(),
            "requestParam" to requestParams
        )
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrbusiness/network/$requestType",
            params
        ) {
            // The response is forwarded unchanged, and no success check happens here.
            callback(it)
        }
    }

    /**
     * This is the general GET form, which leaves signType, hostTag and version to the caller.
     */
    fun requestGet(
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "get",
            signType,
            hostTag,
            version,
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This pairs signType "auth" with host tag "iot_core_baseurl". All fixed wrappers use version
     * "v2".
     */
    fun requestGetAuth(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit,
    ) {
        requestAsync(
            "get",
            "auth",
            "iot_core_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses signType "1" with host tag "baseurl". It is the only wrapper targeting that tag,
     * and it has no POST counterpart.
     */
    fun requestGetGlobal(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "get",
            "1",
            "baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses signType "1" with host tag "web_baseurl". It differs from requestGetSecret only in
     * the signType.
     */
    fun requestGetNormal(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "get",
            "1",
            "web_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses signType "2" with host tag "web_baseurl".
     */
    fun requestGetSecret(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "get",
            "2",
            "web_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses signType "2", like requestGetSecret, but with host tag "s3_baseurl". It has no
     * POST counterpart.
     */
    fun requestGetSecretS3(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "get",
            "2",
            "s3_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This mirrors requestGet with the verb "post".
     */
    fun requestPost(
        signType: String,
        hostTag: String,
        version: String,
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "post",
            signType,
            hostTag,
            version,
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses the same "auth" and "iot_core_baseurl" pairing as requestGetAuth.
     */
    fun requestPostAuth(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "post",
            "auth",
            "iot_core_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses the same signType "1" and "web_baseurl" pairing as requestGetNormal.
     */
    fun requestPostNormal(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "post",
            "1",
            "web_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

    /**
     * This uses the same signType "2" and "web_baseurl" pairing as requestGetSecret.
     */
    fun requestPostSecret(
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = mapOf(),
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        requestAsync(
            "post",
            "2",
            "web_baseurl",
            "v2",
            path,
            requestParams,
            headers,
            callback
        )
    }

}
