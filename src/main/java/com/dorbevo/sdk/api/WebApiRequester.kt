/*
 * Builds deferred requests to the middle-service network route. Each public method fixes only the
 * HTTP verb, signType and hostTag, and returns a function that sends the request once it is handed
 * a callback. Calling that function again sends a fresh request with the same parameters.
 */
package com.dorbevo.sdk.api

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse

/**
 * Hands the SDK's HTTP requests to the business service (yrcx://yrbusiness/network/{get,post}).
 * Each block takes the callback that receives the middle-service reply.
 */
object WebApiRequester {

    private fun requestBlock(
        requestType: String,
        signType: String,
        hostTag: String,
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, *>
    ): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit = { callback ->
        val params = mapOf(
            "signType" to signType,
            "hostTag" to hostTag,
            "version" to "v2",
            "path" to path,
            "requestHeaders" to headers,
            "requestParam" to requestParams
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/$requestType", params) {
            // The type argument is erased, so this cast checks only the outer class. A mismatched
            // payload type shows up later, where the data is read.
            @Suppress("UNCHECKED_CAST")
            callback(it as YRMiddleServiceResponse<Any>)
        }
    }

    fun requestGetGlobalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("get", "1", "baseurl", path, requestParams, headers)

    fun requestGetNormalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("get", "1", "web_baseurl", path, requestParams, headers)

    /**
     * The Secret variants pass signType "2", and the others pass "1".
     */
    fun requestGetSecretBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("get", "2", "web_baseurl", path, requestParams, headers)

    fun requestGetSecretS3Block(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("get", "2", "s3_baseurl", path, requestParams, headers)

    fun requestPostNormalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("post", "1", "web_baseurl", path, requestParams, headers)

    fun requestPostSecretBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, *>) =
        requestBlock("post", "2", "web_baseurl", path, requestParams, headers)
}
