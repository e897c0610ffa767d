package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.MotionDetectLevel
import com.dorbevo.sdk.device.bean.PTZControlType
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Command handlers for motion, PTZ, PIR and saved positions.
object DeviceCmdApi {
    /**
     * Log tag resolves to the object's simple class name, "DeviceCmdApi".
     */
    internal val TAG: kotlin.String = javaClass.simpleName

    /**
     * Sets the motion alert schedule. The callback always gets one map keyed by cmdKey holding
     * "state", plus "data" on success or "msg" on failure.
     */
    private fun setMotionAlertPlanV2(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {
        // resultValue is nested under resultData[cmdKey] and is filled in later from the device
        // callback, so both maps must outlive this call.
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setMotionAlertPlanV2 cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }
        // A missing key turns into the text "null" here, so a bad or absent value ends up in the
        // empty-plan check below rather than throwing.
        val plans = JsonConvertUtil.convertData(cmdValue[cmdKey].toString(), MotionAlertPlansType())
        if (plans.isNullOrEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "setMotionAlertPlanV2 error plans: $plans";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        // Only cmdType 1 and 10 reach the device. Every other type gets an immediate "not support"
        // result.
        when (cmdParam.cmdType) {
            1, 10 -> {
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.application)
                // The device reports a numeric code, and only 0 counts as success.
                deviceCmdService.setMotionAlertPlanV2(deviceId, plans) { code ->
                    val success = code == 0;
                    if (success) {
                        resultValue["data"] = plans
                        // The cached attribute is updated only after the device accepts the
                        // change, so the cache never shows a plan the device rejected.
                        updateAttr(deviceId, cmdKey, plans);
                        resultValue["state"] = true
                    } else {
                        resultValue["state"] = false
                        resultValue["msg"] = "setMotionAlertPlanV2 code $code";
                    }
                    resultData[cmdKey] = resultValue
                    resultCallback.invoke(resultData);
                }
            }

            else -> {
                resultValue["state"] = false
                resultValue["msg"] = "setMotionAlertPlanV2 cmdParam not support cmdParam:$cmdParam";
                resultData[cmdKey] = resultValue
                resultCallback.invoke(resultData)
            }
        }
    }



    /**
     * Sets the motion sensitivity for cmdType 1 or 10. The raw int from cmdValue is sent as a
     * MotionDetectLevel.
     */
    private fun setMotionDetectLevel(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {

        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setMotionDetectLevel cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        when (cmdParam.cmdType) {
            1, 10 -> {
                // The integer value is kept for the result and the cache. Only the enum form goes
                // to the device.
                val level = DataFormatUtil.parseParamAsInt(cmdValue, cmdKey);
                val detectLevel = MotionDetectLevel.getMotionDetectLevel(level);
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.application)
                deviceCmdService.setMotionDetectLevel(deviceId, detectLevel) { code ->
                    val success = code == 0;
                    if (success) {
                        resultValue["data"] = level
                        // On success, both MotionDetectSW and MotionDetectCurrentMode store the
                        // same level. Nothing is cached under cmdKey.
                        updateAttr(deviceId, "MotionDetectSW", level);
                        updateAttr(deviceId, "MotionDetectCurrentMode", level);
                        resultValue["state"] = true
                        resultData[cmdKey] = resultValue
                        resultCallback.invoke(resultData);
                    } else {
                        resultValue["state"] = false
                        resultValue["msg"] = "setMotionDetectLevel code $code";
                        resultData[cmdKey] = resultValue
                        resultCallback.invoke(resultData)
                    }
                }
            }

            else -> {
                resultValue["state"] = false
                resultValue["msg"] = "setMotionDetectLevel cmdType not support: $cmdParam";
                resultData[cmdKey] = resultValue
                resultCallback.invoke(resultData)
            }
        }
    }

