/*
 * Serves device, gateway, hub-child and setting data to callers through two callbacks: a failure
 * callback taking (flag, message) and a success callback taking the data. The public entry methods
 * check their parameters and then read either the in-memory managers or the network. Network calls
 * go through the device's WebSocket handler when YRDeviceInfoManager reports the device active,
 * and through ApiRequest or DeviceCmdApi otherwise. Cache readers take firstCallBy: on a first
 * call, an empty cache triggers one network fetch with the flag cleared, and some network readers
 * fall back to the cache the same way, so in the shown paths a request bounces at most once.
 * RxJava 1 chains run on io and deliver on the main thread, except that getDevicesObservable hops
 * back to the main thread before its storing step.
 */
package com.braderix.yripc.middleservice.manager

import android.text.TextUtils
import com.mivizo.base.utils.CollectionUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.DeviceInfo
import com.braderix.yripc.bean.PackInfo
import com.braderix.yripc.bean.QueryDeviceResult
import com.braderix.yripc.greendao.processor.DeviceCmdApi
import com.braderix.yripc.greendao.processor.DeviceRemoveApi
import com.braderix.yripc.greendao.processor.DeviceSettingApi
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.helper.YRXHomeHelper
import com.braderix.yripc.repository.ApiRequest
import com.braderix.yripc.websocket.WebSocketHandlerManager
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A Kotlin object has one instance per process, so successRequest and mNextPage are shared by
 * every caller and every overlapping request, and no locking is shown around them.
 */
object YRDeviceCacheManager {
    /**
     * For an object declaration simpleName gives the object's own name, and every log line in this
     * file uses it as its tag.
     */
    internal val TAG = this::class.java.simpleName

    // <editor-fold defaultstate="collapsed" desc="Globals">
    private var successRequest = false
    /**
     * Passed as the page size to ApiRequest.getDeviceList, so one list fetch asks the server for
     * at most 100 devices.
     */
    private const val PAGE_MAX_DEVICE_NUM = 100
    /**
     * Only getDeviceListFromNet reads this, and nothing in this object assigns it after start-up,
     * so every list fetch here requests page 1.
     */
    private var mNextPage = 1
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceAttributeFromCache method">
    internal fun getDeviceAttributeFromCache(
        account: String,
        deviceId: String,
        deviceType: String,
        attrKeyList: List<String>,
        isSyncRequestHttp: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // A null or empty cache entry is replaced with a fresh empty map, so the missing-key check
        // and the lookups below always work on a non-null map.
        var settings = YRSettingInfoManager.getSettings(deviceId)
        if (settings.isNullOrEmpty()) {
            settings = mutableMapOf()
        }
        // The active flag picks the transport for every refresh in this method: true means the
        // WebSocket handler, false means the command path.
        val isP2PConnected = YRDeviceInfoManager.isDeviceActive(deviceId)
        val lastSettings = mutableMapOf<String, Any?>()
        // 命令“SdCardInfo”：特殊处理，应该请求网络更新缓存数据
        // 如果有缺失，直接从命令区拿取
        if (!YRIPCHelper.isAnyKeyMissing(attrKeyList, settings)) {
            // Reached when isAnyKeyMissing returns false. Each requested key found in the cache is
            // wrapped as state true plus its data, the same shape the network paths return. For
            // example, keys ["K"] with cached K=5 give {"K": {"state": true, "data": 5}}.
            for (attrKey in attrKeyList) {
                if (settings.containsKey(attrKey)) {
                    val attrMap = mutableMapOf<String, Any?>()
                    attrMap["state"] = true
                    attrMap["data"] = settings[attrKey]!!
                    lastSettings[attrKey] = attrMap
                }
            }
            YRLog.xLog(TAG, "-->> getDeviceAttributeFromCache result:$lastSettings")
            // The caller gets the cached answer at once. The SdCardInfo refresh below passes empty
            // callbacks, so its result never reaches this caller, and any update it makes to
            // stored data happens elsewhere.
            scCallback(lastSettings)
            // SdCardInfo is refreshed only when the caller set syncRequestHttp. It goes over the
            // WebSocket when the device is active and over the command path otherwise, and only
            // that one key is asked for, even if more keys were requested.
            if (attrKeyList.contains("SdCardInfo") && isSyncRequestHttp && isP2PConnected) {
                getWebrtcDeviceAttributeFromNet(
                    account,
                    deviceId,
                    deviceType,
                    listOf("SdCardInfo"),
                    false,
                    { _, _ -> },
                    { }
                )
            } else if (attrKeyList.contains("SdCardInfo") && isSyncRequestHttp) {
                getP2PDeviceAttributeFromCmd(
                    account,
                    deviceId,
                    deviceType,
                    listOf("SdCardInfo"),
                    { _, _ -> },
                    { }
                )
            }
            // Returning here keeps the full network fetch below from also running and calling
            // scCallback a second time.
            return
        }
        // When at least one key is missing, the whole key list is fetched from the device rather
        // than only the missing keys. firstCallBy is false on the WebSocket path.
        if (isP2PConnected) {
            getWebrtcDeviceAttributeFromNet(
                account,
                deviceId,
                deviceType,
                attrKeyList,
                false,
                scFailCallback,
                scCallback
            )
        } else {
            // When the device is not active, each key becomes its own command or HTTP request, and
            // getP2PDeviceAttributeFromCmd merges the answers into one map.
            getP2PDeviceAttributeFromCmd(account, deviceId, deviceType, attrKeyList, scFailCallback, scCallback)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceInfoFromCache method">
    internal fun getDeviceInfoFromCache(
        account: String,
        deviceId: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // Gateways are looked up before devices. The device lookup runs only when getGateway
        // returns null, so an empty gateway map is not followed by a device lookup.
        var deviceMap = YRGatewayManager.getGateway(deviceId)
        if (deviceMap == null) {
            deviceMap = YRDeviceInfoManager.getDevice(deviceId)
        }
        // Only the first call goes to the network, and it passes isSyncRequestHttp false. A
        // network failure then reports to scFailCallback instead of coming back here, so the two
        // methods cannot loop.
        if (deviceMap.isNullOrEmpty() && firstCallBy) {
            // 第一次请求如果没有，请求网络
            getDeviceInfoFromNet(account, deviceId, false, scFailCallback, scCallback)
            return
        }
        // Reached on a repeated call with nothing cached, or on the first call's own fallback from
        // a failed network fetch.
        if (deviceMap.isNullOrEmpty()) {
            scFailCallback(false, "-->> getDeviceInfoFromCache not found device")
            return
        }
        // gw2Info is written into the map returned by the manager, then that same map is handed to
        // the caller.
        deviceMap["gw2Info"] = YRXHomeHelper.get4gDeviceInfo(deviceMap)
        scCallback(deviceMap)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceInfoFromNet method">
    private fun getDeviceInfoFromNet(
        account: String,
        deviceId: String,
        isSyncRequestHttp: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // Fetches the device map, then runs it through getPackInfoMap so the cloud state is
        // updated before the map is emitted. A response with null data becomes an error that
        // carries the server code and goes to onError.
        ApiRequest.getDeviceInfoMap(deviceId)
            .flatMap { deviceMap ->
                getPackInfoMap(account, false, deviceId, deviceMap.data ?: return@flatMap Observable.error(Throwable("-->> getDeviceInfo code ${deviceMap.code}")))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Map<String, Any?>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> getDeviceAttributeFromCache onCompleted")
                }

                // With isSyncRequestHttp true, a network error falls back to the cache with
                // firstCallBy false, so the cache read cannot start another network fetch. With it
                // false, the caller gets the error text.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> getDeviceAttributeFromCache onError $e")
                    if (isSyncRequestHttp) {
                        getDeviceInfoFromCache(account, deviceId, false, scFailCallback, scCallback)
                    } else {
                        scFailCallback(
                            false,
                            "-->> getDeviceAttributeFromCache error:$e"
                        )
                    }
                }

                // In RxJava 1 onNext may receive null. A non-null map is delivered as is, and a
                // null map takes the same cache-or-fail route as an error.
                override fun onNext(result: Map<String, Any?>?) {
                    YRLog.log(TAG, "-->> getDeviceAttributeFromCache onNext result $result")
                    result?.let {
                        scCallback(it)
                        return
                    }
                    if (isSyncRequestHttp) {
                        getDeviceInfoFromCache(account, deviceId, false, scFailCallback, scCallback)
                        return
                    }
                    scFailCallback(false, "-->> getDeviceAttributeFromCache result is isNullOrEmpty")
                }
            })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceListFromCache">

    /**
     * 从缓存中获取列表
     */
    internal fun getDeviceListFromCache(
        account: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        // The empty string only starts the chain. The flatMap moves the read of all cached devices
        // and the list build onto the io thread, and the result is delivered on the main thread.
        Observable.just("").flatMap {
            Observable.just(YRXHomeHelper.buildDeviceList(YRDeviceInfoManager.getAllDevices()))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<Map<String, Any?>>> {
            override fun onCompleted() {
                YRLog.log(TAG, "-->> getDeviceListFromCache onCompleted")
            }

            // The only error source here is buildDeviceList or the manager read, and the caller
            // then gets the error text.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                YRLog.log(TAG, "-->> getDeviceListFromCache onError $e")
                scFailCallback(false, "-->> getDeviceListFromCache error:$e")
            }

            override fun onNext(result: List<Map<String, Any?>>?) {
                YRLog.log(TAG, "-->> getDeviceListFromCache onNext result $result")
                // An empty cache on a first call triggers one network fetch. Later calls, and that
                // fetch's own answer, deliver the list as it is, even when it is empty.
                if (result.isNullOrEmpty() && firstCallBy) {
                    getDeviceListFromNet(account, false, scFailCallback, scCallback)
                    return
                }

                // A null result is turned into an empty list, so scCallback always receives a
                // non-null list.
                scCallback(result ?: listOf())
            }
        })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceListFromNet">
    /**
     * 从网络获取列表
     */
    internal fun getDeviceListFromNet(
        account: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        // Requests page mNextPage with PAGE_MAX_DEVICE_NUM entries. getDevicesObservable stores
        // the answer in the managers and the database before anything reaches onNext.
        Observable.just(account).flatMap { getDevicesObservable(account, mNextPage, PAGE_MAX_DEVICE_NUM) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<DeviceInfo>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> getDeviceListFromNet onCompleted")
                }

                // successRequest only decides whether the error is logged. In both branches the
                // caller gets the same failure text.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (successRequest) {
                        YRLog.log(TAG, "-->> getDeviceListFromNet onError $e")
                        scFailCallback(false, "-->> getDeviceListFromNet error:$e")
                    } else {
                        scFailCallback(false, "-->> getDeviceListFromNet error:$e")
                    }
                }

