package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.hub.ZoneRect
import com.braderix.yripc.bean.IpcType
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import rx.Observable
import rx.Single

object DeviceCmdApi {

  /** 转化为SDK的指令模式类型 */
  private fun convertCmdType(model: String): Int {
    // Unknown models map to 100, which no cmdType branch in this file handles. Any model not
    // listed falls to 1.
    return when (IpcType.getIpcType(model)) {
      IpcType.IPC_UNKNOWN->100
      IpcType.EC810_CAM, IpcType.W0_CAM->2                                     //夜鹰
      IpcType.EC810_HUB, IpcType.W0_HUB, IpcType.IPC_300_HUB, IpcType.IPC_500_HUB->3  //夜鹰的基站、IPC基站
      IpcType.IPC_300_CAM, IpcType.IPC300_CAM_V2, IpcType.IPC_300B->8          //IPC300
      IpcType.EC810PRO, IpcType.HC320,IpcType.EC810_PLUS, IpcType.W1, IpcType.W2->6     //夜鹰pro
      IpcType.IPC_500_CAM, IpcType.IPC_500A->9                                   //IPC500
      IpcType.GL1 -> 10                                   //GL1
      else->1
    }
  }

  /** 设备子类型  */
  private fun convertSubCmdType(model: String): Int {
    // This differs from convertCmdType in two places. The IPC300 and IPC500 hubs map to 5 here but
    // to 3 there. GL1 falls to 1 here but maps to 10 there.
    return when (IpcType.getIpcType(model)) {
      IpcType.IPC_UNKNOWN->100
      IpcType.EC810_CAM, IpcType.W0_CAM->2                                                  //夜鹰
      IpcType.EC810_HUB, IpcType.W0_HUB->3                                         //夜鹰基站
      IpcType.IPC_300_CAM, IpcType.IPC300_CAM_V2,IpcType.IPC_300B-> 8                              //IPC300
      IpcType.IPC_500_CAM, IpcType.IPC_500A -> 9                     ///IPC500
      IpcType.IPC_300_HUB-> 5 //IPC300基站
      IpcType.IPC_500_HUB-> 5
      IpcType.EC810PRO, IpcType.HC320,IpcType.EC810_PLUS, IpcType.W1, IpcType.W2-> 6                     //夜鹰pro并电池并电
      else->1
    }
  }

  /**
   * This turns a callback API into an Observable that emits the first result map it gets. If block
   * never calls back, the Observable never emits or ends.
   */
  private fun createGetObservable(block: ((Map<String, Any?>) -> Unit) -> Unit): Observable<Map<String, Any?>> {
    val result = Single.create<Map<String, Any?>> { subscriber ->
      block { resultMap ->
        subscriber.onSuccess(resultMap)
      }
    }.toObservable()
    return result
  }

  /**
   * Unlike createGetObservable, a failed set reaches the subscriber through onError, not as a map.
   */
  private fun createSetObservable(cmdKey: String, block: ((Map<String, Any?>) -> Unit) -> Unit): Observable<Map<String, Any?>> {
    val result = Single.create<Map<String, Any?>> { subscriber ->
      block { resultMap ->
        // The set succeeds only when the result of this command reports state == true
        val cmdResult = resultMap[cmdKey] as? Map<*, *>
        if (cmdResult?.get("state") == true) {
          subscriber.onSuccess(resultMap)
        } else {
          // When the command's result has no msg, the error reads "<cmdKey> failed", for example
          // "LedOnOff failed".
          subscriber.onError(Throwable(cmdResult?.get("msg")?.toString() ?: "$cmdKey failed"))
        }
      }
    }.toObservable()
    return result
  }

  /**
   * This always returns five non-null rects. Only index 0 takes the corners from areaRect, and the
   * other four keep the ZoneRect defaults. A null areaRect leaves all five at their defaults.
   */
  private fun createZoneRect(areaRect: AreaRect?): Array<ZoneRect?> {
    val zoneRectList = arrayOfNulls<ZoneRect>(5)
    for (i in 0..4) {
      zoneRectList[i] = ZoneRect()
    }
    areaRect?.let {
      zoneRectList[0]!!.left = it.ltX
      zoneRectList[0]!!.top = it.ltY
      zoneRectList[0]!!.right = it.rbX
      zoneRectList[0]!!.bottom = it.rbY
    }
    return zoneRectList
  }

