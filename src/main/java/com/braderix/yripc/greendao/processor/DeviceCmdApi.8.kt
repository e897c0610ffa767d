package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.ICRMode
import com.dorbevo.sdk.device.bean.MTAreaInfo
import com.dorbevo.sdk.device.bean.hub.IRMode
import com.braderix.yripc.bean.YRMTAreaInfo
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

/**
 * Each setter here answers through resultCallback exactly once, with a map holding one entry under
 * cmdKey. That entry is a map with "state" true plus "data" on success, or "state" false plus
 * "msg" on failure.
 */
object DeviceCmdApi {

    /**
     * cmdType 1、10：ICRMode
     * cmdType 2、6、8、9：IRMode
     */
    private fun setIcr(deviceId: String,
                       cmdKey: String,
                       requestMap: Map<String, Any?>,
                       resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        // Without command parameters for the device, the cmdType cannot be chosen, so the caller
        // gets a failure at once and no device call is made.
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // The request value is read from requestMap under the same cmdKey that labels the result.
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        when (deviceCmdParam.cmdType) {
            1, 10 -> {
                // cmdType 1 and 10 take an ICRMode and cmdType 2, 6, 8 and 9 take an IRMode. Both
                // are built from the same integer request value.
                val iCRMode = ICRMode.getICRMode(value)
                DeviceCmdService.getInstance(YRIPCServiceManager.application).setIcr(deviceId, iCRMode) { code ->
                    if (code == 0) {
                        // The reported and cached value is the mode's intValue, not the raw
                        // request integer.
                        dataMap["data"] = iCRMode.intValue
                        // The cache is updated only after the device returns code 0, and before
                        // the caller is told.
                        updateAttr(deviceId, cmdKey, iCRMode.intValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setIcr code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            2, 6, 8, 9 -> {
                val iRMode = IRMode.getIRMode(value);
                DeviceCmdService.getInstance(YRIPCServiceManager.application).camSetIR(deviceId, iRMode) { code ->
                    if (code == 0) {
                        dataMap["data"] = iRMode.intValue
                        updateAttr(deviceId, cmdKey, iRMode.intValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setIcr code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "setIcr cmdParam not support cmdParam:$deviceCmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    /**
     * cmdType 1、10：setLED
     * cmdType 3、6：hubSetLed
     * 枚举值：0:关 1:开
     */
    private fun setLed(deviceId: String,
                       cmdKey: String,
                       requestMap: Map<String, Any?>,
                       resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLed cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // Only 1 means on. Any other parsed value, such as 0 or 2, is sent as off.
        val bValue = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (deviceCmdParam.cmdType) {
            1,
            10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).setLED(deviceId, bValue) { code ->
                    if (code == 0) {
                        dataMap["data"] = bValue
                        updateAttr(deviceId, cmdKey, bValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLed code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            // cmdType 6 routes to the hub call here, while setIcr sends cmdType 6 to camSetIR. The
            // same type can map to different calls per setting.
            3,
            6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).hubSetLed(deviceId, bValue) { code ->
                    if (code == 0) {
                        dataMap["data"] = bValue
                        updateAttr(deviceId, cmdKey, bValue)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLed code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "setLed model not support"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    /**
     * Reads the current light setting first, then writes it back with the new brightness.
     */
    private fun setLightBrightness(deviceId: String,
                                   cmdKey: String,
                                   requestMap: Map<String, Any?>,
                                   resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        // The parameters are only checked for null and not used afterwards. The brightness path
        // has no cmdType branch.
        getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLightBrightness cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // isFromSet marks this read as part of a write. The current setting must be read first
        // because setLightBrightness sends the whole LightControlBean; writing a fresh one would
        // overwrite the other fields.
        getLightBrightness(deviceId, cmdKey, mutableMapOf("isFromSet" to true) as Map<String, Any?>, { result ->
            (result["${cmdKey}_data"] as? LightControlBean)?.let { lightControlBean ->
                val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                // Only bright is changed, and the remaining fields keep the values just read. For
                // example, a read of enable=true, bright=30 with a request of 80 writes
                // enable=true, bright=80.
                lightControlBean.bright = value
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .setLightBrightness(deviceId, lightControlBean) { code ->
                        if (code == 0) {
                            dataMap["data"] = value
                            updateAttr(deviceId, cmdKey, value)
                            dataMap["state"] = true
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "setLightBrightness code $code"
                        }
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    }
            } ?: run {
                // If the read returns no LightControlBean under "<cmdKey>_data", nothing is
                // written and the set fails.
                dataMap["state"] = false
                dataMap["msg"] = "setLightBrightness getLightBrightness not data"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        })
    }

    /**
     * setIcrV2 is used for every device with command parameters, whatever its cmdType.
     */
    private fun setLightIcr(deviceId: String,
                            cmdKey: String,
                            requestMap: Map<String, Any?>,
                            resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLightIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // The integer is passed through unchanged, unlike setIcr, which maps it to a mode first.
        val state = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.application).setIcrV2(deviceId, state) { code ->
            if (code == 0) {
                dataMap["data"] = state
                updateAttr(deviceId, cmdKey, state)
                dataMap["state"] = true
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "setLightIcr code $code"
            }
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
        }
    }

    /**
     * cmdType 1：setLight
     * 枚举值：0:关 1:开
     * cmdType 9、10：先读取 getLightBrightness 再写回
     */
    private fun setLightSwitch(deviceId: String,
                               cmdKey: String,
                               requestMap: Map<String, Any?>,
                               resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLightSwitch cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        when (deviceCmdParam.cmdType) {
            // cmdType 1 has a plain on/off call. cmdType 9 and 10 have no such call, so the switch
            // goes through the brightness bean.
            1 -> {
                val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
                DeviceCmdService.getInstance(YRIPCServiceManager.application).setLight(deviceId, value) { code ->
                    if (code == 0) {
                        dataMap["data"] = value
                        updateAttr(deviceId, cmdKey, value)
                        dataMap["state"] = true
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLight set code:$code"
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    }
                }
            }
            // The switch uses the same read-modify-write as setLightBrightness, so the current
            // brightness is preserved when only enable changes.
            9, 10 -> {
                getLightBrightness(deviceId, cmdKey, mutableMapOf("isFromSet" to true) as Map<String, Any?>, { result ->
                    (result["${cmdKey}_data"] as? LightControlBean)?.let { lightControlBean ->
                        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
                        // Only enable is changed. For example, a read of enable=false, bright=50
                        // with a request of 1 writes enable=true, bright=50.
                        lightControlBean.enable = value
                        DeviceCmdService.getInstance(YRIPCServiceManager.application)
                            .setLightBrightness(deviceId, lightControlBean) { code ->
                                if (code == 0) {
                                    dataMap["data"] = value
                                    updateAttr(deviceId, cmdKey, value)
                                    dataMap["state"] = true
                                } else {
                                    dataMap["state"] = false
                                    dataMap["msg"] = "setLightSwitch code $code"
                                }
                                resultMap[cmdKey] = dataMap
                                resultCallback(resultMap)
                            }
                    } ?: run {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLightSwitch getLightBrightness not data"
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    }
                })
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "setLightSwitch cmdParam not support: " + deviceCmdParam
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    /**
     * cmdType 1、10：setLoopRecord
     * cmdType 3、6：hubSetLoopRec
     * 枚举值：0:关 1:开
     */
    private fun setLoopRecord(deviceId: String,
                              cmdKey: String,
                              requestMap: Map<String, Any?>,
                              resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLoopRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // Only 1 enables loop recording. Any other value disables it.
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (deviceCmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).setLoopRecord(deviceId, value) { code ->
                    if (code == 0) {
                        dataMap["data"] = value
                        updateAttr(deviceId, cmdKey, value)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLoopRecord code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            3,
            6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).hubSetLoopRec(deviceId, value) { code ->
                    if (code == 0) {
                        dataMap["data"] = value
                        updateAttr(deviceId, cmdKey, value)
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setLoopRecord code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback(resultMap)
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "setLoopRecord cmdParam not support"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

    /**
     * cmdType 1、10 only. On success both the zone info and its switch state are cached.
     */
    internal fun setMTAreaInfo(deviceId: String,
                               cmdKey: String,
                               mtAreaInfo: MTAreaInfo,
                               resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = linkedMapOf<String, Any?>()
        val dataMap = linkedMapOf<String, Any?>()
        // mtAreaInfo comes in already built, so no request value is parsed here.
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setMTAreaInfo cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        when(deviceCmdParam.cmdType) {
            1,
            10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application).setMTAreaInfo(deviceId, mtAreaInfo) { code ->
                    if (code == 0) {
                        dataMap["state"] = true
                        // YRMTAreaInfo is the form that gets reported and cached. It copies the
                        // rects, step limits, level and state from the MTAreaInfo that was sent.
                        val ipcMTAreaInfo = YRMTAreaInfo(mtAreaInfo.areaRects,
                            mtAreaInfo.horMaxSteps,
                            mtAreaInfo.verMaxSteps,
                            mtAreaInfo.level, mtAreaInfo.state)
                        // This sets a default for any other cmdKey. The when below replaces it for
                        // the two known keys, matched without regard to case.
                        dataMap["data"] = mtAreaInfo.state
                        when {
                            cmdKey.equals("MotionDetectZone", true) -> dataMap["data"] = ipcMTAreaInfo
                            cmdKey.equals("MotionDetectZoneSW", true) -> dataMap["data"] = mtAreaInfo.state
                        }
                        // Unlike the other setters, the caller is told before the cache is
                        // updated.
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                        // Both keys are cached whichever one was requested, because a single
                        // device call sets both the zone and its switch state.
                        updateAttr(deviceId, "MotionDetectZone", ipcMTAreaInfo)
                        updateAttr(deviceId, "MotionDetectZoneSW", mtAreaInfo.state)
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "setMTAreaInfo code $code"
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
                    }
                }
            }
            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "setMTAreaInfo not support cmdParam:$deviceCmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback(resultMap)
            }
        }
    }

}
