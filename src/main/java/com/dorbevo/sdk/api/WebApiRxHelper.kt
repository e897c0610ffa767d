/*
 * Wraps callback-style requests from WebApiRequester into RxJava Observables that emit one
 * BaseResponse. Each public method only chooses which WebApiRequester block to use.
 * requestObservable wraps that block in a Single, and createObservable hands the block a callback
 * that parses the response. The callback takes the "data" map of the outer payload as an envelope,
 * copies the envelope's "code" into the result, and converts the envelope's own "data" either into
 * classT or through jsonBlock. Only an outer response code of 1000 leads to onSuccess; any other
 * code leads to onError.
 */
package com.dorbevo.sdk.api

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.api.network.base.bean.BaseResponse
import rx.Observable
import rx.Single
import rx.SingleSubscriber

object WebApiRxHelper {

    private fun createObservable(
        block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?,
        subscriber: SingleSubscriber<in BaseResponse<Any>>
    ) {
        // The subscriber is resolved only when block invokes this callback; createObservable
        // itself just passes it to block.
        val resBlock: (response: YRMiddleServiceResponse<Any>) -> Unit = { response ->
            val result = BaseResponse<Any>()
            result.code = 0
            if (response.code == 1000) {
                // Parses the raw responsed payload as a JSON object; if that yields null, envelope
                // is null too.
                val map = JsonConvertUtil.convertData(
                    DataFormatUtil.parseString(response.responsed),
                    object : TypeToken<Map<String, Any?>>() {}
                )
                val envelope: Map<String, Any?>? = if (map != null) DataFormatUtil.parseParamAsMap(map, "data") else null
                // For a payload {"data":{"code":200,"data":{...}}}, the envelope is {code:200,
                // data:{...}} and result.code becomes 200. The inner code is copied as is and does
                // not decide between success and error.
                result.code = DataFormatUtil.parseParamAsDouble(envelope, "code").toInt()
                // When the inner "data" is absent, result.data is left unset.
                if (envelope?.get("data") != null) {
                    // Re-serialises the inner data to JSON so it can be converted to classT or
                    // passed to jsonBlock.
                    val json = JsonConvertUtil.convertToJson(envelope["data"])
                    var data: Any? = null
                    if (json != null) {
                        // classT takes precedence and jsonBlock is used only when classT is null;
                        // if both are null, data stays null.
                        if (classT != null) {
                            data = JsonConvertUtil.convertData(json, classT)
                        } else if (jsonBlock != null) {
                            data = jsonBlock(json)
                        }
                    }
                    result.data = data
                }
                subscriber.onSuccess(result)
            } else {
                // Any outer code other than 1000 errors with an empty-message Throwable, and the
                // response is discarded.
                subscriber.onError(Throwable(""))
            }
        }

        block(resBlock)
    }


    private fun requestObservable(
        classT: Class<*>?,
        block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {

        // Single.create runs its body on each subscription, so every subscriber calls
        // createObservable, and therefore the block, again.
        return Single.create<BaseResponse<Any>> { subscriber ->
            createObservable(block, classT, jsonBlock, subscriber)
        }.toObservable()
    }


    fun requestGetGlobal(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        // The request block is built here, when the Observable is created, while the request
        // itself runs only on subscription; classT and jsonBlock are forwarded unchanged.
        return requestObservable(
            classT,
            WebApiRequester.requestGetGlobalBlock(path, requestParams, headers),
            jsonBlock
        )
    }

    fun requestGetNormal(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        return requestObservable(
            classT,
            WebApiRequester.requestGetNormalBlock(path, requestParams, headers),
            jsonBlock
        )
    }

    fun requestGetSecret(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        return requestObservable(
            classT,
            WebApiRequester.requestGetSecretBlock(path, requestParams, headers),
            jsonBlock
        )
    }

    fun requestGetSecretS3(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        return requestObservable(
            classT,
            WebApiRequester.requestGetSecretS3Block(path, requestParams, headers),
            jsonBlock
        )
    }

    /**
     * The POST variants follow the same flow as the GET ones; only the WebApiRequester factory
     * that builds the block differs.
     */
    fun requestPostNormal(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        return requestObservable(
            classT,
            WebApiRequester.requestPostNormalBlock(path, requestParams, headers),
            jsonBlock
        )
    }

    fun requestPostSecret(
        path: String,
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        headers: Map<String, *>,
        classT: Class<*>?,
        jsonBlock: ((json: String) -> Any?)?
    ): Observable<BaseResponse<Any>> {
        return requestObservable(
            classT,
            WebApiRequester.requestPostSecretBlock(path, requestParams,  headers),
            jsonBlock
        )
    }
}