  /**
   * Every path calls resultCallback with a single entry, cmdKey -> {state, msg?}. Callers
   * therefore read the same shape on success and on failure.
   */
  private fun firmwareUpgrade(
    deviceId: String,
    cmdKey: String,
    requestMap: Map<String, Any?>,
    resultCallback: (Map<String, Any?>) -> Unit
  ) {
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    // With no cmd param, the callback fires at once with state false, and no SDK call is made.
    val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
      cmdResultMap["state"] = false
      cmdResultMap["msg"] = "firmwareUpgrade cmdParam == null"
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
      return
    }
    val key = DataFormatUtil.parseParamAsString(requestMap, "key")
    val model = DataFormatUtil.parseParamAsString(requestMap, "model")
    val md5 = DataFormatUtil.parseParamAsString(requestMap, "md5")
    val versionCode = DataFormatUtil.parseParamAsString(requestMap, "version_code")
    when (deviceCmdParam.cmdType) {
      // Types 1 and 10 upgrade without md5. The camera and hub branches below pass md5 as well.
      1, 10 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).upgrade(
          deviceId,
          model,
          versionCode,
          key
        ) { code ->
          if (code == 0) {
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "upgrade code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      // Camera types 2, 6, 8 and 9 share one upgrade command. Type 3 uses the hub command.
      2, 6, 8, 9 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camUpgrade(
          deviceId,
          model,
          versionCode,
          key,
          md5
        ) { code ->
          if (code == 0) {
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "camUpgrade code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      3 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubUpgrade(
          deviceId,
          model,
          versionCode,
          key,
          md5
        ) { code ->
          if (code == 0) {
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "hubUpgrade code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      else -> {
        // Unsupported cmdTypes still answer through the callback instead of leaving the caller
        // waiting.
        cmdResultMap["state"] = false
        cmdResultMap["msg"] = "firmwareUpgrade cmdParam not support cmdParam:$deviceCmdParam "
        lastResponseMap[cmdKey] = cmdResultMap
        resultCallback(lastResponseMap)
      }
    }
  }

  private fun formatSDCard(
    deviceId: String,
    cmdKey: String,
    requestMap: Map<String, Any?>,
    resultCallback: (Map<String, Any?>) -> Unit
  ) {
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
      cmdResultMap["state"] = false
      cmdResultMap["msg"] = "formatSDCard cmdParam == null"
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
      return
    }
    when (deviceCmdParam.cmdType) {
      // Types 3 and 6 use the hub format command, while types 1 and 10 use formatSdCard. No other
      // type is sent any command.
      3, 6 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSDcardFmt(deviceId) { code ->
          if (code == 0) {
            // On success, data is set to true as well as state, so readers of either field see the
            // result.
            cmdResultMap["data"] = true
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "formatSDCard code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      1, 10 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).formatSdCard(deviceId) { code ->
          if (code == 0) {
            cmdResultMap["data"] = true
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "formatSDCard code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      else -> {
        cmdResultMap["state"] = false
        cmdResultMap["msg"] = "formatSDCard cmdParam:$deviceCmdParam not support"
        lastResponseMap[cmdKey] = cmdResultMap
        resultCallback(lastResponseMap)
      }
    }
  }

  internal fun getAttr(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
    // Several keys share one handler, for example Temperature and AmbientTemp, or the four Pir
    // keys. The cmdKey is passed through so the reply is keyed by the name the caller asked for.
    when (cmdKey) {
      //AudioRecordSw 门铃检测到人-录制视频带声音
      "AudioRecordSw" -> getCamRecordWithAudio(deviceId, cmdKey, resultCallback)
      "DoorbellPressAudio" -> getDoorbellPressAudio(deviceId, cmdKey, resultCallback)
      // Tamper 防破解
      "Tamper"                     -> getCamTamper(deviceId, cmdKey, resultCallback)
      // CameraOnOff 隐私模式开关
      "CameraOnOff"              -> getSleep(deviceId, cmdKey, resultCallback)
      // 状态灯
      "LedOnOff"                 -> getLed(deviceId, cmdKey, resultCallback)
      "Temperature"         -> getTemperature(deviceId, cmdKey, resultCallback)
      "AmbientTemp"         -> getTemperature(deviceId, cmdKey, resultCallback)
      "MotionDetectCurrentMode"-> getMotionDetectLevel(deviceId, cmdKey, resultCallback)
      // 声音检测
      "SoundDetectSW"            -> getSoundDetectLevel(deviceId, cmdKey, resultCallback)
      // 模式：声音检测
      "SoundDetectCurrentMode"  -> getSoundDetectLevel(deviceId, cmdKey, resultCallback)
      "PirDetectCurrentMode"    -> getPir(deviceId, cmdKey, emptyMap(), resultCallback)
      // pir 移动侦测器状态
      "PirDetectSW"              -> getPir(deviceId, cmdKey, emptyMap(), resultCallback)
      // 侦测到移动的反应
      "SirenOnOff" -> getPir(deviceId, cmdKey, emptyMap(), resultCallback)
      "RecordingLength" -> getPir(deviceId, cmdKey, emptyMap(), resultCallback)
      // 夜视
      "NightVision"    -> getLightBrightness(deviceId, cmdKey, emptyMap(), resultCallback)
      "LightSW" -> getLightSwitch(deviceId, cmdKey, emptyMap(), resultCallback)
      //在录像中标记移动轨迹。
      "MotionTrackSw" -> getMotionTrack(deviceId, cmdKey, resultCallback)
      //图像旋转
      "ImageFlipSw" -> getRotateImg(deviceId, cmdKey, resultCallback)
      "LoopRecord" -> getLoopRecord(deviceId, cmdKey, resultCallback)
      //检测信息，哭声检测
      "CryDetectSW" -> getDetectCry(deviceId, cmdKey, resultCallback)
      "Ringtone" -> hubGetRingtoneIndex(deviceId, cmdKey, resultCallback)
      "RingtoneVolum" -> hubGetRingtoneVolume(deviceId, cmdKey, resultCallback)
      "IrLedMode" -> getIcr(deviceId, cmdKey, resultCallback)
      "PowerFreq" -> camGetPowerFreq(deviceId, cmdKey, resultCallback)
      "WhiteLightMode" -> getWhiteLightMode(deviceId, cmdKey, resultCallback)
      "MotionDetectSchedule" -> getMotionAlertPlanV2(deviceId, cmdKey, resultCallback)
      "SoundDetectSchedule"  -> getSoundAlertPlanV2(deviceId, cmdKey, resultCallback)
      "PirDetectSchedule"    -> getPirPlan(deviceId, cmdKey, resultCallback=resultCallback)
      "FrequentLocation"      -> getFrequentLocation(deviceId, cmdKey, resultCallback)
      "SdCardInfo"            -> getFormatInfo(deviceId, cmdKey, resultCallback)
      "HumanShapeDetectSW"              -> camGetPDMode(deviceId, cmdKey, resultCallback)
      "HumanShapeDetectZone"            -> camGetPDZone(deviceId, cmdKey, emptyMap(), resultCallback)
      "StartUpSound"         -> getStartUpSound(deviceId, cmdKey, emptyMap(), resultCallback)
      //人形侦测区域设置
      "HumanShapeDetectZoneSW" -> camGetPDZone(deviceId, cmdKey, emptyMap(), resultCallback)
      "MotionDetectSW" -> getMotionDetectLevel(deviceId, cmdKey, resultCallback)
      "MotionDetectZoneSW"  ,
      "MotionDetectZone" -> getMTAreaInfo(deviceId, cmdKey, false, resultCallback)
      else -> {
        // An unknown key still gets a failure reply under its own name, so the caller's callback
        // always fires.
        val errorResultMap = mutableMapOf<String, Any?>()
        errorResultMap["state"] = false
        errorResultMap["msg"] = "cmdKey:$cmdKey not support get"
        resultCallback(mutableMapOf<String, Any?>().apply {
          this[cmdKey] = errorResultMap
        })
      }
    }
  }
  //录制视频带音频AudioRecordSw
  private fun getCamRecordWithAudio(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
      cmdResultMap["state"] = false
      cmdResultMap["msg"] = "getRecordAudio cmdParam == null"
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
      return
    }
    // Only types 1 and 10 support this read. Other types fail without an SDK call.
    when (deviceCmdParam.cmdType) {
      1, 10 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getCamRecordWithAudio(deviceId) { code, closed ->
          if (code == 0) {
            cmdResultMap["data"] = closed
            // The stored attribute changes only after a successful read, and before the callback
            // runs.
            updateAttr(deviceId, cmdKey, closed)
            cmdResultMap["state"] = true
          } else {
            cmdResultMap["state"] = false
            cmdResultMap["msg"] = "getRecordAudio code $code"
          }
          lastResponseMap[cmdKey] = cmdResultMap
          resultCallback(lastResponseMap)
        }
      }
      else -> {
        cmdResultMap["state"] = false
        cmdResultMap["msg"] = "getRecordAudio not support cmdParam:$deviceCmdParam"
        lastResponseMap[cmdKey] = cmdResultMap
        resultCallback(lastResponseMap)
      }
    }
  }
  //防破解
  private fun getCamTamper(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    // Only the presence of a cmd param is checked here. The tamper read is sent whatever the
    // cmdType is.
    getDeviceCmdParam(deviceId) ?: run {
      cmdResultMap["state"] = false
      cmdResultMap["msg"] = "getPir camGetTamper == null"
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
      return
    }
    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetTamper(deviceId) { code, tamper ->
      if (code == 0) {
        cmdResultMap["data"] = tamper
        // The stored attribute is updated only when the SDK returns code 0.
        updateAttr(deviceId, cmdKey, tamper)
        cmdResultMap["state"] = true
      } else {
        cmdResultMap["state"] = false
        cmdResultMap["msg"] = "camGetTamper code $code"
      }
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
    }
  }

}
