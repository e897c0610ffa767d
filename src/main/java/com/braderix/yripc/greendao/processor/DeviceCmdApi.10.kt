package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.utils.data.DataHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.AlertPlanItem
import com.dorbevo.sdk.device.bean.SoundDetectLevel
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.Temperature
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Dispatches device setter commands. Every path ends in a call to resultCallback with a map from
 * cmdKey to a body holding "state", plus "data" on success or "msg" on failure. Local attributes
 * are only updated after the device or server reports success.
 */
object DeviceCmdApi {
    private val TAG = this.javaClass.simpleName

    /**
     * A request value of 1 means rotated, and any other value, such as 0 or 2, sends false.
     * cmdType 1 and 10 use setRotateImg, 2, 6, 8 and 9 use camSetVidRotate, and every other type
     * fails without contacting the device.
     */
    private fun setRotateImg(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        // A device without command parameters is rejected before the request value is even read.
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setRotateImg cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        val isRotate = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setRotateImg(deviceId, isRotate) { code ->
                    if (code == 0) {
                        cmdBodyMap["data"] = isRotate
                        updateAttr(deviceId, cmdKey, isRotate)
                        cmdBodyMap["state"] = true
                    } else {
                        cmdBodyMap["state"] = false
                        cmdBodyMap["msg"] = "setRotateImg code $code"
                    }
                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }
            }
            2, 6, 8, 9 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camSetVidRotate(deviceId, isRotate) { code ->
                    if (code == 0) {
                        cmdBodyMap["data"] = isRotate
                        updateAttr(deviceId, cmdKey, isRotate)
                        cmdBodyMap["state"] = true
                    } else {
                        cmdBodyMap["state"] = false
                        cmdBodyMap["msg"] = "setRotateImg code $code"
                    }
                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }
            }
            else -> {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setRotateImg model not support"

                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            }
        }
    }

    private fun setSleep(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setSleep cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // A request value of 1 switches the camera on, i.e. it is not sleeping
        val isSleep = when(cmdParam.cmdType) {
            1, 10 -> DataFormatUtil.parseParamAsInt(requestMap, cmdKey) != 1
            else -> {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setSleep cmdParam not support:$cmdParam"

                result[cmdKey] = cmdBodyMap
                resultCallback(result)
                return
            }
        }

        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setSleep(deviceId, isSleep) { code ->
            if (code == 0) {
                cmdBodyMap["data"] = isSleep
                // Stored under "CameraOnOff" rather than cmdKey and holding isSleep, so true here
                // means the camera is off.
                updateAttr(deviceId, "CameraOnOff", isSleep)

                // The device row keeps the opposite sense: open_status is 0 while sleeping and 1
                // while awake.
                YRIPCHelper.updateDeviceInfoInDb(true, YRCXSDK.getUserCountryCode(), deviceId,
                    mapOf("open_status" to (if(isSleep) 0 else 1))
                )

                cmdBodyMap["state"] = true
            } else {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "getSleep code $code"
            }
            result[cmdKey] = cmdBodyMap
            resultCallback(result)
        }
    }

    private fun setSoundAlertPlanV2(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setSoundAlertPlanV2 cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // The request value is turned back into JSON text with toString. A null, empty or
        // unparsable list fails here, before any device call.
        val plans = JsonConvertUtil.convertData(requestMap[cmdKey].toString(), object : TypeToken<List<AlertPlanItem>>() {})
        if (plans.isNullOrEmpty()) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setMotionAlertPlanV2 error plans: $plans"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // Only cmdType 1 and 10 support sound alert plans.
        when(cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setSoundAlertPlanV2(deviceId, plans) { code ->
                    if (code == 0) {
                        cmdBodyMap["data"] = plans
                        updateAttr(deviceId, cmdKey, plans)
                        cmdBodyMap["state"] = true
                    } else {
                        cmdBodyMap["state"] = false
                        cmdBodyMap["msg"] = "setSoundAlertPlanV2 code $code"
                    }
                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }
            }
            else -> {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setMotionAlertPlanV2 cmdParam not support cmdParam: $cmdParam"

                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            }
        }
    }

    private fun setSoundDetectLevel(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setSoundDetectLevel cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        when(cmdParam.cmdType) {
            1, 10 -> {
                // The raw int is sent as a SoundDetectLevel but returned in "data" and stored as
                // the plain int.
                val levelValue = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                val level = SoundDetectLevel.getSoundDetectLevel(levelValue)
                
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setSoundDetectLevel(deviceId, level) { code ->
                    if (code == 0) {
                        cmdBodyMap["data"] = levelValue
                        // The same level value goes to both SoundDetectSW and
                        // SoundDetectCurrentMode, so switch and mode agree after a successful
                        // call.
                        updateAttr(deviceId, "SoundDetectSW", levelValue)
                        updateAttr(deviceId, "SoundDetectCurrentMode", levelValue)
                        cmdBodyMap["state"] = true
                        result[cmdKey] = cmdBodyMap
                        resultCallback(result)
                    } else {
                        cmdBodyMap["state"] = false
                        cmdBodyMap["msg"] = "setSoundDetectLevel code $code"
                        result[cmdKey] = cmdBodyMap
                        resultCallback(result)
                    }
                }
            }
            else -> {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setSoundDetectLevel not support cmdParam:$cmdParam"

                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            }
        }
    }

    private fun setStartUpSound(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setStartUpSound cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // There is no cmdType check: every device with command parameters is sent
        // setPowerOnAudioPlay. A value of 1 enables the sound and anything else disables it.
        val isStartUpSound = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setPowerOnAudioPlay(deviceId, isStartUpSound) { code ->
            if (code == 0) {
                cmdBodyMap["data"] = isStartUpSound
                updateAttr(deviceId, cmdKey, isStartUpSound)
                cmdBodyMap["state"] = true
                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            } else {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setStartUpSound code:$code"
                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            }
        }
    }

    private fun setSyncTime(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setSyncTime cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }
        // The offset is in seconds and timeZone is the country time zone as a float. Both come
        // from the phone side, so requestMap is not read by this command.
        val timeZoneOffset = YRIPCHelper.getTimeZoneOffsetSeconds()
        val timeZone = DataHelper.toFloat(CountryUtil.getTimeZone())
        XLogHelper.log(TAG, "-->> setSyncTime timeZone:$timeZone timeOffset:$timeZoneOffset")

        // cmdType 1 and 10 set the camera clock, and 3 and 6 set the hub clock. No attribute is
        // updated on success, and "data" is just true.
        when(cmdParam.cmdType) {
            1, 10 -> {
                // The catch only covers exceptions thrown while issuing the call. Failures
                // reported later arrive as a non-zero code in the callback.
                try {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setTime(deviceId, 1, timeZone, timeZoneOffset) { code ->
                        if (code == 0) {
                            cmdBodyMap["data"] = true
                            cmdBodyMap["state"] = true
                        } else {
                            cmdBodyMap["state"] = false
                            cmdBodyMap["msg"] = "setSyncTime code $code"
                        }
                        result[cmdKey] = cmdBodyMap
                        resultCallback(result)
                    }
                } catch (e: Exception) {
                    cmdBodyMap["state"] = false
                    cmdBodyMap["msg"] = "setSyncTime error ${e.message}"
                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }
            }
            3, 6 -> {
                try {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSetTime(deviceId, 1, timeZone, timeZoneOffset) { code ->
                        if (code == 0) {
                            cmdBodyMap["data"] = true
                            cmdBodyMap["state"] = true
                        } else {
                            cmdBodyMap["state"] = false
                            cmdBodyMap["msg"] = "setSyncTime code $code"
                        }
                        result[cmdKey] = cmdBodyMap
                        resultCallback(result)
                    }
                } catch (e: Exception) {
                    cmdBodyMap["state"] = false
                    cmdBodyMap["msg"] = "setSyncTime error ${e.message}"
                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }
            }
            else -> {
                cmdBodyMap["state"] = false
                cmdBodyMap["msg"] = "setSyncTime cmdParam not support"
                result[cmdKey] = cmdBodyMap
                resultCallback(result)
            }
        }
    }

    private fun setTemperature(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setTemperature cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }
        // The whole requestMap, not only requestMap[cmdKey], is serialized and parsed as
        // Temperature, so switch, min, max and unit must sit at the top level of the request.
        val temperature = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(requestMap), Temperature::class.java)
        XLogHelper.log(DeviceCmdApi::class.java.TAG, "-->> temperature:$temperature")
        if (temperature == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setTemperature temperature == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // The HTTP call runs on the io scheduler and the subscriber on the main thread, so for
        // this command resultCallback fires on the main thread.
        ApiRequest.updateTemperature(deviceId, temperature.switch, temperature.min, temperature.max, temperature.unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String>() {
                // Left empty because the result is already reported from onNext or onError.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    cmdBodyMap["state"] = false
                    cmdBodyMap["msg"] = "setTemperature error ${e?.message}"

                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }

                override fun onNext(t: String?) {
                    // The server answer is compared as the string "200". Any other text, including
                    // null, counts as failure and is echoed in "msg".
                    if (t == "200") {
                        // On success the request value under cmdKey is echoed and stored unchanged
                        // as the attribute, so the request must carry cmdKey as well as the
                        // top-level temperature fields.
                        cmdBodyMap["data"] = requestMap[cmdKey]!!
                        updateAttr(deviceId, cmdKey, requestMap[cmdKey]!!)
                        cmdBodyMap["state"] = true
                    } else {
                        cmdBodyMap["state"] = false
                        cmdBodyMap["msg"] = "setTemperature code $t"
                    }

                    result[cmdKey] = cmdBodyMap
                    resultCallback(result)
                }

            })
    }

    private fun setWhiteLightMode(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "getWhiteLightMode cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // Special models go to setLightIcr and all others to setPir, both with the same cmdKey and
        // callback, so the result comes from whichever one runs. Here cmdParam is used only for
        // its model.
        if (YRP2PHelper.isSpecialModel(cmdParam.model)) {
            setLightIcr(deviceId, cmdKey, requestMap, resultCallback)
        } else {
            setPir(deviceId, cmdKey, requestMap, resultCallback)
        }
    }

}
