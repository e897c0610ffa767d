package com.braderix.yripc.greendao.processor

import android.text.TextUtils
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.dylanc.longan.mainThread
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.sdk.DorbevoNativeSDK
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.LogState
import com.dorbevo.sdk.device.bean.hub.PirPlan
import com.dorbevo.sdk.device.bean.hub.ZoneRect
import com.dorbevo.sdk.listener.OnActionResultListener
import com.braderix.YRCXSDK
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.middleservice.manager.YRSettingInfoManager
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DeviceCmdApi {
    /**
     * Per-device command parameters used by the command paths. A device absent from this map fails
     * those paths with state=false or -1. It is emptied only by clearDeviceCmdParams.
     */
    private var mDeviceModelMap = mutableMapOf<String, DeviceCmdParam>()

    private val mPresenter = DeviceCmdApiPresenter()

    fun setupToken(token: String, appId: String) {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setupToken(token, appId)
    }

    fun initP2PSdk(logStateValue: Int, logLevel: Int, logPath: String) {
        DorbevoLog.setDebugMode(true)
        // Any value other than the console or file state leaves native logging closed.
        var logState = LogState.LOG_CLOSE
        when (logStateValue) {
            LogState.LOG_CONSOLE.intValue -> {
                logState = LogState.LOG_CONSOLE
            }

            LogState.LOG_FILE.intValue -> {
                logState = LogState.LOG_FILE
            }
        }
        val dorbevoNativeSDK = DorbevoNativeSDK.getInstance(YRIPCServiceManager.getApplication())
        dorbevoNativeSDK.init(logState, logPath)
        dorbevoNativeSDK.setLogLevel(logLevel)
        // The listener ignores level. For console and file states it prints with a different final
        // flag to generateLogMessage. For any other state, messages are dropped.
        DorbevoLog.setLogListener { level, tag, text ->
            when (logStateValue) {
                LogState.LOG_CONSOLE.intValue -> {
                    DorbevoLog.printLog(DorbevoLog.generateLogMessage(tag, text, false))
                }

                LogState.LOG_FILE.intValue -> {
                    DorbevoLog.printLog(DorbevoLog.generateLogMessage(tag, text, true))
                }
            }
        }
    }

    fun destroyAllConn() {
        // The completion result is ignored.
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).destroyAllConn { }
    }

    fun clearDeviceCmdParams() {
        mDeviceModelMap.clear()
    }

    /**
     * Null entries and devices whose online type is 1 are skipped. This is the only update path
     * that also records the parent device id. An empty or null list leaves the cache untouched
     * rather than clearing it.
     */
    fun updateDeviceCmdParams(user: String?, devices: List<Map<String, Any?>>?) {
        if (!user.isNullOrEmpty() && isUserValid(user)) {
            if (!devices.isNullOrEmpty()) {
                val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
                CollectionUtil.safeList(devices).forEachIndexed { index, device ->
                    if (device == null) return@forEachIndexed
                    if (YRDeviceAttrHelper.getOnlineType(device) == 1) return@forEachIndexed
                    val deviceCmdParam = DeviceCmdParam()
                    deviceCmdParam.user = user
                    deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(device)
                    deviceCmdParam.model = YRDeviceAttrHelper.getType(device)
                    deviceCmdParam.cmdType =
                        convertCmdType(YRDeviceAttrHelper.getType(device))
                    deviceCmdParam.subCmdType =
                        convertSubCmdType(YRDeviceAttrHelper.getType(device))
                    deviceCmdParam.pDeviceId = YRDeviceAttrHelper.getPuuid(device)
                    deviceCmdParamList.add(deviceCmdParam)
                }
                addDeviceCmdParams(deviceCmdParamList)
            }
        }
    }

    fun updateDeviceCmdParam(user: String?, deviceMap: Map<String, Any?>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (deviceMap.isNullOrEmpty()) return
        // Unlike the gateway variants, a device with online type 1 is not cached here. pDeviceId
        // is not set on this path.
        if (YRDeviceAttrHelper.getOnlineType(deviceMap) == 1) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        val deviceCmdParam = DeviceCmdParam()
        deviceCmdParam.user = user
        deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(deviceMap)
        deviceCmdParam.model = YRDeviceAttrHelper.getType(deviceMap)
        deviceCmdParam.cmdType = convertCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParam.subCmdType = convertSubCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParamList.add(deviceCmdParam)
        addDeviceCmdParams(deviceCmdParamList)
    }

    /**
     * Gateway entries are cached whatever their online type.
     */
    fun updateGatewayDeviceCmdParam(user: String?, deviceMap: Map<String, Any>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (deviceMap.isNullOrEmpty()) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        val deviceCmdParam = DeviceCmdParam()
        deviceCmdParam.user = user
        deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(deviceMap)
        deviceCmdParam.model = YRDeviceAttrHelper.getType(deviceMap)
        deviceCmdParam.cmdType = convertCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParam.subCmdType = convertSubCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParamList.add(deviceCmdParam)
        addDeviceCmdParams(deviceCmdParamList)
    }

    fun updateGatewayDeviceCmdParams(user: String?, devices: List<Map<String, Any?>>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (devices.isNullOrEmpty()) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        devices.forEach { device ->
            if (device == null) return@forEach
            val deviceCmdParam = DeviceCmdParam()
            deviceCmdParam.user = user
            deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(device)
            deviceCmdParam.model =
                YRDeviceAttrHelper.getType(device)
            deviceCmdParam.cmdType =
                convertCmdType(YRDeviceAttrHelper.getType(device))
            deviceCmdParam.subCmdType =
                convertSubCmdType(YRDeviceAttrHelper.getType(device))
            deviceCmdParamList.add(deviceCmdParam)
        }
        addDeviceCmdParams(deviceCmdParamList)
    }

    fun getRxAttr(deviceId: String, cmdKey: String): Observable<Map<String, Any>> {
        val observable: Observable<Map<String, Any>> = createGetObservable { callback ->
            //获取wifi
            if (CMD_KEY_LOCATION == cmdKey) {
                getLocationWifi(deviceId, callback)
                return@createGetObservable
            }
            if (CMD_KEY_VIDEO_QUALITY == cmdKey) {
                getVideoQuality(deviceId, callback)
                return@createGetObservable
            }

            // Location and video-quality reads above run without a cached cmdParam. Every other
            // key needs one, and without it the caller gets state=false under cmdKey instead of an
            // error.
            val cmdParam = getDeviceCmdParam(deviceId)
            if (cmdParam == null) {
                callback.invoke(
                    mutableMapOf(
                        cmdKey to mutableMapOf(
                            "state" to false,
                            "msg" to "getAttr cmdParam == null"
                        ),
                    )
                )
                return@createGetObservable
            }
            val attrCmdContext = AttrCmdContext.Builder<Any, Any, Any>()
                .build(deviceId, cmdKey)
                .getPrivilegeAction(deviceId, callback, getActionParam(cmdParam.cmdType))
                .setAction(cmdParam.cmdType, cmdParam.subCmdType, attrCmdActionList, attrCmdActionSubList)
                .setParams(cmdParam.cmdType)
            attrCmdContext.executeAttrCmd(cmdParam.cmdType, cmdKey)
        }
        return observable
    }

    /**
     * Only CMD_TYPE_ALC_HUB maps to DEVICE_TYPE_ALC_HUB. CMD_TYPE_ECCAMERA and every other type
     * resolve to DEVICE_TYPE_HULK_ALL.
     */
    private fun getActionParam(cmdType: Int): Int {
        if (cmdType == CMD_TYPE_ECCAMERA) return DeviceConstant.DEVICE_TYPE_HULK_ALL
        return if (cmdType == CMD_TYPE_ALC_HUB) DeviceConstant.DEVICE_TYPE_ALC_HUB else DeviceConstant.DEVICE_TYPE_HULK_ALL
    }

    /**
     * Only disconnect, location, storage and CR are handled here. Any other key still completes
     * the callback, with state=false and "cmdKey not match".
     */
    fun setRxAttr(deviceId: String, cmdKey: String, requestMap: Map<String, Any>): Observable<Map<String, Any>> {
        val observable: Observable<Map<String, Any>> = createSetObservable(cmdKey) { callback ->
            if (CMD_KEY_DISCONNECT == cmdKey) {
                destroyConn(deviceId, callback)
                return@createSetObservable
            }
            if (CMD_KEY_LOCATION == cmdKey) {
                setLocationWifi(deviceId, requestMap, callback)
                return@createSetObservable
            }
            //存储
            if (CMD_KEY_STORAGE == cmdKey) {
                getSdcardInfo(deviceId, callback)
                return@createSetObservable
            }

            if (CMD_KEY_CR == cmdKey) {
                startRecordDownload(deviceId, requestMap, callback)
                return@createSetObservable
            }

            val attrItemMap = mutableMapOf<String, Any?>()
            attrItemMap["state"] = false
            attrItemMap["msg"] = "cmdKey not match"
            callback.invoke(mutableMapOf(cmdKey to attrItemMap))
        }
            return observable
    }

    private fun startAudRecord(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        // A missing cmdParam is reported at once on the calling thread. The success result is
        // posted through mainThread, so the two outcomes arrive on different threads.
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "startAudRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    private fun startAudioPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "startAudioPlay cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    private fun stopAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "stopAudPlay cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    private fun stopAudRecord(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "stopAudRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    internal fun syncPirPlan(
        deviceId: String,
        cmdKey: String,
        pirPlan: PirPlan,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "syncPirPlan cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        val cmdType = deviceCmdParam.cmdType
        // Only command types 2, 6, 8 and 9 accept a PIR plan. Other types are refused without
        // contacting the device.
        if (cmdType != 2 && cmdType != 6 && cmdType != 8 && cmdType != 9) {
            dataMap["state"] = false
            dataMap["msg"] = "syncPirPlan cmdParam not support cmdParam:$deviceCmdParam"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        } else {
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                .camSetPIRPlan(deviceId, pirPlan) { code ->
                    if (code == 0) {
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdParam camSetPIRPlan code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
        }
    }

    internal fun updateAttr(deviceId: String, cmdKey: String, value: Any) {
        val attrMap = mapOf(cmdKey to value)
        // The local setting store is written before the server upload. The upload's outcome is
        // discarded, so a failed request leaves the local value as written. If
        // updateDeviceSettingInfo returns null, nothing is sent.
        YRSettingInfoManager.updateSettingInfo(deviceId, attrMap)
        DeviceSettingApi.updateDeviceSettingInfo(true, YRCXSDK.userCountryCode, false, deviceId, attrMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
    }

    fun unbindDevice(deviceId: String, uid: String, listener: OnActionResultListener?) {
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            listener?.onResult(-1)
            return
        }
        // Command types 1/10, 2/4 and 3/6 each use a different unbind call. Unknown types and
        // missing params both report -1 through the listener.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .unbindDevice(deviceId, uid, listener)
            }

            2, 4 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .camUnbind(deviceId, uid, listener)
            }

            3, 6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .hubUnbind(deviceId, uid, listener)
            }

            else -> {
                listener?.onResult(-1)
            }
        }
    }

    /**
     * 获取设备配置信息
     *
     * @param deviceId   设备id
     */
    fun getDeviceSetting(
        deviceId: String,
        callback: (Boolean, String?) -> Unit,
        resultCallback: (DeviceComplexSetting?) -> Unit
    ) {
        // callback is invoked only on failure, and resultCallback only on success, so a caller
        // must handle both to learn the outcome.
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            callback.invoke(false, "-->> cmdParam == null ")
            return
        }
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getCamAllSettingsV2(deviceId) { code, v ->
                        if (code == 0) {
                            val deviceComplexSetting =
                                YRSettingInfoManager.buildAlcSetting(deviceId, v)
                            resultCallback.invoke(deviceComplexSetting)
                        } else {
                            callback.invoke(
                                false,
                                "getSettings code = $code"
                            )
                        }
                    }
            }

            2, 6, 8, 9 -> {
                // Doorbell info is fetched when subCmdType is 4 or cmdType is 8 or 9. Other camera
                // types (2 and 6) use camGetInfo. Both results are built with
                // buildEccameraSetting.
                if (cmdParam.subCmdType == 4 || cmdParam.cmdType == 8 || cmdParam.cmdType == 9) {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .camGetDoorbellInfoV2(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildEccameraSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getDoorbellInfo code = $code"
                                )
                            }
                        }
                } else {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .camGetInfo(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildEccameraSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getCameraInfo code = $code"
                                )
                            }
                        }
                }
            }

            3 -> {
                // A hub with subCmdType 5 uses the doorbell hub query. All other type-3 hubs use
                // hubGetInfo. Both paths build an ALC hub setting.
                if (cmdParam.subCmdType == 5) {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .hubGetDoorbellHubInfoV2(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildAlcHubSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "-->> hubGetDoorbellHubInfoV2 code = $code"
                                )
                            }
                        }
                } else {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .hubGetInfo(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildAlcHubSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getHubInfo code = $code"
                                )
                            }
                        }
                }
            }

            else -> {
                callback.invoke(
                    false,
                    "-->> device not support cmdParam:$cmdParam"
                )
            }
        }
    }

    /**
     * 删除设备
     *
     * @param deviceId   设备id
     */
    fun removeDevice(
        deviceId: String, uid: String,
        account: String, pDeviceId: String, isOnLine: Boolean,
        listener: OnActionResultListener?
    ) {
        val deviceCmdParam = getDeviceCmdParam(deviceId)
        // Removal needs a cached cmdParam to choose the command type.
        // removeDeviceForOffLineOrShared has no such requirement.
        if (deviceCmdParam == null) {
            listener?.onResult(-1)
            return
        }
        mPresenter.removeDeviceByCmdType(
            deviceCmdParam.cmdType,
            deviceId, uid, account, isOnLine, pDeviceId, listener
        )
    }

    fun removeDeviceForOffLineOrShared(
        deviceId: String, uid: String,
        account: String, isSubDevice: Boolean, pDeviceId: String?,
        listener: OnActionResultListener?
    ) {
        mPresenter.removeDeviceForOffLineOrShared(
            deviceId, uid, account, isSubDevice, pDeviceId, listener
        )
    }

    // 移除cache
    fun removeFrequentLocationCache(deviceId: String, resultCallback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        params["moduleName"] = "FrequentLocation"
        params["key"] = deviceId
        // A null result, a non-success result, or any exception thrown while reading it all report
        // false, so the callback is always invoked exactly once.
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/removecache", params) { result ->
            try {
                if (result == null) {
                    resultCallback.invoke(false)
                    return@requestAsync
                }

                if (!result.isSuccess) {
                    resultCallback.invoke(false)
                    return@requestAsync
                }

                resultCallback.invoke(true)
            } catch (e: Throwable) {
                resultCallback.invoke(false)
            }
        }
    }

    /**
     * Builds the five-zone array passed for motion areas. Every slot gets a fresh ZoneRect, so the
     * !! accesses below cannot throw, and zones 1 to 4 keep ZoneRect's default values.
     */
    private fun createZoneRect(state: Boolean): Array<ZoneRect?> {
        val rects = arrayOfNulls<ZoneRect>(5)
        for (index in 0 until 5) {
            rects[index] = ZoneRect()
        }
        // only the first zone gets a full-frame area when enabled
        rects[0]!!.left = 0
        rects[0]!!.top = 0
        // With state=true zone 0 spans (0,0)-(1024,768). With false it collapses to (0,0)-(0,0).
        rects[0]!!.right = if (state) 1024 else 0
        rects[0]!!.bottom = if (state) 768 else 0
        return rects
    }

    private fun isCmdParamExist(deviceId: String): Boolean {
        // Requires both a key and a non-null value for deviceId.
        return mDeviceModelMap.containsKey(deviceId) && mDeviceModelMap[deviceId] != null
    }

    /**
     * A user is accepted only when it is non-empty, YRCXSDK.userCountryCode is non-empty, and the
     * two match ignoring case. Any other value turns every update*DeviceCmdParam* method into a
     * silent no-op.
     */
    private fun isUserValid(user: String?): Boolean {
        return TextUtils.isEmpty(user)
            .not() && YRCXSDK.userCountryCode.isNullOrEmpty()
            .not() && user.equals(YRCXSDK.userCountryCode, true)
    }
}
