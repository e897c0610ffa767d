package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.google.gson.reflect.TypeToken
import com.dorbevo.sdk.device.DeviceCmdService
import com.braderix.yripc.bean.Temperature
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DeviceCmdApi {

    /**
     * Routes a set request by cmdKey to its handler. The shown handlers answer with a map holding
     * one entry keyed by cmdKey. That entry holds "state" (Boolean), plus "msg" on failure or
     * "data" on success, and may arrive asynchronously.
     */
    internal fun setAttr(deviceId: String, cmdKey: String,
                         requestMap: Map<String, Any>,
                         resultCallback: (Map<String, Any>) -> Unit) {
        when (cmdKey) {
            "LoopRecord" -> {
                setLoopRecord(deviceId, cmdKey, requestMap, resultCallback)
            }

            "LedOnOff" -> {
                setLed(deviceId, cmdKey, requestMap, resultCallback)
            }

            "ResetFactory" -> {
                resetDevice(deviceId, cmdKey, requestMap, resultCallback)
            }

            "MovePTZ" -> {
                setMovePTZ(deviceId, cmdKey, requestMap, resultCallback)
            }

            "MotionDetectCurrentMode" -> {
                // MotionDetectCurrentMode and MotionDetectSW share one handler, which gets cmdKey
                // to tell them apart.
                setMotionDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "MotionDetectSchedule" -> {
                setMotionAlertPlanV2(deviceId, cmdKey, requestMap, resultCallback)
            }


            "MotionDetectZone" -> {
                setMotionDetectZone(deviceId, cmdKey, requestMap, resultCallback)
            }


            "MotionDetectSW" -> {
                setMotionDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "MotionDetectZoneSW" -> {
                setMotionDetectZoneSW(deviceId, cmdKey, requestMap, resultCallback)
            }


            "SoundDetectCurrentMode" -> {
                // SoundDetectCurrentMode and SoundDetectSW likewise share setSoundDetectLevel and
                // differ only by cmdKey.
                setSoundDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "SoundDetectSchedule" -> {
                setSoundAlertPlanV2(deviceId, cmdKey, requestMap, resultCallback)
            }


            "SoundDetectSW" -> {
                setSoundDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PirDetectCurrentMode" -> {
                // The PIR mode and switch keys, SirenOnOff and RecordingLength all go through
                // setPir, each with its own cmdKey.
                setPir(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PirDetectSchedule" -> {
                setPirPlan(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PirDetectSW" -> {
                setPir(deviceId, cmdKey, requestMap, resultCallback)
            }

            "SirenOnOff" -> {
                setPir(deviceId, cmdKey, requestMap, resultCallback)
            }

            "Tamper" -> {
                setCamTamper(deviceId, cmdKey, requestMap, resultCallback)
            }

            "CryDetectSW" -> {
                setDetectCry(deviceId, cmdKey, requestMap, resultCallback)
            }

            "NightVision" -> {
                setLightBrightness(deviceId, cmdKey, requestMap, resultCallback)
            }

            "WhiteLightMode" -> {
                setWhiteLightMode(deviceId, cmdKey, requestMap, resultCallback)
            }

            "AmbientTemp" -> {
                setAmbientTemp(deviceId, cmdKey, requestMap, resultCallback)
            }

            "LightSW" -> {
                setLightSwitch(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PowerFreq" -> {
                camSetPowerFreq(deviceId, cmdKey, requestMap, resultCallback)
            }

            "Ringtone" -> {
                hubSetRingtoneIndex(deviceId, cmdKey, requestMap, resultCallback)
            }

            "RingtoneVolum" -> {
                hubSetRingtoneVolume(deviceId, cmdKey, requestMap, resultCallback)
            }

            "HumanShapeDetectSW" -> {
                camSetPDMode(deviceId, cmdKey, requestMap, resultCallback)
            }

            "HumanShapeDetectZone" -> {
                // The zone and zone-switch keys for human shape detection share camSetPDZone.
                camSetPDZone(deviceId, cmdKey, requestMap, resultCallback)
            }

            "HumanShapeDetectZoneSW" -> {
                camSetPDZone(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StartAudPlay" -> {
                startAudioPlay(deviceId, cmdKey, requestMap, resultCallback)
            }

            "camSendQuickReplyMsg" -> {
                camSendQuickReplyMsg(deviceId, cmdKey, requestMap, resultCallback)
            }

            "SaveAudInfo" -> {
                // The literal equals cmdKey here, so SaveAudInfo reaches the quick-reply handler
                // under its own key.
                camSendQuickReplyMsg(deviceId, "SaveAudInfo", requestMap, resultCallback)
            }

            "SyncTime" -> {
                setSyncTime(deviceId, cmdKey, requestMap, resultCallback)
            }

            "CameraOnOff" -> {
                setSleep(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StartOTA" -> {
                firmwareUpgrade(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StartUpSound" -> {
                setStartUpSound(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StartRecording" -> {
                startAudRecord(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PauseAudPlay" -> {
                pauseAudPlay(deviceId, cmdKey, requestMap, resultCallback)
            }

            "ResumeAudPlay" -> {
                resumeAudPlay(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StopAudPlay" -> {
                stopAudPlay(deviceId, cmdKey, requestMap, resultCallback)
            }

            "StopRecording" -> {
                stopAudRecord(deviceId, cmdKey, requestMap, resultCallback)
            }

            "DownloadRingtone" -> {
                hubDownloadRingtone(deviceId, cmdKey, requestMap, resultCallback)
            }

            "HumanDetectCurrentMode" -> {
                // All AI detection mode and switch keys below share setAiDetect and are
                // distinguished only by cmdKey.
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PackageDetectCurrentMode" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "AnimalDetectCurrentMode" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "VehicleDetectCurrentMode" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "FaceDetectCurrentMode" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "HumanDetectSW" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PackageDetectSW" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "AnimalDetectSW" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "VehicleDetectSW" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "FaceDetectSW" -> {
                setAiDetect(deviceId, cmdKey, requestMap, resultCallback)
            }

            "SDCardFormat" -> {
                formatSDCard(deviceId, cmdKey, requestMap, resultCallback)
            }

            "IrLedMode" -> {
                setIcr(deviceId, cmdKey, requestMap, resultCallback)
            }

            "ImageFlipSw" -> {
                setRotateImg(deviceId, cmdKey, requestMap, resultCallback)
            }

            "DoorbellPressAudio" -> {
                setDoorbellPressAudio(deviceId, cmdKey, requestMap, resultCallback)
            }

            "AudioRecordSw" -> {
                setCamRecordWithAudio(deviceId, cmdKey, requestMap, resultCallback)
            }

            "RecordingLength" -> {
                setPir(deviceId, cmdKey, requestMap, resultCallback)
            }

            "MotionTrackSw" -> {
                setMotionTrack(deviceId, cmdKey, requestMap, resultCallback)
            }

            "FrequentLocation" -> {
                setFrequentLocation(deviceId, cmdKey, requestMap, resultCallback)
            }

            "Temperature" -> {
                setTemperature(deviceId, cmdKey, requestMap, resultCallback)
            }

            else -> {
                // Unknown keys are answered at once with state false, so the caller always gets a
                // reply.
                val result = mutableMapOf<String, Any>(cmdKey to mutableMapOf<String, Any>("state" to false, "msg" to "cmdKey:${cmdKey} not support set"))
                resultCallback.invoke(result)
            }
        }
    }

    // cmd 1 saves a preset position, cmd 3 sets the power-on position; other commands are rejected
    private fun setFrequentLocation(deviceId: String, cmdKey: String,
                                requestMap: Map<String, Any>,
                                resultCallback: (Map<String, Any>) -> Unit) {
        val cmd = DataFormatUtil.parseParamAsInt(requestMap, "cmd")
        // The same id goes to both the save and the power-on handler, and cmd decides which one
        // runs.
        val id = DataFormatUtil.parseParamAsInt(requestMap, "id")
        when (cmd) {
            1 -> {
                setPtzSavePos(deviceId, id, resultCallback)
            }
            2 -> {
                val result = mutableMapOf<String, Any>(cmdKey to mutableMapOf<String, Any>("state" to false, "msg" to "cmdKey:${cmdKey} cmd:${cmd} not support set"))
                resultCallback.invoke(result)
            }
            3 -> {
                ptzSetPowerOnPos(deviceId, id, resultCallback)
            }
            4 -> {
                val result = mutableMapOf<String, Any>(cmdKey to mutableMapOf<String, Any>("state" to false, "msg" to "cmdKey:${cmdKey} cmd:${cmd} not support set"))
                resultCallback.invoke(result)
            }
            else -> {
                val result = mutableMapOf<String, Any>(cmdKey to mutableMapOf<String, Any>("state" to false, "msg" to "cmdKey:${cmdKey} cmd:${cmd} not support set"))
                resultCallback.invoke(result)
            }
        }
    }

    private fun setAmbientTemp(deviceId: String, cmdKey: String,
                               requestMap: Map<String, Any>,
                               resultCallback: (Map<String, Any>) -> Unit) {
        // Result maps are local to each call, so concurrent calls never share state.
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        // cmdParam is only checked for presence here, so a device without it fails before the
        // request is parsed.
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "setTemperature cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // The request is serialized to JSON and read back as a plain map. A null or empty result
        // ends here with state false.
        val requestDataMap = MapHelper.convertData(JsonConvertUtil.convertToJson(requestMap),
            object : TypeToken<Map<String, Any>>() {})
        if (requestDataMap.isNullOrEmpty()) {
            temMap["state"] = false
            temMap["msg"] = "requestDataMap temperature == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // The temperature fields must sit in a nested object under cmdKey, e.g. {"AmbientTemp":
        // {...}}. A flat request is rejected with the same message as an empty one.
        if (!requestDataMap.containsKey(cmdKey)) {
            temMap["state"] = false
            temMap["msg"] = "requestDataMap temperature == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // A nested value that cannot be read as Temperature yields null and is reported as a
        // failure before any request is sent.
        val temperature = JsonConvertUtil.convertData(
            JsonConvertUtil.convertToJson(DataFormatUtil.parseParamAsMap(requestDataMap, cmdKey)),
            Temperature::class.java)
        XLogHelper.log(DeviceCmdApi::class.java.TAG, "-->> temperature:${temperature}")
        if (temperature == null) {
            temMap["state"] = false
            temMap["msg"] = "setTemperature temperature == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        ApiRequest.updateTemperature(deviceId,
            temperature.switch,
            temperature.min,
            temperature.max,
            temperature.unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {
                // Only onNext and onError report back, so the callback runs once per emitted
                // response or once on error. Completion alone reports nothing.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    temMap["state"] = false
                    temMap["msg"] = "setTemperature error ${e?.message}"
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }

                override fun onNext(response: Any?) {
                    // Echoes the caller's original value under cmdKey rather than the parsed
                    // Temperature. Unlike the switch setters, it leaves the cached attribute
                    // unchanged.
                    requestMap[cmdKey]?.let { temMap["data"] = it }
                    temMap["state"] = true
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }
            })
        return
    }

    private fun setCamRecordWithAudio(deviceId: String,
                                      cmdKey: String,
                                      requestMap: Map<String, Any>,
                                      resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "setCamRecordWithAudio cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }


        // Only cmdType 1 and 10 support this. Any other type gets state false, with the cmdParam
        // in the message, and the device is never contacted.
        when (cmdParam.cmdType) {

            1,
            10 -> {
                // Only the value 1 turns audio on. 0, any other number or an absent value sends
                // false.
                val hasAudio = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setCamRecordWithAudio(deviceId, hasAudio) { code ->
                    if (code == 0) {
                        temMap["data"] = hasAudio
                        updateAttr(deviceId, cmdKey, hasAudio)
                        temMap["state"] = true
                    } else {
                        temMap["state"] = false
                        temMap["msg"] = "setCamRecordWithAudio code ${code}"
                    }
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }
            }

            else -> {
                temMap["state"] = false
                temMap["msg"] = "setCamRecordWithAudio cmdParam not support: ${cmdParam}"
                result[cmdKey] = temMap
                resultCallback.invoke(result)
            }

        }
    }

    private fun setCamTamper(deviceId: String,
                             cmdKey: String,
                             requestMap: Map<String, Any>,
                             resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "camSetTamper cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // There is no cmdType check here, so every device with a cmdParam is sent camSetTamper. As
        // elsewhere, only 1 means on.
        val hasaTamper = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camSetTamper(deviceId, hasaTamper) { code ->
            if (code == 0) {
                temMap["data"] = hasaTamper
                updateAttr(deviceId, cmdKey, hasaTamper)
                temMap["state"] = true
            } else {
                temMap["state"] = false
                temMap["msg"] = "camSetTamper code ${code}"
            }
            result[cmdKey] = temMap
            resultCallback.invoke(result)
        }
    }


    private fun setDetectCry(deviceId: String,
                             cmdKey: String,
                             requestMap: Map<String, Any>,
                             resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "setDetectCry cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // Same rule: 1 enables cry detection, anything else disables it.
        val detectCry = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setDetectCry(deviceId, detectCry) { code ->
            if (code == 0) {
                temMap["data"] = detectCry
                updateAttr(deviceId, cmdKey, detectCry)
                temMap["state"] = true
            } else {
                temMap["state"] = false
                temMap["msg"] = "getDetectCry code ${code}"
            }
            result[cmdKey] = temMap
            resultCallback.invoke(result)
        }
    }


    private fun setDoorbellPressAudio(deviceId: String,
                                      cmdKey: String,
                                      requestMap: Map<String, Any>,
                                      resultCallback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "setDoorbellPressAudio cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }
        // Parsed before the type check, so the value is read even when the type turns out
        // unsupported.
        val hasAudio = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (cmdParam.cmdType) {
            // cmdType 9 goes through setRecordWithAudio and cmdType 8 through
            // camSetDoorbellPressAudio. Both report the same way and update the same cached
            // attribute under cmdKey.
            9 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setRecordWithAudio(deviceId, hasAudio) { code ->
                    if (code == 0) {
                        temMap["data"] = hasAudio
                        updateAttr(deviceId, cmdKey, hasAudio)
                        temMap["state"] = true
                    } else {
                        temMap["state"] = false
                        temMap["msg"] = "setDoorbellPressAudio code ${code}"
                    }
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }
            }
            8 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camSetDoorbellPressAudio(deviceId, hasAudio) { code ->
                    if (code == 0) {
                        temMap["data"] = hasAudio
                        updateAttr(deviceId, cmdKey, hasAudio)
                        temMap["state"] = true
                    } else {
                        temMap["state"] = false
                        temMap["msg"] = "setDoorbellPressAudio code ${code}"
                    }
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }
            }

            else -> {
                temMap["state"] = false
                temMap["msg"] = "setDoorbellPressAudio cmdParam not support cmdParam:${cmdParam} "
                result[cmdKey] = temMap
                resultCallback.invoke(result)
            }

        }
    }

}