                override fun onNext(result: List<DeviceInfo>?) {
                    YRLog.log(TAG, "-->> getDeviceListFromNet onNext result $result")
                    // Any non-null result, even an empty list, counts as success. The caller gets
                    // the list rebuilt from YRDeviceInfoManager, which getDevicesObservable has
                    // just loaded, not the DeviceInfo list itself.
                    result?.let {
                        scCallback(YRXHomeHelper.buildDeviceList(YRDeviceInfoManager.getAllDevices()))
                        return
                    }
                    // Reached when getDevicesObservable turned an error into null through its
                    // onErrorReturn.
                    scFailCallback(false, "-->> getDeviceListFromNet result is isNullOrEmpty")
                }
            })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDevicesObservable">

    /**
     * 重量级操作
     */
    private fun getDevicesObservable(account: String, page: Int, pageSize: Int): Observable<List<DeviceInfo>> {
        // 从服务器拿数据
        successRequest = false
        // successRequest is cleared first and then set from the response code, where code 1000
        // means success. The first flatMap runs on the main thread, and of the two observeOn calls
        // after it the later one wins, so the storing step also runs on the main thread.
        return ApiRequest.getDeviceList(page, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).flatMap {
                // A fresh QueryDeviceResult is used for each response, and only code 1000 sets
                // queryState to 1. A failed response therefore skips the storing step below.
                var data = QueryDeviceResult()
                successRequest = it?.code == 1000
                // Code 1000 with data copies the inner device list. Code 1000 without data still
                // sets queryState 1 and leaves the list unset, so a successful empty answer still
                // reaches the storing step.
                if (it?.code == 1000 && it.data != null) {
                    data.queryState = 1
                    data.deviceInfoList = it.data?.data
                    YRLog.xLog(TAG, "-->> response.data?.data size ${it.data?.data?.size} ")
                } else if (it?.code == 1000) {
                    //success but empty list
                    data.queryState = 1
                    YRLog.xLog(TAG, "-->> response.data size 0 ")
                }
                Observable.just(data)
            }.observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                // 写入数据库
                val deviceInfoList = response.deviceInfoList
                YRLog.xLog(TAG, "-->> response deviceInfoList size ${deviceInfoList?.size}")
                // The store order matters. Devices missing from the answer are removed before the
                // new list is loaded, and the database write reads back getAllDevices, so it must
                // come after loadList. Connections, command parameters and WebSocket handlers are
                // set up from the same device maps in between.
                if (response.queryState == 1) {
                    val deviceMapList = YRIPCHelper.toDeviceMaps(deviceInfoList)
                    YRLog.xLog(TAG, "-->> response deviceMapList size ${deviceMapList?.size}")

                    // 解析和保存数据
                    YRIPCHelper.removeDevicesNotIn(deviceMapList)
                    YRDeviceInfoManager.loadList(deviceMapList)
                    YRIPCHelper.connectDevicesAndGateways(deviceMapList, null, false)
                    DeviceCmdApi.updateDeviceCmdParams(YRCXSDK.getUserCountryCode(), deviceMapList)
                    YRIPCHelper.addWebSocketHandlers(deviceMapList)
                    YRIPCHelper.updateDeviceInfoListInDb(account, YRDeviceInfoManager.getAllDevices().toMutableList(), false)
                }
                // 解析和保存数据获取云套餐
                if (!deviceInfoList.isNullOrEmpty()) {
                    getAllDeviceConfig(account, deviceInfoList)
                } else {
                    Observable.just<List<DeviceInfo>>(ArrayList())
                }
            }
            .onErrorReturn { null }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getAllDeviceConfig method">

    /**
     * 查询设备的云套餐并更新云状态
     */
    private fun getAllDeviceConfig(account: String, devices: List<DeviceInfo>): Observable<List<DeviceInfo>> {
        // bind_type 为 1 的设备统一通过全部套餐接口查询
        val batchQueryDevices = mutableListOf<DeviceInfo>()
        // Devices with bind_type 1 are collected for one call to getAllPackInfo. Every other
        // device gets its own getPackInfo call, and the two groups are zipped together at the end.
        val singleQueryObservables = mutableListOf<Observable<DeviceInfo>>()
        for (deviceInfo in CollectionUtil.safeFor(devices)) {
            // Null entries are skipped, so they appear in neither group and not in the emitted
            // list.
            if (deviceInfo == null) {
                continue
            }
            val bindType = deviceInfo.bind_type
            if (bindType == 1) {
                batchQueryDevices.add(deviceInfo)
                continue
            }
            // Each single query's error becomes a null response, so one failing device does not
            // fail the zip over all devices.
            val checkDeviceCloudObservable = ApiRequest.getPackInfo(deviceInfo.uuid, bindType).onErrorReturn { null }
            // Pairs each device with its own response. Valid data updates the cloud state from
            // end_time and the device zone, a non-zero status and is_event 1. Code 1000 without
            // data marks the device as having no cloud. Any other response leaves its cloud state
            // unchanged.
            singleQueryObservables.add(Observable.zip(Observable.just(deviceInfo), checkDeviceCloudObservable) { info, response ->
                if (info != null && response != null && response.code == 1000 && response.data != null) {
                    val zone = info.zone
                    val cloudValid = YRIPCHelper.isCloudTimeValid(response.data!!.end_time, zone)
                    val isOriginCloud = response.data!!.is_event == 1
                    val isCloudLockValid = YRIPCHelper.isNonZeroStatus(response.data!!.status)
                    YRIPCHelper.updateDeviceCloud(false, account, info.uuid, cloudValid, isCloudLockValid, isOriginCloud)
                } else if (response?.code == 1000 && info != null) {
                    YRIPCHelper.updateDeviceCloud(false, account, info.uuid, false, false, true)
                }
                info
            })
        }
        // Zips every single query into one list. When there are none, a one-item empty list is
        // used instead, so the final zip still has a value to pair.
        val checkDevicesCloudObservable: Observable<List<DeviceInfo>> =
            if (CollectionUtil.isNotEmpty(singleQueryObservables)) {
                Observable.zip(singleQueryObservables) { results ->
                    val deviceInfos = mutableListOf<DeviceInfo>()
                    if (results != null) {
                        for (result in results) {
                            // Each zipped item is the DeviceInfo that the per-device zip function
                            // emitted, so the cast matches what was produced.
                            deviceInfos.add(result as DeviceInfo)
                        }
                    }
                    deviceInfos
                }
            } else {
                Observable.just(ArrayList())
            }
        val getAllDevicePackInfoObservable = ApiRequest.getAllPackInfo().onErrorReturn { null }
        val batchQueryObservable: Observable<List<DeviceInfo>> = if (CollectionUtil.isNotEmpty(batchQueryDevices)) {
            Observable.zip(Observable.just(batchQueryDevices), getAllDevicePackInfoObservable) { deviceList, response ->
                val packInfoMap = HashMap<String?, PackInfo?>()
                if (response != null && response.code == 1000) {
                    if (!response.data.isNullOrEmpty()) {
                        for (packInfo in CollectionUtil.safeFor(response.data)) {
                            if (packInfo != null && !TextUtils.isEmpty(packInfo.uuid)) {
                                packInfoMap[packInfo.uuid ?: ""] = packInfo
                            }
                        }
                    }
                }
                // A device found in the map takes its zone from the package, or
                // CountryUtil.getTimeZone() when that is null. A device not found is marked as
                // having no cloud only when the bulk call returned code 1000, and after a failed
                // or null response it is left unchanged.
                for (i in 0 until CollectionUtil.size(deviceList)) {
                    val deviceInfo = deviceList[i]
                    if (packInfoMap.containsKey(deviceInfo.uuid) && packInfoMap[deviceInfo.uuid] != null) {
                        val packInfo = packInfoMap[deviceInfo.uuid]
                        val zone = packInfo?.zone ?: CountryUtil.getTimeZone()
                        val cloudValid = YRIPCHelper.isCloudTimeValid(packInfo!!.end_time, zone)
                        val isCloudLockValid = YRIPCHelper.isNonZeroStatus(packInfo.status)
                        val isOriginCloud = packInfo.is_event == 1
                        YRIPCHelper.updateDeviceCloud(false, account, deviceInfo.uuid, cloudValid, isCloudLockValid, isOriginCloud)
                    } else if (response?.code == 1000) {
                        YRIPCHelper.updateDeviceCloud(false, account, deviceInfo.uuid, false, false, true)
                    }
                }
                deviceList
            }
        } else {
            Observable.just(ArrayList())
        }
        // The result lists the single-queried devices first, then the batch devices, which can
        // differ from the input order. For example, input [A(bind 2), B(bind 1), C(bind 3)] gives
        // [A, C, B].
        return Observable.zip(checkDevicesCloudObservable, batchQueryObservable) { singleQueried, batchQueried ->
            singleQueried + batchQueried
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getAllHubDeviceConfig method">
    private fun getAllHubDeviceConfig(
        account: String,
        deviceList: List<Map<String, Any>>
    ): Observable<List<Map<String, Any>>> {
        // Hub child devices all use the bulk package query, whatever their bind type. The lookup
        // and update rules match the bind_type 1 batch in getAllDeviceConfig, but applied to
        // device maps.
        val getAllDevicePackInfoObservable = ApiRequest.getAllPackInfo().onErrorReturn { null }
        return Observable.zip(Observable.just(deviceList), getAllDevicePackInfoObservable) { deviceItems, response ->
            val packInfoMap = HashMap<String?, PackInfo?>()
            if (response != null && response.code == 1000) {
                if (!response.data.isNullOrEmpty()) {
                    for (packInfo in CollectionUtil.safeFor(response.data)) {
                        if (packInfo != null && !TextUtils.isEmpty(packInfo.uuid)) {
                            packInfoMap[packInfo.uuid ?: ""] = packInfo
                        }
                    }
                }
            }
            for (i in 0 until CollectionUtil.size(deviceItems)) {
                val deviceMap = deviceItems[i]
                // An empty device map skips the lookup and falls through to the no-cloud update,
                // which uses the uuid read from that empty map.
                if (deviceMap.isNotEmpty()) {
                    if (packInfoMap.containsKey(YRDeviceAttrHelper.getUuid(deviceMap)) &&
                        packInfoMap[YRDeviceAttrHelper.getUuid(deviceMap)] != null
                    ) {
                        val packInfo = packInfoMap[YRDeviceAttrHelper.getUuid(deviceMap)]
                        val zone = packInfo?.zone ?: CountryUtil.getTimeZone()
                        val cloudValid = YRIPCHelper.isCloudTimeValid(packInfo!!.end_time, zone)
                        val isCloudLockValid = YRIPCHelper.isNonZeroStatus(packInfo.status)
                        val isOriginCloud = packInfo.is_event == 1
                        YRIPCHelper.updateDeviceCloud(
                            false,
                            account,
                            YRDeviceAttrHelper.getUuid(deviceMap),
                            cloudValid,
                            isCloudLockValid,
                            isOriginCloud
                        )
                        // continue skips the no-cloud reset below for a device whose package was
                        // found.
                        continue
                    }
                }
                // Devices without a package are reset to no cloud only when the bulk call
                // succeeded, so a failed call leaves their stored cloud state as it was.
                if (response?.code == 1000) {
                    YRIPCHelper.updateDeviceCloud(false, account, YRDeviceAttrHelper.getUuid(deviceMap), false, false, true)
                }
            }
            deviceItems
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getGatewayListFormCache method">

    /**
     *
     * 获取网关设备列表
     */
    internal fun getGatewayListFormCache(
        account: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        // Builds the simple list from every cached gateway. Only an empty result on a first call
        // fetches from the network, which passes firstCallBy false.
        val originGatewayList = YRGatewayManager.getAllGateways()
        val simpleDeviceList = YRXHomeHelper.buildSimpleDeviceList(originGatewayList)
        if (simpleDeviceList.isEmpty() && firstCallBy) {
            getGatewayListFormNet(account, false, scFailCallback, scCallback)
            return
        }
        scCallback(simpleDeviceList)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getGatewayListFormNet method">

    /**
     *
     * 获取网关设备列表
     */
    private fun getGatewayListFormNet(
        account: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        // On code 1000 the server list is stored in this order: gateways not in the list are
        // removed, the rest are loaded, written to the database, given updated command parameters
        // and connected, and then the simple list is built from the same data.
        ApiRequest.getGatewayDevices().flatMap {
            var list = mutableListOf<Map<String, Any>>()
            if (it?.code == 1000) {
                YRIPCHelper.removeGatewaysNotIn(it.data?.toMutableList())
                YRGatewayManager.loadGateways(it.data?.toMutableList(), true)

                // 更新数据库
                YRIPCHelper.updateGatewayListInDb(account, it.data?.toMutableList(), false)

                // 更新定制化的命令
                DeviceCmdApi.updateGatewayDeviceCmdParams(YRCXSDK.getUserCountryCode(), it.data?.toMutableList())

                // 设备连接
                YRIPCHelper.connectDevicesAndGateways(null, it.data?.toMutableList(), false)

                // 组装数据
                list = YRXHomeHelper.buildSimpleDeviceList(it.data?.toMutableList()).toMutableList()
            } else {
                // Any other code yields a one-element list holding a reqFail marker, which onNext
                // below turns into a failure.
                list.add(0, mapOf("reqFail" to true))
            }
            Observable.just(list)
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MutableList<Map<String, Any>>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> getGatewayListFormNet onCompleted")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> getGatewayListFormNet onError $e")
                    scFailCallback(false, "-->> getGatewayListFormNet error:$e")
                }

                override fun onNext(result: MutableList<Map<String, Any>>?) {
                    YRLog.log(TAG, "-->> getGatewayListFormNet onNext result $result")
                    // The marker is removed before the callbacks run. The caller then receives the
                    // failure callback and afterwards scCallback with the remaining list, which is
                    // empty in this case.
                    if (!result.isNullOrEmpty() && result.first().containsKey("reqFail")) {
                        result.removeAt(0)
                        scFailCallback(false, "-->> getGatewayListFormNet req fail")
                    }
                    scCallback(result ?: listOf())
                }
            })

    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getP2PDeviceAttributeFromCmd method">
    private fun getP2PDeviceAttributeFromCmd(
        account: String,
        deviceId: String,
        deviceType: String,
        attrKeyList: List<String>,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // Builds one request per key, with two exceptions. OTAStatus uses its own HTTP status
        // call, and all detection keys share a single AI-attribute request. For example,
        // ["OTAStatus", "D1", "D2", "X"], where D1 and D2 are detection keys, gives three
        // requests.
        val cmdObservers = mutableListOf<Observable<out Any>>()
        // AI 属性只需请求一次
        var isAiAttrRequested = false
        for (attrKey in attrKeyList) {
            if (attrKey.equals("OTAStatus", true)) {
                try {
                    // The try blocks keep a failure while building a request from aborting the
                    // whole batch. That key is simply left out of the zip.
                    cmdObservers.add(ApiRequest.getDeviceUpdateStatus(attrKey, deviceId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                continue
            }
            if (YRIPCHelper.isDetectAttrKey(attrKey)) {
                if (!isAiAttrRequested) {
                    try {
                        cmdObservers.add(ApiRequest.getDeviceAiAttr(attrKey, deviceId, deviceType))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    isAiAttrRequested = true
                }
                continue
            }
            // Every other key is read from the device through DeviceCmdApi.
            cmdObservers.add(DeviceCmdApi.getRxAttr(deviceId, attrKey))
        }
        // Each result is expected to be a map keyed by its command. Results that are not maps are
        // skipped by the safe cast. When the first key is empty, the whole map is merged as is.
        Observable.zip(cmdObservers) { results ->
            val resultMap = mutableMapOf<String, Any>()
            if (results != null) {
                for (result in results) {
                    val responseArg = result as? MutableMap<String, Any>
                    YRLog.xLog(TAG, "-->> getP2PDeviceAttributeFromCmd arg $responseArg ")
                    if (!responseArg.isNullOrEmpty()) {
                        // Only the first key is treated as the command key, so each request must
                        // answer a map with its command key first.
                        val cmdKey = responseArg.keys.first()
                        if (cmdKey.isEmpty()) {
                            resultMap.putAll(responseArg)
                        } else {
                            val responseMap = DataFormatUtil.parseParamAsMap(responseArg, cmdKey)
                            YRLog.xLog(TAG, "-->> getP2PDeviceAttributeFromCmd cmdKey:$cmdKey responseMap:$responseMap")
                            // A state of true means the device answered, so its map is merged as
                            // is.
                            if (DataFormatUtil.parseParamAsBoolean(responseMap, "state")) {
                                YRLog.xLog(TAG, "-->> getP2PDeviceAttributeFromCmd FromNet cmdKey:$cmdKey arg:$responseArg")
                                resultMap.putAll(responseArg)
                            } else {
                                // 命令失败时用缓存数据返回
                                val cacheMap = YRSettingInfoManager.getSettings(deviceId)
                                YRLog.xLog(TAG, "-->> getP2PDeviceAttributeFromCmd FromCache cmdKey:$cmdKey cacheMap:$cacheMap")
                                if (!cacheMap.isNullOrEmpty() && cacheMap.containsKey(cmdKey)) {
                                    val cacheValue = cacheMap[cmdKey]
                                    if (cacheValue == null) {
                                        resultMap.putAll(responseArg)
                                    } else {
                                        val cacheResult = mapOf(cmdKey to mapOf("data" to cacheValue, "state" to true))
                                        YRLog.xLog(TAG, "-->> getP2PDeviceAttributeFromCmd FromCache cacheResult:$cacheResult")
                                        resultMap.putAll(cacheResult)
                                    }
                                } else {
                                    resultMap.putAll(responseArg)
                                }
                            }
                        }
                    }
                }
            }
            resultMap
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Map<String, Any?>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> getP2PDeviceAttributeFromCmd onCompleted")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> getP2PDeviceAttributeFromCmd onError $e")
                    scFailCallback(false, "-->> getP2PDeviceAttributeFromCmd error:$e")
                }

                override fun onNext(result: Map<String, Any?>?) {
                    // A null result is sent as an empty map, so the success callback always gets a
                    // map.
                    scCallback(result ?: mapOf())
                }
            })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getPackInfoMap method">
    internal fun getPackInfoMap(
        account: String,
        isGatewayDevice: Boolean,
        deviceId: String,
        deviceInfoMap: MutableMap<String, Any>
    ): Observable<MutableMap<String, Any>> {
        // Gateways skip the package query and are emitted unchanged. Other devices query their
        // package with the bind type read from the map.
        return if (isGatewayDevice) Observable.just(deviceInfoMap)
        else ApiRequest.getPackInfoMap(deviceId, YRDeviceAttrHelper.getBindType(deviceInfoMap))
            .flatMap { packInfoResponse ->
                val packInfo = packInfoResponse?.data
                // When the response has no data, end_time 0, the default time zone and status 0
                // are used, and is_event is then not 1. The cloud state is still written from
                // those values before the unchanged map is emitted.
                val cloudValid = YRIPCHelper.isCloudTimeValid(
                    packInfo?.end_time ?: 0L, packInfo?.zone ?: CountryUtil.getTimeZone()
                )
                val isCloudLockValid = YRIPCHelper.isNonZeroStatus(packInfo?.status ?: 0)
                YRIPCHelper.updateDeviceCloud(false, account, deviceId, cloudValid, isCloudLockValid, packInfo?.is_event == 1)
                Observable.just(deviceInfoMap)
            }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getSettingInfoFromCache">

    /**
     * 从缓存中获取
     */
    internal fun getSettingInfoFromCache(
        account: String,
        deviceId: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // A non-empty cache is delivered at once, with the extra attributes from
        // getExtraAttrs(deviceId, false) merged into the same settings map.
        val settings = YRSettingInfoManager.getSettings(deviceId)
        YRLog.xLog(TAG, "-->> getSettingInfoFromCache FromCache resultMap:$settings")
        if (!settings.isNullOrEmpty()) {
            val pushToken = YRP2PHelper.getExtraAttrs(deviceId, false)
            if (pushToken.isNotEmpty()) {
                settings.putAll(pushToken)
            }
            scCallback(settings)
            return
        }

        val isP2PConnected = YRDeviceInfoManager.isDeviceActive(deviceId)
        // 补数据了
        if (!isP2PConnected && settings != null) {
            settings.putAll(YRP2PHelper.getExtraAttrs(deviceId))
        }
        // 第一次请求都需要去请求网络
        if (firstCallBy && isP2PConnected) {
            getWebrtcSettingInfoFromNet(account, deviceId, false, scFailCallback, scCallback)
            return
        }
        if (firstCallBy) {
            getP2PSettingInfoFromNet(account, deviceId, false, scFailCallback, scCallback)
            return
        }
        scCallback(emptyMap())
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getP2PSettingInfoFromNet method">
    private fun getP2PSettingInfoFromNet(
        account: String,
        deviceId: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // On failure, a first call falls back to the cache with firstCallBy false, which returns
        // cached settings or an empty map and starts no further fetch. A later call reports the
        // message, or an empty string if the message is null.
        DeviceCmdApi.getDeviceSetting(
            deviceId,
            { _, message ->
                if (firstCallBy) {
                    getSettingInfoFromCache(account, deviceId, false, scFailCallback, scCallback)
                } else {
                    scFailCallback(false, message.orEmpty())
                }
            },
            P2PSettingInfoFromNetCallback(deviceId, scCallback, account)
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getWebrtcDeviceAttributeFromNet method">
    private fun getWebrtcDeviceAttributeFromNet(
        account: String,
        deviceId: String,
        deviceType: String,
        attrKeyList: List<String>,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // If no handler is registered for the device, getAttr is not called and neither callback
        // fires. The handler's callbacks get a mutable copy of the key list and the firstCallBy
        // flag.
        val handler = WebSocketHandlerManager.getHandler(deviceId)
        handler?.getAttr(
            attrKeyList, WebrtcDeviceAttributeNoOpCallback,
            WebrtcDeviceAttributeFromNetHandler(scCallback, deviceId, account, firstCallBy, deviceType, attrKeyList.toMutableList(), scFailCallback)
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getWebrtcSettingInfoFromNet method">
    private fun getWebrtcSettingInfoFromNet(
        account: String,
        deviceId: String,
        firstCallBy: Boolean,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // Without a registered handler, nothing is requested and neither callback is invoked.
        val handler = WebSocketHandlerManager.getHandler(deviceId)
        handler?.getDeviceSetting(
            WebrtcSettingInfoNoOpCallback,
            WebrtcSettingInfoFromNetHandler(deviceId, scCallback, account, firstCallBy, scFailCallback)
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setP2PDeviceAttribute method">

    /**
     * 批量设置
     */
    private fun setP2PDeviceAttribute(
        account: String,
        deviceId: String,
        requestList: List<Map<String, Any?>>,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // All request maps are merged into requestMap for logging, with later entries overwriting
        // earlier ones. DeviceName and NotificationSW go over HTTP, and every other key is sent as
        // its own device command.
        val httpObservers = mutableListOf<Observable<out Any>>()
        val requestMap = mutableMapOf<String, Any?>()
        for (map in requestList) {
            for (entry in map) {
                requestMap[entry.key] = entry.value
                // 单独处理的请求
                if (entry.key.equals("DeviceName", true)) {
                    try {
                        // The name is read one level down, from map["DeviceName"]["DeviceName"].
                        // For example, {"DeviceName": {"DeviceName": "Cam"}} sends "Cam".
                        val deviceName = DataFormatUtil.parseParamAsString(
                            DataFormatUtil.parseParamAsMap(map, "DeviceName"),
                            "DeviceName"
                        )
                        httpObservers.add(ApiRequest.updateDeviceName(entry.key, deviceId, deviceName))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (entry.key.equals("NotificationSW", true)) {
                    try {
                        // The switch value is read the same way, from the nested NotificationSW
                        // map, as an int.
                        val enable = DataFormatUtil.parseParamAsInt(
                            DataFormatUtil.parseParamAsMap(map, "NotificationSW"),
                            "NotificationSW"
                        )
                        httpObservers.add(ApiRequest.updateDeviceNotice(entry.key, deviceId, enable))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // The value must be a map. A cast failure is caught and that key is left
                        // out of the batch.
                        httpObservers.add(DeviceCmdApi.setRxAttr(deviceId, entry.key, entry.value as Map<String, Any>))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Merges the response maps of every request into one map. If two responses share a key,
        // the later one in request order wins.
        Observable.zip(httpObservers) { responses ->
            val requestResponseMap = mutableMapOf<String, Any>()
            if (responses != null) {
                responses.forEach {
                    val map = it as MutableMap<String, Any>
                    map.keys.forEach { key ->
                        requestResponseMap[key] = map[key]!!
                    }
                }
            }
            requestResponseMap
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Map<String, Any>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> setP2PDeviceAttribute onCompleted")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> setP2PDeviceAttribute onError $e")
                    scFailCallback(false, "-->> setP2PDeviceAttribute error:$e")
                }

                // Writes the data part of every response entry to the settings cache and database,
                // whatever its state. The caller then gets a map from each key to its state flag.
                // For example, {"K": {"state": true, "data": {...}}} gives {"K": true}.
                override fun onNext(responseMap: Map<String, Any>?) {
                    YRLog.log(TAG, "-->> setP2PDeviceAttribute onNext responseMap $responseMap")
                    // 成功写入数据库
                    responseMap?.let {
                        for (entry in it) {
                            updateAttr(
                                deviceId,
                                mutableMapOf<String, Any>(
                                    entry.key to (DataFormatUtil.parseParamAsMap(entry.value as Map<String, Any>, "data")
                                        ?: mapOf<String, Any>())
                                )
                            )
                        }
                    }
                    YRLog.xLog(TAG, "-->> setP2PDeviceAttribute account:$account deviceId:$deviceId requestMap $requestMap")

                    // Callers read each key as its success flag, as the WebSocket path answers.
                    scCallback(responseMap?.mapValues { DataFormatUtil.parseParamAsBoolean(it.value, "state") } ?: mapOf())
                }
            })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setWebrtcDeviceAttribute method">
    private fun setWebrtcDeviceAttribute(
        account: String,
        deviceId: String,
        requestList: List<Map<String, Any?>>,
        scFailCallback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        // Command keys each go to the handler's setServiceAttr, and DeviceName goes over HTTP. The
        // entries inside every other key's value map are merged into responseMap, which is sent as
        // one setRxAttr batch.
        val requestMap = mutableMapOf<String, Any?>()
        val responseMap = mutableMapOf<String, Any>()
        val httpObservers = mutableListOf<Observable<out Any>?>()

        for (map in requestList) {
            // 单独处理的请求
            for (entry in map) {
                requestMap[entry.key] = entry.value
                if (YRIPCHelper.isCommandKey(entry.key)) {
                    httpObservers.add(
                        WebSocketHandlerManager.getHandler(deviceId)
                            ?.setServiceAttr(entry.key, entry.value as Map<String, Any>)
                    )
                } else if (entry.key.equals("DeviceName", true)) {
                    try {
                        val deviceName = DataFormatUtil.parseParamAsString(
                            DataFormatUtil.parseParamAsMap(map, "DeviceName"),
                            "DeviceName"
                        )
                        httpObservers.add(ApiRequest.updateDeviceName(entry.key, deviceId, deviceName))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // The inner entries, not the outer key, are merged. For example, {"A":
                        // {"A": 1}} adds A=1 to the batch, and a value that is not a map is
                        // skipped.
                        responseMap.putAll(entry.value as Map<String, Any>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The batch is added only when at least one plain key was given, so the zip does not wait
        // on an empty set request.
        if (responseMap.isNotEmpty()) {
            httpObservers.add(
                WebSocketHandlerManager.getHandler(deviceId)
                    ?.setRxAttr(responseMap)
            )
        }

        // Merges every response into one map of key to answer. Keys that appear more than once
        // keep the last response.
        Observable.zip(httpObservers) { responses ->
            val requestResponseMap = mutableMapOf<String, Any>()
            if (responses != null) {
                responses.forEach {
                    val map = it as MutableMap<String, Any>
                    map.keys.forEach { key ->
                        requestResponseMap[key] = map[key]!!
                    }
                }
            }
            requestResponseMap
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Map<String, Any>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> setWebrtcDeviceAttribute onCompleted")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> setWebrtcDeviceAttribute onError $e")
                    scFailCallback(false, "-->> setWebrtcDeviceAttribute error:$e")
                }

                override fun onNext(responseMap: Map<String, Any>?) {
                    YRLog.log(TAG, "-->> setWebrtcDeviceAttribute onNext responseMap $responseMap")
                    // 成功写入数据库: each key answers its success flag; a key set keeps the value sent
                    responseMap?.let {
                        for (entry in it) {
                            // Only keys that answered true are stored, and each one stores the
                            // value that was sent, read from requestMap[key][key]. For example,
                            // requestMap {"K": {"K": 2}} with response {"K": true} stores K=2.
                            if (entry.value != true) continue
                            updateAttr(
                                deviceId,
                                mutableMapOf<String, Any?>(
                                    entry.key to DataFormatUtil.parseParamAsMap(requestMap, entry.key)[entry.key]
                                )
                            )
                        }
                    }
                    YRLog.xLog(TAG, "-->> setWebrtcDeviceAttribute account:$account deviceId:$deviceId requestMap $requestMap")
                    scCallback(responseMap ?: mutableMapOf())
                }
            })

    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="updateAttr method">

    internal fun updateAttr(
        deviceId: String,
        valueMap: Map<String, Any?>?
    ) {
        // A null map is ignored. Otherwise the values are merged into the in-memory settings
        // first, so reads see them at once, and then written to the database on io.
        valueMap?.let {
            YRSettingInfoManager.mergeSettings(
                deviceId,
                valueMap
            )
            // The database result is not used: all three observer methods are empty, so a failed
            // write is not reported to anyone.
            DeviceSettingApi.updateDeviceSettingInfo(
                true,
                YRCXSDK.getUserCountryCode(),
                false,
                deviceId,
                valueMap
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<Boolean> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
        }
    }
// </editor-fold>

    fun connect(parameters: Map<String, Any?>?, callback: (Boolean, String) -> Unit) {
        // deviceList is JSON text that MapHelper parses into a list of maps.
        val deviceListParam = parameters?.get("deviceList").toString()
        if (deviceListParam.isEmpty()) {
            callback(false, "-->> deviceList is empty")
            return
        }
        val deviceConnectList = MapHelper.convertData(
            deviceListParam,
            object : TypeToken<MutableList<MutableMap<String, Any>>>() {}
        )
        if (deviceConnectList.isNullOrEmpty()) {
            callback(false, "-->> device list isNullOrEmpty")
            return
        }
        // Online type 0 marks a device and online type 1 marks a gateway. Entries with any other
        // type are connected in neither group.
        val deviceInfoList = deviceConnectList.filter {
            YRDeviceAttrHelper.getOnlineType(it) == 0
        }.toMutableList()
        val gatewayList = deviceConnectList.filter {
            YRDeviceAttrHelper.getOnlineType(it) == 1
        }.toMutableList()
        // Success is reported right after connectDevicesAndGateways returns. connect does not wait
        // for or report the connection outcome.
        YRIPCHelper.connectDevicesAndGateways(deviceInfoList, gatewayList, false)
        callback(true, "")
    }

    fun delete(parameters: Map<String, Any?>?, callback: (Boolean, String) -> Unit) {
        // Devices are looked up before gateways here, the reverse of the order in
        // getDeviceInfoFromCache.
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))

        val userAccount = YRCXSDK.getUserAccount()
        val uid = YRCXSDK.getUserCountryCode()

        var deviceOrGatewayMap = YRDeviceInfoManager.getDevice(deviceId)
        if (deviceOrGatewayMap.isNullOrEmpty()) {
            deviceOrGatewayMap = YRGatewayManager.getGateway(deviceId)
        }

        // The request needs a device id, the user account, the country code passed as uid, and a
        // cached device or gateway map.
        if (deviceId.isEmpty() || userAccount.isEmpty() || uid.isEmpty() || deviceOrGatewayMap == null) {
            callback(false, "deviceId, uid, userAccount or deviceMap is null ")
            return
        }

        // Active devices are removed over the WebSocket. Other devices are removed through
        // deleteDevice with the account, uid and cached map, and the result is logged before being
        // passed on.
        if (YRDeviceInfoManager.isDeviceActive(deviceId)) {
            DeviceRemoveApi.deleteWebrtcDevice(deviceId, callback)
        } else {
            DeviceRemoveApi.deleteDevice(
                deviceId,
                userAccount,
                uid,
                deviceOrGatewayMap
            ) { isSuccess, message ->
                YRLog.log(TAG, "-->> delete deviceId:$deviceId isSuccess:$isSuccess")
                callback(isSuccess, message)
            }
        }
    }

    fun destroyData(callback: (Boolean) -> Unit) {
        // Connections are torn down before the device, gateway, setting, command and WebSocket
        // stores are cleared, and the callback then always reports true.
        YRIPCHelper.destroyAllConnections()
        YRDeviceInfoManager.clear()
        YRGatewayManager.clear()
        YRSettingInfoManager.clearSettings()
        DeviceCmdApi.clearDeviceCmdParams()
        WebSocketHandlerManager.cleanAll()
        callback(true)
    }

    fun disConnect(parameters: Map<String, Any?>?, callback: (Boolean, String) -> Unit) {
        val disConnList = parameters?.get("deviceList").toString()
        // An empty deviceList string disconnects every device. Otherwise only the listed devices
        // have their connection state updated.
        if ("" == disConnList) {
            YRIPCHelper.destroyAllConnections()
            callback(true, "-->> 成功移除所有设备")
            return
        }
        val deviceMapList =
            MapHelper.convertData(disConnList, object : TypeToken<MutableList<MutableMap<String, Any>>>() {})
        if (deviceMapList.isNullOrEmpty()) {
            callback(false, "-->> device list isNullOrEmpty")
            return
        }
        deviceMapList.forEach {
            // Each entry is keyed by the uuid read from its own map.
            YRIPCHelper.updateDeviceP2pConn(YRDeviceAttrHelper.getUuid(it), it)
        }
        callback(true, "-->> 成功移除相关设备链接")
    }

    fun getDeviceAttribute(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        // The value from getUserCountryCode is what this method checks and passes on as the
        // account.
        val userAccount = YRCXSDK.getUserCountryCode()
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))
        val requestList: List<String> = DataFormatUtil.parseParamAsList(parameters, "keyList")
        val isRequestWeb = DataFormatUtil.parseBoolean(parameters?.get("isRequestHttp"))
        val isSyncRequestHttp = DataFormatUtil.parseBoolean(parameters?.get("syncRequestHttp"))
        var deviceOrGatewayMap = YRDeviceInfoManager.getDevice(deviceId)
        if (deviceOrGatewayMap.isNullOrEmpty()) {
            deviceOrGatewayMap = YRGatewayManager.getGateway(deviceId)
        }

        if (userAccount.isEmpty() || deviceId.isEmpty() || requestList.isEmpty()) {
            callback(false, "-->> account, deviceId, requestList is isNullOrEmpty")
            return
        }

        // If any requested key is invalid, the whole request is refused and the failure message
        // carries the attribute config JSON instead of an error text.
        if (YRIPCHelper.attrExistInvalidForGet(requestList)) {
            // 如果获取的属性列表中包含无用的属性,直接返回
            callback(false, YRIPCHelper.getAttrConfigJson().toString())
            return
        }

        // The device type comes from the cached device map, or the gateway map when no device is
        // found, and is needed by the AI-attribute request.
        val deviceType = DataFormatUtil.parseParamAsString(deviceOrGatewayMap, "type")

        // Without isRequestHttp the cache-first path is used. With it, the device is asked
        // directly, over the WebSocket when active and by command otherwise.
        if (!isRequestWeb) {
            getDeviceAttributeFromCache(
                userAccount,
                deviceId,
                deviceType,
                requestList,
                isSyncRequestHttp,
                callback,
                resultCallback
            )
        } else {
            if (YRDeviceInfoManager.isDeviceActive(deviceId)) {
                getWebrtcDeviceAttributeFromNet(
                    userAccount,
                    deviceId,
                    deviceType,
                    requestList,
                    true,
                    callback,
                    resultCallback
                )
            } else {
                getP2PDeviceAttributeFromCmd(userAccount, deviceId, deviceType, requestList, callback, resultCallback)
            }
        }
    }

    fun getDeviceInfo(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any?>) -> Unit
    ) {
        val userAccount = YRCXSDK.getUserCountryCode()
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))
        val isRequestHttp = DataFormatUtil.parseBoolean(parameters?.get("isRequestHttp"))
        if (userAccount.isEmpty() || deviceId.isEmpty()) {
            callback(false, "account or deviceId is null")
            return
        }
        // isRequestHttp true starts with the network and falls back to the cache on failure.
        // Otherwise the cache is read first and the network is tried once if it is empty.
        if (isRequestHttp) {
            getDeviceInfoFromNet(userAccount, deviceId, true, callback, scCallback)
        } else {
            getDeviceInfoFromCache(userAccount, deviceId, true, callback, scCallback)
        }
    }

    fun getDeviceInfoSync(parameters: Map<String, Any?>?): MutableMap<String, Any?>? {
        val userAccount = YRCXSDK.getUserCountryCode()
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))
        if (userAccount.isEmpty() || deviceId.isEmpty()) {
            return null
        }
        // Reads only the cache and returns null when neither a device nor a gateway is found. When
        // one is found, gw2Info is added to it before it is returned.
        var deviceOrGatewayMap = YRDeviceInfoManager.getDevice(deviceId)
        if (deviceOrGatewayMap.isNullOrEmpty()) {
            deviceOrGatewayMap = YRGatewayManager.getGateway(deviceId)
        }
        if (deviceOrGatewayMap != null) {
            deviceOrGatewayMap["gw2Info"] = YRXHomeHelper.get4gDeviceInfo(deviceOrGatewayMap)
        }
        return deviceOrGatewayMap
    }


    // <editor-fold defaultstate="collapsed" desc="getDeviceList method">

    fun getDeviceList(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        val userAccount = YRCXSDK.getUserCountryCode()
        val isRequestHttp = DataFormatUtil.parseBoolean(parameters?.get("isRequestHttp"))
        if (userAccount.isEmpty()) {
            callback(false, "account is null")
            return
        }

        // Both paths pass firstCallBy true, so an empty cache leads to one network fetch.
        if (isRequestHttp) {
            getDeviceListFromNet(userAccount, true, callback, scCallback)
        } else {
            getDeviceListFromCache(userAccount, true, callback, scCallback)
        }
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceListSync">

    fun getDeviceListSync(parameters: Map<String, Any?>?): List<Map<String, Any>> {
        // parameters is not read. The result is the display list built from every cached device.
        val deviceInfoList = YRDeviceInfoManager.getAllDevices()
        YRLog.log(TAG, "-->> getDeviceListSync deviceInfoList $deviceInfoList")
        return YRXHomeHelper.buildDeviceList(YRDeviceInfoManager.getAllDevices())
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDeviceListOriginDataSync">

    fun getDeviceListOriginDataSync(parameters: Map<String, Any?>?): List<Map<String, Any?>> {
        // Returns the cached device maps as stored, without building the display list.
        val deviceInfoList = YRDeviceInfoManager.getAllDevices()
        YRLog.log(TAG, "-->> getDeviceListOriginDataSync deviceInfoList $deviceInfoList")
        return deviceInfoList
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getGatewayList method">

    /**
     *
     * 获取网关设备列表
     */
    fun getGatewayList(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        val userAccount = YRCXSDK.getUserCountryCode()
        val isRequestHttp = DataFormatUtil.parseBoolean(parameters?.get("isRequestHttp"))
        if (userAccount.isEmpty()) {
            callback(false, "account is null")
            return
        }
        // Starting from the cache lets an empty cache on this first call fetch from the network
        // once.
        if (isRequestHttp) {
            getGatewayListFormNet(userAccount, true, callback, scCallback)
        } else {
            getGatewayListFormCache(userAccount, true, callback, scCallback)
        }
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getHubChildDeviceList method">

    /**
     *
     * 获取Hub子设备列表
     */
    fun getHubChildDeviceList(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        scCallback: (List<Map<String, Any?>>) -> Unit
    ) {
        val hubDeviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))

        if (hubDeviceId.isEmpty()) {
            callback(false, "hubDeviceId is null")
            return
        }
        // A non-1000 code becomes an error, so the caller gets the failure callback. On success,
        // the children are loaded into YRDeviceInfoManager before their cloud state is queried.
        ApiRequest.getGatewayChildList(hubDeviceId)
            .flatMap { response ->
                val deviceMapList = mutableListOf<Map<String, Any>>()
                if (response != null && response.code == 1000) {
                    val data = response.data
                    if (data != null) {
                        deviceMapList.addAll(data)
                        YRDeviceInfoManager.loadList(data)
                    }
                } else {
                    return@flatMap Observable.error<List<Map<String, Any>>>(Throwable("get gateway list form net failed"))
                }
                // An empty child list skips the package query and is emitted as it is.
                if (deviceMapList.isEmpty()) {
                    Observable.just<List<Map<String, Any>>>(deviceMapList)
                } else {
                    getAllHubDeviceConfig(YRCXSDK.getUserCountryCode(), deviceMapList)
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Map<String, Any>>> {
                override fun onCompleted() {
                    YRLog.log(TAG, "-->> getHubChildDeviceList onCompleted")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    YRLog.log(TAG, "-->> getHubChildDeviceList onError $e")
                    callback(false, "-->> getHubChildDeviceList error:$e")
                }

                override fun onNext(result: List<Map<String, Any>>?) {
                    YRLog.log(TAG, "-->> getHubChildDeviceList onNext result $result")
                    scCallback(result ?: listOf())
                }
            })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getHubListOriginDataSync">
    fun getHubListOriginDataSync(parameters: Map<String, Any?>?): List<Map<String, Any?>> {
        // Returns every cached gateway map as stored.
        val deviceInfoList = YRGatewayManager.getAllGateways()
        YRLog.log(TAG, "-->> getHubListOriginDataSync deviceInfoList $deviceInfoList")
        return deviceInfoList
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getSetChecklist">

    fun getSetChecklist(scCallback: (String) -> Unit) {
        // Sends the attribute config JSON, the same text that get and set send back when they
        // refuse invalid keys.
        scCallback(YRIPCHelper.getAttrConfigJson())
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getSettingInfo method">
    fun getSettingInfo(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val userAccount = YRCXSDK.getUserCountryCode()
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))
        val isRequestHttp = DataFormatUtil.parseBoolean(parameters?.get("isRequestHttp"))

        if (userAccount.isEmpty() || deviceId.isEmpty()) {
            callback(false, "-->> account or deviceId is null")
            return
        }

        // The cache path passes firstCallBy true so an empty cache can fetch once. The direct path
        // chooses the WebSocket or the command route by whether the device is active.
        if (!isRequestHttp) {
            getSettingInfoFromCache(userAccount, deviceId, true, callback, resultCallback)
        } else {
            if (YRDeviceInfoManager.isDeviceActive(deviceId)) {
                getWebrtcSettingInfoFromNet(userAccount, deviceId, true, callback, resultCallback)
            } else {
                getP2PSettingInfoFromNet(userAccount, deviceId, true, callback, resultCallback)
            }
        }
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="initData method">
    fun initData(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        // Succeeds only when parameters are non-null and non-empty. The result is delivered on
        // the main thread, after the cached devices and gateways are connected.
        if (parameters.isNullOrEmpty()) {
            callback(false)
            return
        }
        // InitDataTask does the work on an io thread, and InitDataObserver wraps the callback.
        Observable.just("")
            .flatMap(InitDataTask(parameters))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(InitDataObserver(callback))
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="p2pConnSetToken">

    fun p2pConnSetToken(parameters: Map<String, Any?>?, callback: (Boolean, String) -> Unit) {
        val token = DataFormatUtil.parseParamAsString(parameters, "token")
        val appId = YRCXSDK.getAppId()
        // A token from the parameters and an app id from YRCXSDK are both required before
        // DeviceCmdApi.setupToken is called.
        if (token.isEmpty() || appId.isEmpty()) {
            callback(false, "token or appId is null")
            return
        }
        DeviceCmdApi.setupToken(token, appId)
        callback(true, "")
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="p2pGlobalInit">

    fun p2pGlobalInit(parameters: Map<String, Any?>?, callback: (Boolean, String) -> Unit) {
        // Only the log path is checked. state and level are passed to initP2PSdk exactly as
        // DataFormatUtil parsed them.
        val state = DataFormatUtil.parseParamAsInt(parameters, "state")
        val level = DataFormatUtil.parseParamAsInt(parameters, "level")
        val logPath = DataFormatUtil.parseParamAsString(parameters, "path")
        if (logPath.isEmpty()) {
            callback(false, "logPath is null")
            return
        }
        DeviceCmdApi.initP2PSdk(state, level, logPath)
        callback(true, "")
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setDeviceAttribute method">

    fun setDeviceAttribute(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val userAccount = YRCXSDK.getUserCountryCode()
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceId"))
        // keyList is a list of maps from attribute key to value map. Each map may hold several
        // keys, and both setters flatten them.
        val requestList: List<Map<String, Any>> = DataFormatUtil.parseParamAsList(parameters, "keyList")

        if (userAccount.isEmpty() || deviceId.isEmpty() || requestList.isEmpty()) {
            callback(false, "deviceId || account || set attr is empty")
            return
        }

        // A single invalid key refuses the whole batch, and the failure message carries the
        // attribute config JSON.
        if (YRIPCHelper.attrExistInvalidForSet(requestList)) {
            // 如果设置的属性列表中包含无用的属性,直接返回
            callback(false, YRIPCHelper.getAttrConfigJson())
            return
        }

        // Active devices are set over the WebSocket, and their success map comes straight from the
        // handler. Other devices use the command and HTTP route, whose answers
        // setP2PDeviceAttribute turns into the same key-to-flag shape.
        if (YRDeviceInfoManager.isDeviceActive(deviceId)) {
            setWebrtcDeviceAttribute(userAccount, deviceId, requestList, callback, resultCallback)
        } else {
            setP2PDeviceAttribute(userAccount, deviceId, requestList, callback, resultCallback)
        }
    }
// </editor-fold>

}
