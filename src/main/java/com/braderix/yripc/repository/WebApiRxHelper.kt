/*
 * Turns callback-style WebApi requests into RxJava 1 Observables that each emit one value and then
 * complete. Each public request method picks a private block that hands a callback to one WebApi
 * call, and a factory (createObservable, createGetRxObservable or createRxObservable) wraps that
 * block in Single.create so the callback feeds the emitter. A reply counts as successful only when
 * the transport code and the inner "code" of its outer "data" object are both 1000. Typed requests
 * yield BaseResponse<T> and fail through onError, while attribute requests report failure inside a
 * key-to-{"state", "msg"} map via onSuccess. createGetRxObservable also merges parsed settings
 * into YRSettingInfoManager and persists them through DeviceSettingApi.
 */
package com.braderix.yripc.repository

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.greendao.processor.DeviceSettingApi
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.manager.YRSettingInfoManager
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import com.google.gson.reflect.TypeToken
import com.mivizo.base.utils.JsonConvertUtil
import com.braderix.yripc.middleservice.manager.UpdateAttrObserver
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Singleton with no fields of its own, so its methods share no state here; the settings they write
 * live in YRSettingInfoManager and DeviceSettingApi.
 */
object WebApiRxHelper {

    /**
     * block is the request to run: it receives a callback and must call it once with the reply.
     * classT, when given, takes priority over jsonBlock for parsing the inner data.
     */
    private fun <T> createObservable(
        classT: Class<T>?, block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        // Single.create runs block again on every subscription, so each subscriber triggers its
        // own request; toObservable then emits the single result and completes.
        return Single.create<BaseResponse<T>> { emitter ->
            block(
                createObservableCallback(emitter, classT, jsonBlock)

            )
        }.toObservable()
    }

