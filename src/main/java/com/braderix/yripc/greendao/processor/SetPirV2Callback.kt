/*
 * Applies one PIR setting to a camera that uses the PirStateV2 model. It takes the result of
 * reading the current state, changes the one field selected by cmdKey from the value in
 * requestMap, and writes the full state back through setPirV2. Each outcome goes into the shared
 * dataMap, stored under cmdKey in resultMap before resultCallback is called. After a write with
 * code 0, the reported value is also passed to DeviceCmdApi.updateAttr. Unlike the PirState path,
 * it handles WhiteLightMode instead of RecordingLength, and switching detection on also raises
 * sensitivity.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.PirStateV2
import com.dorbevo.sdk.device.bean.SensitivityLevel
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

class SetPirV2Callback(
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
                "-->> getPirV2 result: $result"
            )
            // The read result sits under cmdKey. Its "state" flag says whether the read worked,
            // and "data" should carry the PirStateV2; a failed cast is handled the same as a
            // missing state.
            val pirResultMap = DataFormatUtil.parseParamAsMap(result, cmdKey)
            if (DataFormatUtil.parseParamAsBoolean(pirResultMap, "state")) {
                val pirState = pirResultMap["data"] as? PirStateV2
                if (pirState == null) {
                    dataMap["state"] = false
                    dataMap["msg"] = "cmdKey:$cmdKey PirStateV2 get fail"
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                } else {
                    // cmdKey is matched case-insensitively and only the chosen field changes.
                    // Every other field is written back with the value just read.
                    when {
                        cmdKey.equals("SirenOnOff", ignoreCase = true) -> {
                            // Only a request value of 1 means on; 0, 2 or any other number gives
                            // false.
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
                        cmdKey.equals("PirDetectSW", ignoreCase = true) -> {
                            val enable = (DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1)
                            pirState.enable = enable
                            // Turning detection on forces SENSITIVITY_LEVEL_HIGH, whatever level
                            // was read. Turning it off leaves the stored level as it was.
                            if (enable) {
                                pirState.sensitivityLevel = SensitivityLevel.SENSITIVITY_LEVEL_HIGH
                            }
                        }
                        cmdKey.equals("PirDetectCurrentMode", ignoreCase = true) -> {
                            val mode = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                            // The integer is mapped to a level by getSensitivityLevel, and after
                            // the write it is reported back through that level's intValue.
                            pirState.sensitivityLevel = SensitivityLevel.getSensitivityLevel(mode)
                        }
                        cmdKey.equals("WhiteLightMode", ignoreCase = true) -> {
                            val lightMode = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                            // The light mode integer is stored as given, with no range check here.
                            pirState.lightMode = lightMode
                        }
                        else -> {
                            // Keys outside these four fail before anything is sent to the device.
                            dataMap["state"] = false
                            dataMap["msg"] = "cmdKey:$cmdKey not support set"
                            resultMap[cmdKey] = dataMap
                            resultCallback(resultMap)
                            return
                        }
                    }
                    // Writes the entire modified state; the callback receives an int code where 0
                    // means success.
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setPirV2(
                        deviceId,
                        pirState
                    ) {
                        YRLog.printLog(
                            DeviceCmdApi.TAG,
                            "-->> setPirV2 result $result"
                        )
                        if (it == 0) {
                            // The same case-insensitive cmdKey test chooses the field to report,
                            // so the returned and stored value is the one now in pirState. For
                            // example, PirDetectSW with 1 reports true.
                            when {
                                cmdKey.equals("SirenOnOff", ignoreCase = true) -> {
                                    dataMap["data"] = pirState.siren
                                    DeviceCmdApi.updateAttr(deviceId, cmdKey, pirState.siren)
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
                                cmdKey.equals("PirDetectCurrentMode", ignoreCase = true) -> {
                                    // Sensitivity is reported and stored as the level's integer
                                    // intValue, not as the enum object.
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
                                cmdKey.equals("WhiteLightMode", ignoreCase = true) -> {
                                    dataMap["data"] = pirState.lightMode
                                    DeviceCmdApi.updateAttr(deviceId, cmdKey, pirState.lightMode)
                                    dataMap["state"] = true
                                    resultMap[cmdKey] = dataMap
                                    resultCallback(resultMap)
                                }
                                else -> {
                                    dataMap["state"] = false
                                    dataMap["msg"] = "cmdKey:$cmdKey setPirV2 not support"
                                    resultMap[cmdKey] = dataMap
                                    resultCallback(resultMap)
                                }
                            }
                        } else {
                            // Any non-zero code means failure, and the code is written into the
                            // message.
                            dataMap["state"] = false
                            dataMap["msg"] = "cmdKey:$cmdKey camSetPIRMode code $it"
                            resultMap[cmdKey] = dataMap
                            resultCallback(resultMap)
                        }
                    }
                }
            } else {
                // A failed read is forwarded exactly as received, without touching dataMap or
                // resultMap.
                resultCallback(result)
            }
    }
}
