/*
 * Turns callback-based middle-service requests into RxJava Observables that carry a BaseResponse.
 * request sends the call through YRMiddleServiceManager and logs the reply. requestGet wraps
 * request in createObservable, and getDeviceList is requestGet fixed to a raw Map result.
 * createObservable treats only response code 1000 as success, pulls the "data" field out of the
 * reply, and decodes it either by class or by a caller-supplied JSON function.
 */
package com.braderix.yrxhome.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.api.network.base.bean.BaseResponse
import rx.Observable
import rx.Single

internal object WebApiRxHelper {

    /**
     * Emits once per subscription, when block calls its callback; if block never calls back, the
     * Observable neither emits nor completes. The payload is decoded with classT when given,
     * otherwise with jsonBlock, otherwise left null.
     */
    private fun <T> createObservable(
        classT: Class<T>?,
        block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit,
        jsonBlock: ((json: String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        return Single.create<BaseResponse<T>> { subscriber ->
            block { response ->
                val baseResponse = BaseResponse<T>()
                // Subscribers never see this 0: it is overwritten with 1000 on success, and
                // failures go to onError instead.
                baseResponse.code = 0

                //当返回值为1000，代表请求成功
                if (response.code == 1000) {
                    baseResponse.code = 1000
                    // The raw reply is serialized to JSON and parsed back as a string-keyed map so
                    // the "data" entry can be looked up by name; if that lookup yields no map,
                    // data keeps whatever BaseResponse initialised it to.
                    val data = JsonConvertUtil.convertData<Map<String, Any>>(
                        JsonConvertUtil.convertToJson(response.responsed),
                        object : TypeToken<Map<String, Any>>() {}
                    )
                    val mapData = data?.let { DataFormatUtil.parseParamAsMap(it, "data") }
                    if (mapData != null) {
                        val json = JsonConvertUtil.convertToJson(mapData)
                        if (json == null) {
                            baseResponse.data = null
                        } else {
                            if (classT != null) {
                                baseResponse.data =
                                    JsonConvertUtil.convertData<T>(
                                        json,
                                        classT
                                    )
                            } else if (jsonBlock != null) {
                                baseResponse.data = jsonBlock(json)
                            } else {
                                baseResponse.data = null
                            }
                        }
                    }

                    XLogHelper.d(this@WebApiRxHelper.javaClass.name,"-->> createObservable baseResponse $baseResponse")
                    subscriber.onSuccess(baseResponse)
                } else {
                    // Any code other than 1000 ends the stream with an error, so subscribers must
                    // handle onError.
                    subscriber.onError(Throwable(""))
                }
            }
        }.toObservable()
    }

    fun getDeviceList(
        url: String,
        paramsMap: Map<String, Any>,
    ): Observable<BaseResponse<Map<*, *>>> {
        return requestGet(url, paramsMap, Map::class.java, null)
    }

    fun request(
        url: String,
        paramsMap: Map<String, Any?>,
        callback: (YRMiddleServiceResponse<Any>) -> Unit
    ) {
        YRMiddleServiceManager.requestAsync(url,paramsMap) { response ->

            XLogHelper.d(this@WebApiRxHelper.javaClass.name,"-->> WebApiRxHelper url:${url} paramsMap:${paramsMap} response:${response}")
            callback(response)
        }
    }

    fun <T> requestGet(
        url: String,
        requestParams: Map<String, Any>,
        classT: Class<T>?,
        jsonBlock: ((json: String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        return createObservable<T>(
            classT,
            block = { callback ->
                request(url, requestParams, callback)
            },
            jsonBlock
        )
    }
}
