package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.PirStateV2
import com.dorbevo.sdk.device.bean.SoundDetectLevel
import com.dorbevo.sdk.device.bean.hub.PirState
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.helper.PirScheduleHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Handles device command requests: reading PIR, rotation, sleep, sound alert and
// start-up sound settings, then reporting each result through a callback.
object DeviceCmdApi {

    /**
     * These values are compared with the cmdType of the device's command parameters to choose
     * which DeviceCmdService call and which result type apply.
     */
    private const val BASE_MODEL_DEFAULT = 1
    private const val BASE_MODEL_MINI = 2
    private const val BASE_MODEL_MINIBAT = 6
    private const val BASE_MODEL_BEE = 8
    private const val BASE_MODEL_BEE2 = 9
    private const val BASE_MODEL_ACORN = 10

    /**
     * 获取PIR
     */
    private fun getPir(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getPir cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // cmdType selects the firmware protocol. MINI, BEE and BEE2 use the older camGetPIRMode
        // call. Every other value, including DEFAULT, MINIBAT, ACORN and any unlisted type, goes
        // through getPirV2.
        when (deviceCmdParam.cmdType) {
            BASE_MODEL_MINI,
            BASE_MODEL_BEE,
            BASE_MODEL_BEE2 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetPIRMode(
                    deviceId
                ) { code: Int, value: PirState ->
                    val dataMap = mutableMapOf<String, Any?>()
                    if (code == 0) {
                        // When the read follows a set, the whole state object is returned and no
                        // cached attribute is updated. Each single-field branch below returns one
                        // field and also writes it through updateAttr.
                        val isFromSet = DataFormatUtil.parseParamAsBoolean(requestMap, "isFromSet")
                        if (isFromSet) {
                            dataMap["data"] = value
                            dataMap["state"] = true
                        } else if (cmdKey.equals("SirenOnOff", true)) {
                            dataMap["data"] = value.siren
                            updateAttr(deviceId, cmdKey, value.siren)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("RecordingLength", true)) {
                            dataMap["data"] = value.duration
                            updateAttr(deviceId, cmdKey, value.duration)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("PirDetectSW", true)) {
                            dataMap["data"] = value.enable
                            updateAttr(deviceId, cmdKey, value.enable)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("PirDetectCurrentMode", true)) {
                            dataMap["data"] = value.sensitivityLevel.intValue
                            updateAttr(deviceId, cmdKey, value.sensitivityLevel.intValue)
                            dataMap["state"] = true
                        } else {
                            dataMap["data"] = value
                            dataMap["state"] = true
                        }
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "camGetPIRMode code ${code}"
                    }
                    // Every path in this method ends in exactly one resultCallback call. The
                    // result map is keyed by cmdKey and holds "state" plus either "data" or "msg".
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
            }
            else -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getPirV2(
                    deviceId
                ) { code: Int, value: PirStateV2 ->
                    val dataMap = mutableMapOf<String, Any?>()
                    if (code == 0) {
                        val isFromSet = DataFormatUtil.parseParamAsBoolean(requestMap, "isFromSet")
                        if (isFromSet) {
                            dataMap["data"] = value
                            dataMap["state"] = true
                        } else if (cmdKey.equals("SirenOnOff", true)) {
                            dataMap["data"] = value.siren
                            updateAttr(deviceId, cmdKey, value.siren)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("RecordingLength", true)) {
                            dataMap["data"] = value.duration
                            updateAttr(deviceId, cmdKey, value.duration)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("PirDetectSW", true)) {
                            dataMap["data"] = value.enable
                            updateAttr(deviceId, cmdKey, value.enable)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("PirDetectCurrentMode", true)) {
                            dataMap["data"] = value.sensitivityLevel.intValue
                            updateAttr(deviceId, cmdKey, value.sensitivityLevel.intValue)
                            dataMap["state"] = true
                        } else if (cmdKey.equals("WhiteLightMode", true)) {
                            dataMap["data"] = value.lightMode
                            updateAttr(deviceId, cmdKey, value.lightMode)
                            dataMap["state"] = true
                        } else {
                            dataMap["data"] = value
                            dataMap["state"] = true
                        }
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getPirV2 code ${code}"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
            }
        }
    }

    /**
     * 获取PIR计划
     */
    private fun getPirPlan(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        ApiRequest.getDeviceInfoMap(deviceId)
            .flatMap { response ->
                val planResponse = BaseResponse<DeviceConfig>()
                // A null response gets code 1003. Since it is not 1000, onNext then reports it as
                // a failure.
                planResponse.code = response?.code ?: 1003
                // When the code is not 1000 or data is null, planResponse is emitted with only the
                // code set. onNext then reports that code as a failure.
                if (response != null && response.code == 1000 && response.data != null) {
                    // The device info is serialised to JSON and read back as a map so
                    // "app_timing_config" can be pulled out as a string.
                    val resultDataMap = MapHelper.convertData(
                        JsonConvertUtil.convertToJson(response.data),
                        object : TypeToken<Map<String, Any?>>() {}
                    )
                    // "app_timing_config" holds JSON of its own, so it is parsed a second time
                    // into DeviceConfig. An unparsable value gives null and takes the
                    // default-upload path below.
                    val deviceConfig = JsonConvertUtil.convertData(
                        DataFormatUtil.parseParamAsString(resultDataMap, "app_timing_config"),
                        DeviceConfig::class.java
                    )
                    // No PIR plan stored yet: upload the default schedule instead
                    if (deviceConfig == null || CollectionUtil.isEmpty(deviceConfig.pirPlanList)) {
                        // The response of this upload is emitted as-is. onNext therefore caches
                        // and returns that response's data, not a DeviceConfig, and success still
                        // depends on its code being 1000.
                        return@flatMap ApiRequest.updateTimingConfig(
                            deviceId,
                            GsonHelper.toJson(PirScheduleHelper.getDefaultPirPlanList())
                        ).flatMap { Observable.just<BaseResponse<*>?>(it) }
                    }
                    planResponse.data = deviceConfig
                }
                Observable.just<BaseResponse<*>?>(planResponse)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BaseResponse<*>?>() {
                // Nothing to do here, because onNext or onError already invoked the callback.
                override fun onCompleted() {
                }

                // A thrown error is reported with state false and the exception message. It never
                // reaches updateAttr.
                override fun onError(e: Throwable?) {
                    dataMap["state"] = false
                    dataMap["msg"] = "getPirPlan error ${e?.message}"
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }

                override fun onNext(response: BaseResponse<*>?) {
                    if (response != null && response.code == 1000) {
                        dataMap["data"] = response.data
                        // Only a code of 1000 updates the cached attribute.
                        updateAttr(deviceId, cmdKey, response.data)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getPirPlan code ${response?.code}"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
            })
    }

    /**
     * 获取rotateImg
     */
    private fun getRotateImg(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getRotateImg cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Only DEFAULT and ACORN use getRotateImg. MINI, MINIBAT, BEE and BEE2 use
        // camGetVidRotate, and any other type fails without contacting the device.
        when (deviceCmdParam.cmdType) {
            BASE_MODEL_DEFAULT,
            BASE_MODEL_ACORN -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getRotateImg(
                    deviceId
                ) { code: Int, value: Boolean ->
                    if (code == 0) {
                        dataMap["data"] = value
                        updateAttr(deviceId, cmdKey, value)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getRotateImg code ${code}"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
            }
            BASE_MODEL_MINI,
            BASE_MODEL_MINIBAT,
            BASE_MODEL_BEE,
            BASE_MODEL_BEE2 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetVidRotate(
                    deviceId
                ) { code: Int, value: Boolean ->
                    if (code == 0) {
                        dataMap["data"] = value
                        updateAttr(deviceId, cmdKey, value)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getRotateImg code ${code}"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getRotateImg model not support"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    /**
     * 获取安静模式
     */
    private fun getSleep(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getSleep cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Sleep is read only for DEFAULT and ACORN. Any other type is rejected without a device
        // call, and the cmdParam goes into the message.
        if (deviceCmdParam.cmdType != BASE_MODEL_DEFAULT && deviceCmdParam.cmdType != BASE_MODEL_ACORN) {
            dataMap["state"] = false
            dataMap["msg"] = "getSleep not support cmdParam:${deviceCmdParam}"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getSleep(
            deviceId
        ) { code: Int, value: Boolean ->
            if (code == 0) {
                dataMap["data"] = value
                updateAttr(deviceId, cmdKey, value)
                dataMap["state"] = true
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getSleep code ${code}"
            }
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * 获取各种警报声音方案 V2
     */
    private fun getSoundAlertPlanV2(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getSoundAlertPlanV2 cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Like getSleep, this is limited to DEFAULT and ACORN.
        if (deviceCmdParam.cmdType != BASE_MODEL_DEFAULT && deviceCmdParam.cmdType != BASE_MODEL_ACORN) {
            dataMap["state"] = false
            dataMap["msg"] = "getSoundAlertPlanV2 not support cmdParam:${deviceCmdParam}"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getSoundAlertPlanV2(
            deviceId
        ) { code: Int, plans ->
            if (code == 0) {
                dataMap["data"] = plans
                updateAttr(deviceId, cmdKey, plans)
                dataMap["state"] = true
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getSoundAlertPlanV2 code ${code}"
            }
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * 获取声音检测等级分类
     */
    private fun getSoundDetectLevel(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getSoundDetectLevel cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Sound detection level is only queried for DEFAULT and ACORN models.
        if (deviceCmdParam.cmdType != BASE_MODEL_DEFAULT && deviceCmdParam.cmdType != BASE_MODEL_ACORN) {
            dataMap["state"] = false
            dataMap["msg"] =
                "getSoundDetectLevel not support cmdParam:${deviceCmdParam} "
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getSoundDetectLevel(
            deviceId
        ) { code: Int, value: SoundDetectLevel ->
            if (code == 0) {
                // One level value feeds two cached attributes. The same intValue is written as
                // both "SoundDetectSW" and "SoundDetectCurrentMode", whatever cmdKey was
                // requested.
                dataMap["data"] = value.intValue
                updateAttr(deviceId, "SoundDetectSW", value.intValue)
                updateAttr(deviceId, "SoundDetectCurrentMode", value.intValue)
                dataMap["state"] = true
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getSoundDetectLevel code ${code}"
                resultMap["SoundDetectSW"] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    /**
     * 获取开机音设置
     */
    private fun getStartUpSound(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        // cmdParam is checked only for null. Unlike the other getters, no model type filter is
        // applied before the power-on audio call.
        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getStartUpSound cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getPowerOnAudioPlay(
            deviceId
        ) { code: Int, value: Boolean ->
            if (code == 0) {
                dataMap["data"] = value
                updateAttr(deviceId, cmdKey, value)
                dataMap["state"] = true
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getStartUpSound code:${code}"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

}
