/*
 * Fetches a device list by turning each requested category into HTTP requests from registered
 * protocol maps, then merging and sending them. getDeviceList looks up each category in
 * protocolList through getRegisterMapList, groups the resulting requests by URL, and
 * getFinalRequestList folds each group into one request whose "category" list covers the whole
 * group. sendFinalRequestList zips the calls and merges the successful payloads into one map. That
 * map is delivered on the Android main thread. registerProtocol must run before getDeviceList, or
 * no request can be built.
 */
package com.braderix.yrxhome

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.api.network.base.bean.BaseResponse
import com.braderix.yrxhome.helper.WebApiRxHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object YRSmartHomeKitManager {

    /**
     * Shared by every call; each entry maps a category name to a map holding "url" and "param".
     * Entries are only ever appended, never removed.
     */
    private val protocolList = mutableListOf<Map<String, Any>>()

    /* ========================= 对外暴露入口 ========================= */

    fun registerProtocol(parameters: Map<String?, Any?>?) {
        // A null argument is ignored; the cast is unchecked, so null keys or values are not
        // rejected here.
        parameters?.let {
            protocolList.add(it as Map<String, Any>)
        }
    }

    /**
     * Failures go to callback as (false, message); a successful result goes only to scCallback,
     * and callback is not invoked then.
     */
    fun getDeviceList(parameters: MutableMap<String?, Any?>?, callback: (Boolean, String) -> Unit, scCallback: (Map<String, Any>) -> Unit) {

        if (parameters == null || parameters.isEmpty()) {
            callback.invoke(false, "params is null")
            return
        }

        val categories =
            DataFormatUtil.parseParamAsList<Any?>(parameters, "category")

        if (categories.isEmpty()) {
            callback.invoke(false, "params is null")
            return
        }

        // 1⃣️ 构建请求列表
        val requestList = mutableListOf<Map<String, Any>>()

        // Each element must be a map with a "category" string and an optional "param" map,
        // otherwise the cast throws.
        categories.forEach { category ->

            val list = getRegisterMapList(category as Map<String, Any>)
            if (list.isNotEmpty()) {
                requestList.addAll(list)
            }
        }

        // No registered protocol serves the categories: zip of no requests would answer neither callback.
        if (requestList.isEmpty()) {
            callback.invoke(false, "no protocol registered for category")
            return
        }

        // 2️⃣ 按 URL 分组
        val groupedByUrl = LinkedHashMap<String, MutableList<Map<String, Any>>>()

        // LinkedHashMap keeps first-seen URL order, so merged requests go out in the order their
        // URLs first appeared.
        requestList.forEach { map ->
            groupedByUrl
                .getOrPut(url(map)) { mutableListOf() }
                .add(map)
        }

        // 3️⃣ 合并
        val finalRequestList = getFinalRequestList(groupedByUrl.values.toMutableList())

        // 4️⃣ 发起网络请求
        sendFinalRequestList(finalRequestList, { error ->
            callback.invoke(false, error)
        }, scCallback)
    }

    private fun sendFinalRequestList(finalRequestList: List<Map<String, Any>>, errorCallback: (String) -> Unit, scCallback: (Map<String, Any>) -> Unit) {
        val apis: MutableList<Observable<*>> = ArrayList()

        finalRequestList.forEach { item ->

            val url = url(item)
            val param = param(item)

            apis.add(WebApiRxHelper.getDeviceList(url, param))

        }

        // zip emits once, after every request has produced an item. Only responses with code 1000
        // contribute, and a key found in several responses keeps the value from the later one in
        // the list.
        Observable.zip(apis){ args ->

            val map = mutableMapOf<String, Any>()

            if (args != null) {

                YRLog.d("-->> args $args")

                args.forEach {

                    val bizResponse = it as BaseResponse<Map<String, Any>>

                    if (bizResponse.code == 1000) {

                        val responseMap = bizResponse.data

                        map.putAll(responseMap)

                    }

                }

            }

            return@zip map

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Map<String, Any>> {

                override fun onCompleted() {

                }

                // An error from any single request fails the whole zip, so no partial result
                // reaches scCallback.
                override fun onError(e: Throwable) {

                    YRLog.d("-->> getFinalRequestList1 onError ${e.message} ")

                    errorCallback.invoke("-->> getFinalRequestList onError ${e.message}")

                }

                override fun onNext(resultMap: Map<String, Any>) {

                    scCallback.invoke(resultMap)

                }

            })

    }

    /* ========================= 核心方法 ========================= */

    // 3️⃣ 合并
    private fun getFinalRequestList(groupedByUrl: List<List<Map<String, Any>>>): List<Map<String, Any>> {

        // Each URL group yields exactly one request: the first map of the group, with the
        // "category" lists of the group's other param maps appended to its own.
        val finalList = mutableListOf<Map<String, Any>>()

        // 合并同组：把后续请求 param 中的 category 追加到第一个请求上
        groupedByUrl.forEach { list ->

                var baseMap = mutableMapOf<String, Any>()

                list.forEachIndexed { index, map ->
                    if (index == 0) {

                        // The base map is the mutable copy built in getRegisterMapList, so
                        // replacing its "param" leaves protocolList unchanged.
                        baseMap = map as MutableMap<String, Any>

                    }
                    if (index > 0) {

                        val param = param(map)
                        val category = categories(param)

                        // baseParam is re-read on every pass, so categories accumulate: for three
                        // maps with ["A"], ["B"] and ["C"], the base ends with ["A","B","C"].
                        val baseParam = param(baseMap)
                        val baseCategory = categories(baseParam)

                        // If either list is empty, that map's categories are not merged, and since
                        // only the base is sent, that map's request is not made.
                        if (category.isNotEmpty() && baseCategory.isNotEmpty()) {

                            baseCategory.addAll(category)

                            val newMap = mutableMapOf<String, Any>()
                            newMap.putAll(baseParam)
                            newMap["category"] = baseCategory

                            baseMap["param"] = newMap

                        }
                    }
                }

                YRLog.d("-->> getFinalRequestList resultMap $baseMap ")

                finalList.add(baseMap)
        }

        return finalList
    }

    /**
     * Requests run one after another; lists from code-1000 responses with a non-null body are
     * concatenated, and the flow emits once.
     */
    private suspend fun getDeviceListResult(list: List<Map<String, Any>>): Flow<List<Map<String, Any>>> {

        return flow {

            val resultList = mutableListOf<Map<String, Any>>()

            for (category in list) {

                val baseResponse = getDeviceListFromCategory(category)

                if (baseResponse.code == 1000 && baseResponse.responsed != null) {

                    resultList.addAll(baseResponse.responsed as List<Map<String, Any>>)

                }

            }

            emit(resultList)

        }

    }

    private fun getDeviceListResult(list: List<Map<String, Any>>, scCallback: (List<Map<String, Any>>) -> Unit) {

        val resultList = mutableListOf<Map<String, Any>>()

        resultList.forEach {

            GlobalScope.launch {

                val baseResponse = getDeviceListFromCategory(it)

                if (baseResponse.code == 1000 && baseResponse.responsed != null) {

                    resultList.addAll(baseResponse.responsed as List<Map<String, Any>>)

                }

            }

        }

        scCallback.invoke(resultList)

    }

    /**
     * Suspends until requestAsync calls back, then resumes with that response.
     */
    private suspend fun getDeviceListFromCategory(category: Map<String, Any>) = suspendCoroutine { cortinue ->

        val url = url(category)
        val param = param(category)

        YRMiddleServiceManager.requestAsync(url, param) {

            YRLog.d("-->> YRSmartHomeKitManager getDeviceList url:$url response:$it")

            cortinue.resume(it)

        }

    }

    private fun getDeviceListFromCategory(category: Map<String, Any>, resultCallback: (YRMiddleServiceResponse<Any>) -> Unit) {

        val url = url(category)
        val param = param(category)

        YRMiddleServiceManager.requestAsync(url, param) {

            resultCallback.invoke(it)

        }

    }

    /**
     * Collects one request for each registered protocol with an entry under this category. For
     * example, a protocol {"light": {url: u, param: {x: 1}}} and a caller param {y: 2} give {url:
     * u, param: {x: 1, y: 2}}.
     */
    private fun getRegisterMapList(categoryMap: Map<String, Any>): List<Map<String, Any>> {

        val result = mutableListOf<Map<String, Any>>()

        val category = DataFormatUtil.parseParamAsString(categoryMap, "category")

        val param = param(categoryMap)

        protocolList.forEach {

            if (it.containsKey(category)) {

                val categoryResult = DataFormatUtil.parseParamAsMap(it, category).toMutableMap()

                val info = param(categoryResult).toMutableMap()

                // Caller values are applied last, so they override the protocol's defaults that
                // have the same key.
                if (param.isNotEmpty()) {

                    info.putAll(param)

                }

                categoryResult["param"] = info

                result.add(categoryResult)

            }

        }

        return result
    }

    /* ========================= Map 解析工具 ========================= */

    private fun url(map: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(map, "url")
    }

    private fun param(map: Map<String, Any>): Map<String, Any> {
        return DataFormatUtil.parseParamAsMap(map, "param")
    }

    private fun categories(map: Map<String, Any>): MutableList<Any> {
        // A fresh mutable copy, so getFinalRequestList can append to it without changing the list
        // held in the source map.
        val list = DataFormatUtil.parseParamAsList<Any>(map, "category")
        return list.toMutableList()
    }
}
