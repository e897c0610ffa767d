package com.braderix.yripc.greendao.processor

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.DevAllSettingsV2
import com.dorbevo.sdk.device.bean.hub.CameraInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo
import com.dorbevo.sdk.device.bean.hub.HubInfo
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

/**
 * Shared, process-wide state: every getter reads its command parameters from mDeviceModelMap by
 * device id, so an entry must be stored there before any query can reach the device.
 */
object DeviceCmdApi {
    private val TAG = DeviceCmdApi::class.java.simpleName
    private var mDeviceModelMap: MutableMap<String, DeviceCmdParam> = mutableMapOf()

    /**
     * Each getter calls resultCallback exactly once on every path, with a map holding cmdKey
     * mapped to a map of "state", plus "data" on success or "msg" on failure.
     */
    private fun getDetectCry(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getDetectCry cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }

        // The command parameter only gates this call; its cmdType is not checked, so any known,
        // valid device is asked for cry detection.
        DeviceCmdService.getInstance(YRIPCServiceManager.application).getDetectCry(deviceId) { code, v ->
            if (code == 0) {
                dataMap["data"] = v
                // Successful values are also written back through updateAttr under the same
                // cmdKey, so the stored attribute matches what the caller receives.
                updateAttr(deviceId, cmdKey, v)
                dataMap["state"] = true
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getDetectCry code $code"
            }
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
        }
    }

    private fun getDeviceCmdParam(deviceId: String): DeviceCmdParam? {
        // A parameter is returned only when an entry exists and passes isCmdParamValid. On null
        // most getters report failure without contacting the device, while getFormatInfo falls
        // back to the hub SD card query.
        return if (isCmdParamExist(deviceId) && isCmdParamValid(mDeviceModelMap[deviceId])) {
            mDeviceModelMap[deviceId]
        } else null
    }

    /**
     * Exactly one of the two callbacks runs: resultCallback with a DeviceComplexSetting on code 0,
     * otherwise callback(false, msg). Only devAllSettingsV2 is set, so the other setting fields
     * stay at their defaults.
     */
    private fun onCamAllSettingsResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: DevAllSettingsV2
    ) {
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.devAllSettingsV2 = v
            resultCallback(setting)
        } else {
            callback(false, "-->> getCamAllSettingsV2 code:$code")
        }
    }

    private fun onDoorbellInfoResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: DoorbellInfo
    ) {
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.doorbellInfo = v
            resultCallback(setting)
        } else {
            callback(false, "-->> camGetDoorbellInfoV2 code:$code")
        }
    }

    private fun onCameraInfoResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: CameraInfo
    ) {
        // The raw code and CameraInfo are logged before branching, so failures of this call also
        // leave a trace.
        YRLog.d(TAG, "-->> camGetInfo code:$code cameraInfo:$v")
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.cameraInfo = v
            resultCallback(setting)
        } else {
            callback(false, "-->> camGetInfo code:$code")
        }
    }

    private fun onDoorbellHubInfoResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: DoorbellHubInfo
    ) {
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.doorbellHubInfo = v
            resultCallback(setting)
        } else {
            callback(false, "-->> hubGetDoorbellHubInfoV2 code:$code")
        }
    }

    private fun onHubInfoResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: HubInfo
    ) {
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.hubInfo = v
            resultCallback(setting)
        } else {
            callback(false, "-->> hubGetInfo code:$code")
        }
    }

    private fun getDoorbellPressAudio(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getDoorbellPressAudio cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // Press audio is read through a different service call per cmdType: 8 uses
        // camGetDoorbellPressAudio, 9 uses getRecordWithAudio, and every other type fails without
        // a device call.
        when (cmdParam.cmdType) {
            8 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).camGetDoorbellPressAudio(deviceId) { code, v ->
                    if (code == 0) {
                        dataMap["data"] = v
                        updateAttr(deviceId, cmdKey, v)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdParam code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            9 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).getRecordWithAudio(deviceId) { code, v ->
                    if (code == 0) {
                        dataMap["data"] = v
                        updateAttr(deviceId, cmdKey, v)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdParam code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getDoorbellPressAudio cmdParam not support cmdParam:$cmdParam "
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    private fun getFormatInfo(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        // Values here are non-null Any, unlike the Any? maps in the other getters, so only
        // non-null results can be stored as "data".
        val dataMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            // Without a known command type the SD card status is queried the hub way
            DeviceCmdService.getInstance(YRIPCServiceManager.application).hubSDcardStatus(deviceId) { code, v ->
                YRLog.d(TAG, "-->> hubSDCardStatus code:$code  formatInfo:$v")
                if (code == 0) {
                    dataMap["data"] = v
                    updateAttr(deviceId, cmdKey, v)
                    dataMap["state"] = true
                } else {
                    dataMap["state"] = false
                    dataMap["msg"] = "getFormatInfo code $code"
                }
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
            return
        }
        // Types 1 and 10 use getFormatInfo, while 2, 3, 6, 8 and 9 share the hub SD card query
        // used for the null fallback above. Any other type fails immediately.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).getFormatInfo(deviceId) { code, v ->
                    if (code == 0) {
                        dataMap["data"] = v
                        updateAttr(deviceId, cmdKey, v)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getFormatInfo code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            2, 3, 6, 8, 9 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).hubSDcardStatus(deviceId) { code, v ->
                    YRLog.d(TAG, "-->> hubSDCardStatus code:$code  formatInfo:$v")
                    if (code == 0) {
                        dataMap["data"] = v
                        updateAttr(deviceId, cmdKey, v)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getFormatInfo code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getFormatInfo cmdParam not support:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    private fun getFrequentLocation(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any>()
        val args = mutableMapOf<String, Any?>()
        args["moduleName"] = "FrequentLocation"
        args["key"] = deviceId
        // Frequent locations come from the native cache through the middle service, not from the
        // device, so cmdParam is never consulted. A hit needs both code 1000 and a non-null
        // responsed.
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/getcache", args) { response: YRMiddleServiceResponse ->
            if (response.code == 1000 && response.responsed != null) {
                dataMap["state"] = false
                dataMap["data"] = response.responsed
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "cmdKey:$cmdKey getFrequentLocation getCache fail "
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    private fun getIcr(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // Both IR branches reduce the reply to v.intValue, so callers and the stored attribute see
        // a plain Int whichever service call answered.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).getIcr(deviceId) { code, v ->
                    if (code == 0) {
                        dataMap["data"] = v.intValue
                        updateAttr(deviceId, cmdKey, v.intValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getIcr code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            2, 6, 8, 9 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).camGetIR(deviceId) { code, v ->
                    if (code == 0) {
                        dataMap["data"] = v.intValue
                        updateAttr(deviceId, cmdKey, v.intValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "getIcr code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getIcr model not support"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    private fun getLed(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLed cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }

        // The LED query is issued only for types 1 and 10. All other types report "not support"
        // together with the parameter text.
        when (cmdParam.cmdType) {
            1, 10 -> {
                // onLedResult receives the same dataMap and resultMap, so it is responsible for
                // filling in "state" and invoking resultCallback.
                DeviceCmdService.getInstance(YRIPCServiceManager.application).getLED(deviceId) { code, v ->
                    onLedResult(dataMap, deviceId, cmdKey, resultMap, resultCallback, code, v)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getLed not support $cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

}
