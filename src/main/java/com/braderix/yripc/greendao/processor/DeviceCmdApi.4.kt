package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.braderix.yripc.bean.YRMTAreaInfo
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

/**
 * Every getter answers through resultCallback with a map holding one entry under cmdKey. That
 * entry always has "state". On success it also has "data", and on failure "msg". Each path invokes
 * the callback exactly once.
 */
object DeviceCmdApi {
    /**
     * code 0 is the only success. Any other code, positive or negative, is reported as a failure,
     * and nothing is cached.
     */
    private fun onLedResult(
        dataMap: MutableMap<String, Any>,
        deviceId: String,
        cmdKey: String,
        resultMap: MutableMap<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
        code: Int,
        light: Boolean
    ) {
        if (code == 0) {
            dataMap["data"] = light
            updateAttr(deviceId, cmdKey, light)
            dataMap["state"] = true
        } else {
            dataMap["state"] = false
            dataMap["msg"] = "getLed code $code"
        }
        resultMap[cmdKey] = dataMap
        resultCallback.invoke(resultMap)
    }

    private fun getLightBrightness(
        deviceId: String,
        cmdKey: String,
        inputParam: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        // Each call builds fresh maps, so overlapping calls for the same cmdKey never share or
        // overwrite each other's results.
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        // Only the presence of cmdParam is checked here. The brightness command is sent whatever
        // cmdType is.
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightBrightness cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.application)
            .getLightBrightness(deviceId) { code, lightBrightness ->
                if (code == 0) {
                    // Callers coming from a set operation need the whole brightness object
                    val isFromSet = DataFormatUtil.parseParamAsBoolean(inputParam, "isFromSet")
                    // The full object is returned without caching. Only the non-set path writes
                    // the mode to the cached attribute.
                    if (isFromSet) {
                        dataMap["data"] = lightBrightness
                        dataMap["state"] = true
                    } else {
                        dataMap["data"] = lightBrightness.mode
                        // Only the mode is cached under cmdKey, so later reads of this attribute
                        // give the mode rather than the brightness object.
                        updateAttr(deviceId, cmdKey, lightBrightness.mode)
                        dataMap["state"] = true
                    }
                } else {
                    dataMap["state"] = false
                    dataMap["msg"] = "getLightBrightness code $code"
                }
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
    }