    /**
     * Used by the two RxAttr entry points. Unlike createObservable, it never calls onError: every
     * outcome, including transport failure, becomes a map emitted through onSuccess.
     */
    private fun createGetRxObservable(key: String, deviceId: String, block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit): Observable<Map<String, Any>> {
        return Single.create<Map<String, Any>> { emitter ->
            block {
                // var because the failure branches replace the whole map with the one built by
                // getDeviceAttrFail.
                var dataMap = mutableMapOf<String, Any>()
                // Outer check on the transport code; the body's own code is checked separately at
                // the inner test below.
                if (it.code == 1000) {
                    val respData = MapHelper.convertData(
                        DataFormatUtil.parseString(it.responsed), responseData()
                    )
                    // The reply body nests twice: the outer "data" holds the inner "code" and a
                    // second "data" that carries the actual settings.
                    val respDataMap = respData?.let { DataFormatUtil.parseParamAsMap(it, "data") }
                    val code = DataFormatUtil.parseParamAsInt(respDataMap, "code")
                    // Example: an inner code of 1001 skips parsing and yields a failure map whose
                    // msg is "-->> code 1001 ".
                    if (code == 1000) {
                        val settingMap = DataFormatUtil.parseParamAsMap(respDataMap, "data")
                        XLogHelper.instance.log(javaClass.name, "-->> createGetRxObservable dataMap $settingMap")
                        // Any one of the ten detection keys fills and caches all ten, because the
                        // device returns them together; requesting "FaceDetectSW" also refreshes
                        // the human, vehicle, package and animal entries.
                        when (key) {
                            "HumanDetectSW",
                            "HumanDetectCurrentMode",
                            "FaceDetectSW",
                            "FaceDetectCurrentMode",
                            "VehicleDetectSW",
                            "VehicleDetectCurrentMode",
                            "PackageDetectSW",
                            "PackageDetectCurrentMode",
                            "AnimalDetectSW",
                            "AnimalDetectCurrentMode",
                            -> {
                                // Each field is read as an int from the same settingMap; the ten
                                // values are reused both for the emitted map and for the cache
                                // update below.
                                val humanDetectSW = DataFormatUtil.parseParamAsInt(settingMap, "HumanDetectSW")
                                val humanDetectCurrentMode =
                                    DataFormatUtil.parseParamAsInt(settingMap, "HumanDetectCurrentMode")
                                val faceDetectSW = DataFormatUtil.parseParamAsInt(settingMap, "FaceDetectSW")
                                val faceDetectCurrentMode =
                                    DataFormatUtil.parseParamAsInt(settingMap, "FaceDetectCurrentMode")
                                val vehicleDetectSW = DataFormatUtil.parseParamAsInt(settingMap, "VehicleDetectSW")
                                val vehicleDetectCurrentMode =
                                    DataFormatUtil.parseParamAsInt(settingMap, "VehicleDetectCurrentMode")
                                val packageDetectSW = DataFormatUtil.parseParamAsInt(settingMap, "PackageDetectSW")
                                val packageDetectCurrentMode =
                                    DataFormatUtil.parseParamAsInt(settingMap, "PackageDetectCurrentMode")
                                val animalDetectSW = DataFormatUtil.parseParamAsInt(settingMap, "AnimalDetectSW")
                                val animalDetectCurrentMode =
                                    DataFormatUtil.parseParamAsInt(settingMap, "AnimalDetectCurrentMode")

                                // Each entry has the shape {"state": true, "data": value}, the
                                // same shape createRxObservableCallback produces for a single key.
                                dataMap.put(
                                    "HumanDetectSW", mapOf("state" to true, "data" to humanDetectSW)
                                )
                                dataMap.put(
                                    "HumanDetectCurrentMode", mapOf(
                                        "state" to true, "data" to humanDetectCurrentMode
                                    )
                                )
                                dataMap.put(
                                    "FaceDetectSW", mapOf(
                                        "state" to true, "data" to faceDetectSW
                                    )
                                )
                                dataMap.put(
                                    "FaceDetectCurrentMode", mapOf(
                                        "state" to true, "data" to faceDetectCurrentMode
                                    )
                                )
                                dataMap.put(
                                    "VehicleDetectSW", mapOf(
                                        "state" to true, "data" to vehicleDetectSW
                                    )
                                )
                                dataMap.put(
                                    "VehicleDetectCurrentMode", mapOf(
                                        "state" to true, "data" to vehicleDetectCurrentMode
                                    )
                                )

                                dataMap.put(
                                    "PackageDetectSW", mapOf(
                                        "state" to true, "data" to packageDetectSW
                                    )
                                )
                                dataMap.put(
                                    "PackageDetectCurrentMode", mapOf(
                                        "state" to true, "data" to packageDetectCurrentMode
                                    )
                                )
                                dataMap.put(
                                    "AnimalDetectSW", mapOf(
                                        "state" to true, "data" to animalDetectSW
                                    )
                                )
                                dataMap.put(
                                    "AnimalDetectCurrentMode", mapOf(
                                        "state" to true, "data" to animalDetectCurrentMode
                                    )
                                )
                                // 更新设置信息
                                updateAttr(
                                    deviceId, mapOf(
                                        "HumanDetectSW" to humanDetectSW,
                                        "HumanDetectCurrentMode" to humanDetectCurrentMode,
                                        "FaceDetectSW" to faceDetectSW,
                                        "FaceDetectCurrentMode" to faceDetectCurrentMode,
                                        "VehicleDetectSW" to vehicleDetectSW,
                                        "VehicleDetectCurrentMode" to vehicleDetectCurrentMode,
                                        "PackageDetectSW" to packageDetectSW,
                                        "PackageDetectCurrentMode" to packageDetectCurrentMode,
                                        "AnimalDetectSW" to animalDetectSW,
                                        "AnimalDetectCurrentMode" to animalDetectCurrentMode,
                                    )
                                )
                            }

                            "OTAStatus",
                            -> {
                                // The OTA status is read from the field "type", not "OTAStatus",
                                // and then stored under the "OTAStatus" key.
                                val otaStatus = DataFormatUtil.parseParamAsInt(settingMap, "type")
                                dataMap.put(
                                    "OTAStatus", mapOf("state" to true, "data" to otaStatus)
                                )
                                // 更新设置信息
                                updateAttr(deviceId, "OTAStatus", otaStatus)
                            }

                            else -> {
                                // A success reply for a key that has no case here is still
                                // reported as a failure entry, so callers only ever see state true
                                // for keys this method knows how to parse.
                                dataMap = getDeviceAttrFail(key, " 请求成功， 未处理数据 ")
                            }
                        }
                    } else {
                        dataMap = getDeviceAttrFail(key, "-->> code $code ")
                    }
                } else {
                    // Transport failure: the whole response object is embedded in the message
                    // string.
                    dataMap = getDeviceAttrFail(key, "-->> response $it ")
                }
                // Reached on every branch, so subscribers must inspect each entry's "state" flag
                // rather than rely on onError.
                emitter.onSuccess(dataMap)
            }
        }.toObservable()
    }

