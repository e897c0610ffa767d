/*
 * Applies one PIR setting to a camera in two steps: read, then write. It receives the result of
 * reading the current PirState, changes the single field named by cmdKey using the value in
 * requestMap, and writes the whole state back with camSetPIRMode. Each outcome goes into the
 * shared dataMap, which is stored under cmdKey in resultMap before resultCallback is called. After
 * a write that returns code 0, the new value is also passed to DeviceCmdApi.updateAttr.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.SensitivityLevel
import com.dorbevo.sdk.device.bean.hub.PirState
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

class SetPirV1Callback(
    private val cmdKey: String,
    private val dataMap: MutableMap<String, Any?>,
    private val resultMap: MutableMap<String, Any?>,
    private val resultCallback: (Map<String, Any?>) -> Unit,
    private val requestMap: Map<String, Any?>,
    private val deviceId: String
) : (Map<String, Any?>) -> Unit {

    override fun invoke(result: Map<String, Any?>) {
        YRLog.printLog(
            DeviceCmdApi.TAG,
            "-->> get camGetPIRMode result: $result"
        )
        // The read result is nested under cmdKey. Its "state" flag says whether the read
        // succeeded, and "data" should hold the PirState; a value of another type is treated as
        // missing.
        val pirResultMap = DataFormatUtil.parseParamAsMap(result, cmdKey)
        if (DataFormatUtil.parseParamAsBoolean(pirResultMap, "state")) {
            val pirState = pirResultMap["data"] as? PirState
            if (pirState == null) {
                dataMap["state"] = false
                dataMap["msg"] = "cmdKey:$cmdKey pirState get fail"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            } else {
                // cmdKey is matched case-insensitively and only one field is changed. Every other
                // field of pirState is sent back exactly as read, so unrelated settings keep their
                // current values.
                when {
                    cmdKey.equals("SirenOnOff", ignoreCase = true) -> {
                        // Only a request value of 1 switches the siren on; 0, 2 or any other
                        // number gives false.
                        val sirenEnable = (DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1)
                        // Siren already in the requested state: report success without sending to the device
                        if (pirState.siren == sirenEnable) {
                            dataMap["state"] = true
                            dataMap["data"] = sirenEnable
                            DeviceCmdApi.updateAttr(deviceId, cmdKey, sirenEnable)
                            resultMap[cmdKey] = dataMap
                            resultCallback(resultMap)
                            return
                        } else {
                            pirState.siren = sirenEnable
                        }
                    }
                    cmdKey.equals("RecordingLength", ignoreCase = true) -> {
                        val duration = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                        pirState.duration = duration
                    }
                    cmdKey.equals("PirDetectCurrentMode", ignoreCase = true) -> {
                        val mode = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                        // The raw integer is mapped through SensitivityLevel.getSensitivityLevel,
                        // and after the write the intValue of that level is what gets reported.
                        pirState.sensitivityLevel = SensitivityLevel.getSensitivityLevel(mode)
                    }
                    cmdKey.equals("PirDetectSW", ignoreCase = true) -> {
                        val enable = (DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1)
                        pirState.enable = enable
                    }
                    else -> {
                        // Keys other than these four fail here, before anything is sent to the
                        // device.
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdKey:$cmdKey not support set"
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                        return
                    }
                }
                // Sends the entire modified pirState; the callback gets an int code where 0 means
                // the device accepted the write.
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camSetPIRMode(
                    deviceId,
                    pirState
                ) {
                    YRLog.printLog(
                        DeviceCmdApi.TAG,
                        "-->> camSetPIRMode $result"
                    )
                    if (it == 0) {
                        // The same case-insensitive test on cmdKey picks which field of pirState
                        // to report and store. For example, a PirDetectSW request of 1 reports
                        // true, and a RecordingLength request reports the duration just assigned.
                        when {
                            cmdKey.equals("SirenOnOff", ignoreCase = true) -> {
                                dataMap["data"] = pirState.siren
                                DeviceCmdApi.updateAttr(deviceId, cmdKey, pirState.siren)
                                dataMap["state"] = true
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                            cmdKey.equals("RecordingLength", ignoreCase = true) -> {
                                dataMap["data"] = pirState.duration
                                DeviceCmdApi.updateAttr(deviceId, cmdKey, pirState.duration)
                                dataMap["state"] = true
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                            cmdKey.equals("PirDetectCurrentMode", ignoreCase = true) -> {
                                dataMap["data"] = pirState.sensitivityLevel.intValue
                                DeviceCmdApi.updateAttr(
                                    deviceId,
                                    cmdKey,
                                    pirState.sensitivityLevel.intValue
                                )
                                dataMap["state"] = true
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                            cmdKey.equals("PirDetectSW", ignoreCase = true) -> {
                                dataMap["data"] = pirState.enable
                                DeviceCmdApi.updateAttr(deviceId, cmdKey, pirState.enable)
                                dataMap["state"] = true
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                            else -> {
                                dataMap["state"] = false
                                dataMap["msg"] = "cmdKey:$cmdKey camSetPIRMode not support"
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                        }
                    } else {
                        // A non-zero code is copied into the message so the caller can see what
                        // the device replied.
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdKey:$cmdKey camSetPIRMode code $it"
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    }
                }
            }
        } else {
            // When the read failed, its result is forwarded exactly as received, and dataMap and
            // resultMap are left untouched.
            resultCallback(result)
        }
    }
}