    private fun getLightIcr(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        // cmdParam must exist, but its cmdType isn't used. getIcrV2 is called for every device
        // type.
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        DeviceCmdService.getInstance(YRIPCServiceManager.application)
            .getIcrV2(deviceId) { code, mode ->
                if (code == 0) {
                    dataMap["data"] = mode
                    updateAttr(deviceId, cmdKey, mode)
                    dataMap["state"] = true
                } else {
                    dataMap["state"] = false
                    dataMap["msg"] = "getLightIcr code $code"
                }
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
    }

    private fun getLightSwitch(
        deviceId: String,
        cmdKey: String,
        inputParam: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        // With no command parameters for the device, the failure is reported right away and the
        // device is never queried.
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightSwitch cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // cmdType picks which device command reads the switch. An unlisted type fails at once with
        // no device call.
        when (cmdParam.cmdType) {
            1 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getLight(deviceId) { code, on ->
                        if (code == 0) {
                            // The cache is updated before the callback runs, so a listener reading
                            // the attribute inside the callback already sees the new value.
                            dataMap["data"] = on
                            updateAttr(deviceId, cmdKey, on)
                            dataMap["state"] = true
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "setLight set code:$code"
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        }
                    }
            }

            // Types 9 and 10 read the switch through the brightness command. Forcing isFromSet
            // makes getLightBrightness pass the whole brightness object to LightSwitchCallback
            // instead of only its mode. In that path nothing is cached under cmdKey here.
            9, 10 -> {
                val tempParam: MutableMap<String, Any> = mutableMapOf()
                tempParam["isFromSet"] = true
                // getLightBrightness builds its own result maps. This call's dataMap and resultMap
                // go to LightSwitchCallback, which reports to the original resultCallback.
                getLightBrightness(
                    deviceId,
                    cmdKey,
                    tempParam,
                    LightSwitchCallback(cmdKey, dataMap, resultMap, resultCallback, deviceId)
                )
            }

            else -> {
                dataMap["state"] = false
                // The message embeds cmdParam's string form, so the unsupported type can be seen
                // in the reported failure.
                dataMap["msg"] = "getFormatInfo cmdParam not support:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    private fun getLoopRecord(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLoopRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Types 1 and 10 use the direct command, and types 3 and 6 use the hub variant. Both
        // report the same result shape and cache key.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getLoopRecord(deviceId) { code, loopRecord ->
                        if (code == 0) {
                            // The loop-record value is cached under cmdKey only on success. A
                            // failed read leaves the cached attribute as it was.
                            dataMap["data"] = loopRecord
                            updateAttr(deviceId, cmdKey, loopRecord)
                            dataMap["state"] = true
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getLoopRecord code $code"
                        }
                        resultMap[cmdKey] = dataMap
                        resultCallback.invoke(resultMap)
                    }
            }

            3, 6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .hubGetLoopRec(deviceId) { code, loopRecord ->
                        if (code == 0) {
                            dataMap["data"] = loopRecord
                            updateAttr(deviceId, cmdKey, loopRecord)
                            dataMap["state"] = true
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getLoopRecord code $code"
                        }
                        resultMap[cmdKey] = dataMap
                        resultCallback.invoke(resultMap)
                    }
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getLoopRecord cmdParam not support"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    private fun getMTAreaInfo(
        deviceId: String,
        cmdKey: String,
        isFromSet: Boolean,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getMTAreaInfo cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Only types 1 and 10 can read motion zones. Every other type fails without a device call.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getMTAreaInfo(deviceId) { code, mtAreaInfo ->
                        if (code == 0) {
                            // Both MotionDetectZoneSW and MotionDetectZone are cached from this
                            // one reply, whatever cmdKey asked for. So fetching either one
                            // refreshes the other.
                            updateAttr(deviceId, "MotionDetectZoneSW", mtAreaInfo.state)
                            // The device reply is copied into YRMTAreaInfo. That copy, not the SDK
                            // object, is cached and returned.
                            val ymtAreaInfo = YRMTAreaInfo(
                                mtAreaInfo.areaRects,
                                mtAreaInfo.horMaxSteps,
                                mtAreaInfo.verMaxSteps,
                                mtAreaInfo.level,
                                mtAreaInfo.state
                            )
                            updateAttr(deviceId, "MotionDetectZone", ymtAreaInfo)
                            // dataMap is stored by reference before its fields are filled, so the
                            // later writes still reach resultMap. The callback fires only after
                            // "data" and "state" are set.
                            resultMap[cmdKey] = dataMap
                            // A set-originated fetch always gets the full zone info, even when
                            // cmdKey is MotionDetectZoneSW.
                            if (isFromSet) {
                                dataMap["data"] = ymtAreaInfo
                            } else {
                                // The key match ignores case. Any key other than
                                // MotionDetectZoneSW also gets the full zone info.
                                if (cmdKey.equals("MotionDetectZoneSW", ignoreCase = true)) {
                                    dataMap["data"] = mtAreaInfo.state
                                } else if (cmdKey.equals("MotionDetectZone", ignoreCase = true)) {
                                    dataMap["data"] = ymtAreaInfo
                                } else {
                                    dataMap["data"] = ymtAreaInfo
                                }
                            }

                            dataMap["state"] = true
                            resultCallback.invoke(resultMap)
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getMTAreaInfo code $code"
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        }
                    }
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getMTAreaInfo cmdParam not support:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    private fun getMotionAlertPlanV2(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getMotionDetectPlan cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Only types 1 and 10 have a motion alert plan. Other types fail without a device call.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getMotionAlertPlanV2(deviceId) { code, graphicTimeWeeks ->
                        if (code == 0) {
                            dataMap["data"] = graphicTimeWeeks
                            updateAttr(deviceId, cmdKey, graphicTimeWeeks)
                            dataMap["state"] = true
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getMotionDetectPlan code $code"
                        }
                        resultMap[cmdKey] = dataMap
                        resultCallback.invoke(resultMap)
                    }
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getMotionDetectPlan not support:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    private fun getMotionDetectLevel(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getMotionDetectLevel cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Only types 1 and 10 support the motion detect level. Other types fail without a device
        // call.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getMotionDetectLevel(deviceId) { code, level ->
                        if (code == 0) {
                            dataMap["data"] = level.intValue
                            // The level is cached under MotionDetectSW and
                            // MotionDetectCurrentMode, not under cmdKey. The reply is still keyed
                            // by cmdKey.
                            updateAttr(deviceId, "MotionDetectSW", level.intValue)
                            updateAttr(deviceId, "MotionDetectCurrentMode", level.intValue)
                            dataMap["state"] = true
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getMotionDetectLevel code $code"
                            resultMap[cmdKey] = dataMap
                            resultCallback.invoke(resultMap)
                        }
                    }
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getMotionDetectLevel cmdType not support: $cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    private fun getMotionTrack(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getMotionTrack cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        // Only types 1 and 10 support motion tracking. Other types fail without a device call.
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.application)
                    .getMotionTrack(deviceId) { code, on ->
                        if (code == 0) {
                            dataMap["data"] = on
                            updateAttr(deviceId, cmdKey, on)
                            dataMap["state"] = true
                        } else {
                            dataMap["state"] = false
                            dataMap["msg"] = "getMotionTrack code $code"
                        }
                        resultMap[cmdKey] = dataMap
                        resultCallback.invoke(resultMap)
                    }
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getMotionTrack not support cmdParam:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

}