    /**
     * Generic single-key variant: it stores the inner data as-is under key and touches no cache.
     */
    private fun createRxObservable(key: String, block: ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit): Observable<Map<String, Any>> {
        return Single.create<Map<String, Any>> { emitter ->
            block(createRxObservableCallback(key, emitter))
        }.toObservable()
    }

    // ------ get  ------

    /**
     * 网关路径
     */
    fun <T> requestGetGlobal(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        // Each typed entry point differs only in the block it builds; parsing and error handling
        // are shared through createObservable.
        return createObservable(classT, requestGetGlobalBlock(path, requestParams, headers), jsonBlock)
    }

    /**
     * 普通业务路径
     */
    fun <T> requestGetNormal(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        return createObservable(classT, requestGetNormalBlock(path, requestParams, headers), jsonBlock)
    }

    /**
     * 加密业务路径
     */
    fun <T> requestGetSecret(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        return createObservable(classT, requestGetSecretBlock(path, requestParams, headers), jsonBlock)
    }

    /**
     * 加密业务路径 返回带key 的map
     */
    fun requestGetSecretRxAttr(
        key: String, deviceId: String, path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap()
    ): Observable<Map<String, Any>> {
        // Reads through the secret GET path and, on success, also updates the local settings cache
        // as a side effect.
        return createGetRxObservable(key, deviceId, requestGetSecretRxAttrBlock(path, requestParams, headers))
    }

    /**
     * S3 业务路径
     */
    fun <T> requestGetSecretS3(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        // Same flow as the other typed requests, sent through WebApi.requestGetSecretS3.
        return createObservable(classT, requestGetSecretS3Block(path, requestParams, headers), jsonBlock)
    }

    // ------ post  ------

    /**
     *  普通业务 post 请求
     */
    fun <T> requestPostNormal(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        // Plain POST counterpart of requestGetNormal; the reply is parsed by the same callback.
        return createObservable(classT, requestPostNormalBlock(path, requestParams, headers), jsonBlock)
    }

    /**
     *  加密业务 post 请求
     */
    fun <T> requestPostSecret(
        path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap(), classT: Class<T>?, jsonBlock: ((String) -> T)? = null
    ): Observable<BaseResponse<T>> {
        // Secret POST variant; the reply is parsed exactly like the GET variants.
        return createObservable(classT, requestPostSecretBlock(path, requestParams, headers), jsonBlock)
    }

    /**
     *  加密业务 post 请求 返回带key 的map
     */
    fun requestPostSecretRxAttr(
        key: String, deviceId: String, path: String, requestParams: Map<String, Any?>, headers: Map<String, String> = emptyMap()
    ): Observable<Map<String, Any>> {
        // Same parsing and caching as requestGetSecretRxAttr, but the request is sent through the
        // secret POST block.
        return createGetRxObservable(key, deviceId, requestPostSecretRxAttrBlock(path, requestParams, headers))
    }

    // ------ rx  ------
    fun requestRxAttr(
        key: String,
        path: String,
        requestParams: Map<String, Any?>,
        headers: Map<String, String> = emptyMap()
    ): Observable<Map<String, Any>> {
        // The request goes through requestRxAttrBlock, which delegates to
        // WebApi.requestPostSecret.
        return createRxObservable(key, requestRxAttrBlock(path, requestParams, headers))
    }