    /**
     * Parses the zone rectangle first. Area info is then fetched before anything is sent, and
     * SetMotionDetectZoneCallback finishes the set and reports the result.
     */
    private fun setMotionDetectZone(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {
        val areaRect = MapHelper.convertData(cmdValue[cmdKey].toString(), AreaRect::class.java)
        getMTAreaInfo(deviceId, cmdKey, true,SetMotionDetectZoneCallback(cmdKey, areaRect, deviceId, resultCallback))
    }

    private fun setMotionDetectZoneSW(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {
        // Only 1 switches the zone detection on. Any other value, including a missing one, means
        // off.
        val localSW = DataFormatUtil.parseParamAsInt(cmdValue, cmdKey) == 1
        getMTAreaInfo(deviceId, cmdKey, true, SetMotionDetectZoneSWCallback(cmdKey, localSW, deviceId, resultCallback))
    }
    /**
     * Turns motion tracking on or off for cmdType 1 or 10. Only a value of 1 means on.
     */
    private fun setMotionTrack(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setMotionTrack cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        when (cmdParam.cmdType) {
            1, 10 -> {
                val openState = DataFormatUtil.parseParamAsInt(cmdValue, cmdKey) == 1;
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.application)
                deviceCmdService.setMotionTrack(deviceId, openState) { code ->
                    val success = code == 0;
                    if (success) {
                        resultValue["data"] = openState
                        updateAttr(deviceId, cmdKey, openState);
                        resultValue["state"] = true
                    } else {
                        resultValue["state"] = false
                        resultValue["msg"] = "setMotionTrack code $code";
                    }
                    resultData[cmdKey] = resultValue
                    resultCallback.invoke(resultData);
                }
            }

            else -> {
                resultValue["state"] = false
                resultValue["msg"] = "setMotionTrack not support cmdParam:$cmdParam";
                resultData[cmdKey] = resultValue
                resultCallback.invoke(resultData)
            }
        }
    }

    /**
     * Starts a PTZ movement. The direction comes from the "direction" key, not from cmdKey.
     */
    private fun setMovePTZ(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ) {
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setMovePTZ cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        val direction = DataFormatUtil.parseParamAsInt(cmdValue, "direction");
        // The integer direction is mapped to a PTZControlType before it is sent.
        val ptzType = PTZControlType.getPTZControlType(direction)
        XLogHelper.log(TAG, "-->> setMovePTZ DORBEVO- deviceId:${deviceId}  direction:$direction")
        val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.application);
        // Unlike the other handlers, this runs for any cmdType once a command param exists.
        deviceCmdService.ptzControl(deviceId, ptzType) {
            code ->
            XLogHelper.log(TAG, "-->> setMovePTZ DORBEVO- deviceId:${deviceId}  direction:$direction code:$code")
            val success = code == 0;
            resultValue["state"] = success
            if (success) resultValue["data"] = success
            if(!success) resultValue["msg"] = "ptzControl code $code";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData);
        }
    }

    /**
     * Sets PIR by reading the current PIR state first. extendedMap carries isFromSet = true into
     * getPir.
     */
    private fun setPir(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ){
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setPir cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }
        val extendedMap = mutableMapOf<String, Any>();
        extendedMap["isFromSet"] = true

        // cmdType 2, 8 or 9 goes to SetPir1Callback. All other types go to SetPir2Callback. Both
        // get the same arguments.
        when(cmdParam.cmdType){
            2,8,9 ->{
                getPir(deviceId,cmdKey,extendedMap,SetPir1Callback(cmdKey, resultValue, resultData, resultCallback, cmdValue, deviceId))
            }
            else ->{
                getPir(deviceId,cmdKey,extendedMap,SetPir2Callback(cmdKey, resultValue, resultData, resultCallback, cmdValue, deviceId))
            }
        }
    }

    /**
     * Saves the PIR schedule to the server instead of sending a device command, so no cmdParam
     * lookup is done.
     */
    private fun setPirPlan(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any>,
        resultCallback: (Map<String, Any>) -> Unit,
    ){
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();

        // The value is turned back into JSON instead of using toString(), so a list or map value
        // reaches the parser as JSON text.
        val cmdValueJson = JsonConvertUtil.convertToJson(cmdValue[cmdKey])
        val pirPlanList = MapHelper.convertData(cmdValueJson, PirPlanListType())

        XLogHelper.log(TAG, "-->> setPirPlan list:$pirPlanList ")

        // A null or empty plan list is rejected before any request is built.
        if (pirPlanList == null || pirPlanList.isEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "cmdKey:$cmdKey setPirPlan pirPlanList isNullOrEmpty ";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        // The list is wrapped in a DeviceConfig, so the request body is a whole config object
        // rather than a bare list.
        val currentConfig = DeviceConfig()
        // This cannot throw, because null was already rejected above.
        currentConfig.pirPlanList = pirPlanList!!
        val timeConfig: String? = GsonHelper.toJson(currentConfig)
        // A config that serializes to null or an empty string is not sent.
        if (timeConfig == null || timeConfig.isEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "cmdKey:$cmdKey setPirPlan timeConfig isNullOrEmpty ";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        XLogHelper.log(TAG, "-->> setPirPlan timeConfig:$timeConfig")

        // The request runs on the IO scheduler. SetPirPlanSubscriber, and so resultCallback, runs
        // on the Android main thread.
        ApiRequest.updateTimingConfig(deviceId,timeConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetPirPlanSubscriber(resultValue, cmdKey, resultData, resultCallback, deviceId,pirPlanList!!,currentConfig))
    }


    /**
     * Saves the current PTZ position into slot 1, 2 or 3 for cmdType 1 or 10. Any other posId
     * fails at once.
     */
    private fun setPtzSavePos(deviceId: String, posId: Int, resultCallback: (Map<String, Any>) -> Unit) {
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setPtzSavePos cmdParam == null";
            // Every result from this method is keyed by "FrequentLocation", not by a cmdKey.
            resultData["FrequentLocation"] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        when (cmdParam.cmdType) {
            1, 10 -> {
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.application)
                when (posId) {
                    1 -> {
                        deviceCmdService.ptzSavePos1(deviceId) { code ->
                            val success = code == 0;
                            if (success) {
                                resultValue["data"] = true
                                resultValue["state"] = true
                            } else {
                                resultValue["state"] = false
                                resultValue["msg"] = "setPtzSavePos ptzSavePos1 code $code";
                            }
                            resultData["FrequentLocation"] = resultValue
                            resultCallback.invoke(resultData);
                        }
                    }
                    2 -> {
                        deviceCmdService.ptzSavePos2(deviceId) { code ->
                            val success = code == 0;
                            if (success) {
                                resultValue["data"] = true
                                resultValue["state"] = true
                            } else {
                                resultValue["state"] = false
                                resultValue["msg"] = "setPtzSavePos ptzSavePos2 code $code";
                            }
                            resultData["FrequentLocation"] = resultValue
                            resultCallback.invoke(resultData);
                        }
                    }
                    3 -> {
                        deviceCmdService.ptzSavePos3(deviceId) { code ->
                            val success = code == 0;
                            if (success) {
                                resultValue["data"] = true
                                resultValue["state"] = true
                            } else {
                                resultValue["state"] = false
                                resultValue["msg"] = "setPtzSavePos ptzSavePos3 code $code";
                            }
                            resultData["FrequentLocation"] = resultValue
                            resultCallback.invoke(resultData);
                        }
                    }
                    else -> {
                        resultValue["state"] = false
                        resultValue["msg"] = "setPtzSavePos posIndex:$posId not support";
                        resultData["FrequentLocation"] = resultValue
                        resultCallback.invoke(resultData)
                    }
                }

            }

            else -> {
                resultValue["state"] = false
                resultValue["msg"] = "setPtzSavePos cmdParam:$cmdParam not support";
                resultData["FrequentLocation"] = resultValue
                resultCallback.invoke(resultData)
            }
        }

    }
}