    // ** 使用缓存更新方法
    internal fun updateAttr(deviceId: String, cmdKey: String, value: Any) {
        // The in-memory cache is merged synchronously before persistence starts, so it reflects
        // the new value even if the later DeviceSettingApi call fails.
        YRSettingInfoManager.mergeSettings(deviceId, mapOf(cmdKey to value))

        // Persistence runs on the io scheduler and its result is delivered on the Android main
        // thread; the safe calls mean nothing is subscribed when the API returns null.
        DeviceSettingApi.updateDeviceSettingInfo(
            true, YRCXSDK.getUserCountryCode(), false, deviceId, mapOf(cmdKey to value)
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(updateAttrAction())
    }

    // 请求失败返回错误信息
    internal fun getDeviceAttrFail(cmdKey: String, error: String): MutableMap<String, Any> {
        // Returned mutable so callers can assign it directly to their own var dataMap.
        val dataMap = mutableMapOf<String, Any>()
        val errorMap = mutableMapOf<String, Any>()
        // Detection keys fail as a group to mirror the success path, which always fills all ten
        // detection entries together.
        if (YRIPCHelper.isDetectAttrKey(cmdKey)) {
            // 人形侦测/人脸侦测/车辆侦测/宠物侦测/包裹侦测
            errorMap["state"] = false
            errorMap["msg"] = error
            // All ten entries share one errorMap instance, so changing one entry's map changes
            // them all.
            dataMap["HumanDetectSW"] = errorMap
            dataMap["HumanDetectCurrentMode"] = errorMap
            dataMap["FaceDetectSW"] = errorMap
            dataMap["FaceDetectCurrentMode"] = errorMap
            dataMap["VehicleDetectSW"] = errorMap
            dataMap["VehicleDetectCurrentMode"] = errorMap
            dataMap["PackageDetectSW"] = errorMap
            dataMap["PackageDetectCurrentMode"] = errorMap
            dataMap["AnimalDetectSW"] = errorMap
            dataMap["AnimalDetectCurrentMode"] = errorMap
        } else {
            errorMap["state"] = false
            errorMap["msg"] = error
            // Non-detection keys get one entry, e.g. "OTAStatus" maps to {"state": false, "msg":
            // error}.
            dataMap[cmdKey] = errorMap
        }
        return dataMap
    }

    // ** 使用缓存更新方法
    internal fun updateAttr(deviceId: String, dataMap: Map<String, Any?>?) {
        // A null map is ignored entirely: no cache merge and no persistence call.
        dataMap?.let {
            // Merges the whole map in one call, so the ten detection values from
            // createGetRxObservable reach the cache together.
            YRSettingInfoManager.mergeSettings(deviceId, dataMap)

            DeviceSettingApi.updateDeviceSettingInfo(
                true, YRCXSDK.getUserCountryCode(), false, deviceId, dataMap
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(updateAttrDataAction())
        }
    }

    // ------ request blocks: each hands a callback to one WebApi request ------

    private fun requestGetGlobalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestGetGlobal(path, requestParams, headers, callback) }

    /**
     * Each block defers the WebApi call until the Single is subscribed and supplies the
     * emitter-bound callback at that time.
     */
    private fun requestGetNormalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestGetNormal(path, requestParams, headers, callback) }

    private fun requestGetSecretBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestGetSecret(path, requestParams, headers, callback) }

    /**
     * Identical to requestGetSecretBlock; only the parsing chosen by the caller differs.
     */
    private fun requestGetSecretRxAttrBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        requestGetSecretBlock(path, requestParams, headers)

    /**
     * Routes through WebApi.requestGetSecretS3 rather than the plain secret GET call.
     */
    private fun requestGetSecretS3Block(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestGetSecretS3(path, requestParams, headers, callback) }

    /**
     * Plain POST block; no separate RxAttr alias exists for this path.
     */
    private fun requestPostNormalBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestPostNormal(path, requestParams, headers, callback) }

    private fun requestPostSecretBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        { callback -> WebApi.requestPostSecret(path, requestParams, headers, callback) }

    /**
     * Identical to requestPostSecretBlock; only the parsing chosen by the caller differs.
     */
    private fun requestPostSecretRxAttrBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        requestPostSecretBlock(path, requestParams, headers)

    /**
     * Sends through the secret POST call, the same as requestPostSecretRxAttrBlock.
     */
    private fun requestRxAttrBlock(path: String, requestParams: Map<String, Any?>, headers: Map<String, String>): ((YRMiddleServiceResponse<Any>) -> Unit) -> Unit =
        requestPostSecretBlock(path, requestParams, headers)

    /**
     * The anonymous subclass keeps the generic type Map<String, Any?> available at runtime for
     * MapHelper.convertData.
     */
    private fun responseData() = object : TypeToken<Map<String, Any?>>() {}

    /**
     * The reply's body is {"data": {"code", "data"}}: the inner code fills BaseResponse.code, and
     * the inner data is parsed as classT, or by jsonBlock. A failed transport ends in onError.
     */
    private fun <T> createObservableCallback(
        emitter: SingleSubscriber<in BaseResponse<T>>, classT: Class<T>?, jsonBlock: ((String) -> T)?
    ): (YRMiddleServiceResponse<Any>) -> Unit = { response ->
        if (response.code == 1000) {
            // A fresh BaseResponse is built for each reply, so nothing carries over between
            // requests.
            val result = BaseResponse<T>()
            val map = MapHelper.convertData(DataFormatUtil.parseString(response.responsed), responseData())
            val body = if (map != null) DataFormatUtil.parseParamAsMap(map, "data") else null
            // The code is read as a double and truncated, e.g. 1000.0 becomes 1000.
            result.code = DataFormatUtil.parseParamAsDouble(body, "code").toInt()
            result.msg = DataFormatUtil.parseParamAsString(body, "msg")
            val json = body?.get("data")?.let { JsonConvertUtil.convertToJson(it) }
            // If the inner data is missing, result.data is never assigned; if classT and jsonBlock
            // are both null, it is set to null.
            if (json != null) {
                result.data = if (classT != null) JsonConvertUtil.convertData(json, classT) else jsonBlock?.invoke(json)
            }
            emitter.onSuccess(result)
        } else {
            // Only a transport failure reaches onError; an inner code other than 1000 still
            // succeeds and leaves the check to the caller through result.code.
            emitter.onError(Throwable("-->> response code ${response.code} ${response.errorMsg}"))
        }
    }

    /** Shapes a reply for key as {key: {"state": true, "data": body data}} or a failure map. */
    private fun createRxObservableCallback(
        key: String, emitter: SingleSubscriber<in Map<String, Any>>
    ): (YRMiddleServiceResponse<Any>) -> Unit = { response ->
        var dataMap = mutableMapOf<String, Any>()
        if (response.code == 1000) {
            // Parses the reply the same way as createObservableCallback, down to the inner "data"
            // map.
            val map = MapHelper.convertData(DataFormatUtil.parseString(response.responsed), responseData())
            val body = map?.let { DataFormatUtil.parseParamAsMap(it, "data") }
            // Both the transport code and the inner code must equal 1000 before the inner data is
            // exposed as a success.
            if (DataFormatUtil.parseParamAsInt(body, "code") == 1000) {
                // The inner data is stored unparsed and may be null if the body lacks it.
                dataMap[key] = mapOf("state" to true, "data" to body?.get("data"))
            } else {
                // The inner code is parsed a second time here only to build the failure message.
                dataMap = getDeviceAttrFail(key, "-->> code ${DataFormatUtil.parseParamAsInt(body, "code")} ")
            }
        } else {
            // On transport failure, the message embeds the whole response object.
            dataMap = getDeviceAttrFail(key, "-->> response $response ")
        }
        emitter.onSuccess(dataMap)
    }

    /**
     * Returns a new UpdateAttrObserver on every call, so each persistence subscription gets its
     * own observer.
     */
    private fun updateAttrAction() = UpdateAttrObserver()

    /**
     * Also returns a new UpdateAttrObserver on every call; this one is used for whole-map updates.
     */
    private fun updateAttrDataAction() = UpdateAttrObserver()

}
