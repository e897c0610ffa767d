/*
 * Turns string-keyed setting commands into calls on the native device SDK. Each outcome comes back
 * through a callback map of the form {cmdKey: {state, data or msg}}. Most commands first look up a
 * DeviceCmdParam in mDeviceModelMap, which the update*DeviceCmdParam* methods fill for the current
 * user, and switch on its numeric cmdType to pick the normal, camera or hub form of a call.
 * getAttr and setAttr hold the key tables, and getRxAttr and setRxAttr wrap the dispatch in RxJava
 * Observables. Successful reads and writes mostly call updateAttr, which refreshes the local
 * settings cache and pushes the value to the server copy.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.audio.DorbevoSmartAudService
import com.braderix.yripc.cache.DeviceConnectionCache
import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.hub.ZoneRect
import com.braderix.yripc.bean.YRMTAreaInfo
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import java.util.LinkedHashMap
import com.braderix.yripc.bean.IpcType
import rx.Observable
import rx.Single
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.bean.DevAllSettingsV2
import com.dorbevo.sdk.device.bean.hub.CameraInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo
import com.dorbevo.sdk.device.bean.hub.HubInfo
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.sdk.device.bean.PirStateV2
import com.dorbevo.sdk.device.bean.SoundDetectLevel
import com.dorbevo.sdk.device.bean.hub.PirState
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.middleservice.helper.PirScheduleHelper
import com.braderix.yripc.repository.ApiRequest
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.text.TextUtils
import com.dylanc.longan.mainThread
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.manager.YRDeviceInfoManager
import com.braderix.yripc.middleservice.manager.YRGatewayManager
import com.dylanc.longan.TAG
import com.braderix.yripc.bean.Temperature
import com.dorbevo.sdk.device.bean.ICRMode
import com.dorbevo.sdk.device.bean.MTAreaInfo
import com.dorbevo.sdk.device.bean.hub.IRMode
import com.dorbevo.sdk.device.bean.MotionDetectLevel
import com.dorbevo.sdk.device.bean.PTZControlType
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.utils.data.DataHelper
import com.dorbevo.sdk.device.bean.AlertPlanItem
import com.braderix.YRCXSDK
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.sdk.DorbevoNativeSDK
import com.dorbevo.sdk.device.bean.LogState
import com.dorbevo.sdk.device.bean.hub.PirPlan
import com.dorbevo.sdk.listener.OnActionResultListener
import com.braderix.yripc.middleservice.manager.YRSettingInfoManager

/**
 * A Kotlin object, so there is one process-wide instance. mDeviceModelMap, audioPath and the other
 * fields are shared by every handler and every caller. Most commands can only reach a device after
 * one of the update*DeviceCmdParam* methods has registered it, because they answer "cmdParam ==
 * null" otherwise.
 */
object DeviceCmdApi {
    /**
     * Numeric command types stored in DeviceCmdParam.cmdType. convertCmdType only ever produces 1,
     * 2, 3, 6, 8, 9, 10 or 100. Most handlers below compare cmdType against raw numbers rather
     * than these names, so changing a value here changes getRxAttr and getActionParam but not the
     * handlers' when branches.
     */
    const val CMD_TYPE_AP_DIRECT = 101
    const val CMD_TYPE_DB_CAM = 4
    const val CMD_TYPE_DB_CAM_HUB = 7
    const val CMD_TYPE_DB_HUB = 5
    const val CMD_TYPE_DOORBELL = 8
    const val CMD_TYPE_LP_CAM = 2
    const val CMD_TYPE_LP_CAM_HUB = 6
    const val CMD_TYPE_LP_HUB = 3
    const val CMD_TYPE_NONE = 0
    const val CMD_TYPE_NORMAL = 1
    const val CMD_TYPE_NORMAL_LIGHT = 10
    const val CMD_TYPE_SUPER_CAM = 9
    const val CMD_TYPE_UNKNOWN = 100
    /**
     * Aliases. CMD_TYPE_ECCAMERA shares the value 2 with CMD_TYPE_LP_CAM, and CMD_TYPE_ALC_HUB
     * shares 3 with CMD_TYPE_LP_HUB. getActionParam compares cmdType against these two aliases.
     */
    const val CMD_TYPE_ECCAMERA = CMD_TYPE_LP_CAM
    const val CMD_TYPE_ALC_HUB = CMD_TYPE_LP_HUB

    /**
     * Keys that getRxAttr and setRxAttr intercept before any registry lookup or general dispatch.
     * On read these are location and video quality; on write they are disconnect, location,
     * storage and CR. The location value equals the literal key that the PTZ position handlers
     * report under.
     */
    const val CMD_KEY_LOCATION = "FrequentLocation"
    const val CMD_KEY_VIDEO_QUALITY = "VideoQuality"
    const val CMD_KEY_DISCONNECT = "Disconnect"
    const val CMD_KEY_STORAGE = "SdCardInfo"
    const val CMD_KEY_CR = "CloudRecord"

    /** The command types whose attributes getRxAttr reads over P2P. */
    private val attrCmdActionList = listOf(
        CMD_TYPE_NORMAL, CMD_TYPE_LP_CAM, CMD_TYPE_LP_HUB, CMD_TYPE_DB_CAM, CMD_TYPE_DB_HUB, CMD_TYPE_LP_CAM_HUB,
        CMD_TYPE_DB_CAM_HUB, CMD_TYPE_DOORBELL, CMD_TYPE_SUPER_CAM, CMD_TYPE_NORMAL_LIGHT
    )
    /**
     * Subtype list handed to AttrCmdContext.setAction next to attrCmdActionList. It holds only
     * CMD_TYPE_DB_CAM, whose value is 4.
     */
    private val attrCmdActionSubList = listOf(CMD_TYPE_DB_CAM)

    /** A finished quick-reply recording is reported in the log. */
    internal val audServiceListener = DorbevoSmartAudService.AudServiceListener { code, path ->
        XLogHelper.log(TAG, "-->> startAudRecord finish code:$code path:$path")
    }

    internal var initAudioLister = false
    /**
     * Member log tag, the simple class name of this object. Inside the object it takes precedence
     * over the imported TAG. setAmbientTemp and setTemperature instead use the imported TAG on
     * DeviceCmdApi::class.java.
     */
    internal val TAG = javaClass.simpleName
    /**
     * Registry of command parameters keyed by device id. It is filled only through
     * addDeviceCmdParams, emptied by clearDeviceCmdParams and read through getDeviceCmdParam.
     * Being a LinkedHashMap, a second registration of the same id replaces the value but keeps the
     * id's original position in iteration order.
     */
    private var mDeviceModelMap: MutableMap<String, DeviceCmdParam> = LinkedHashMap()
    /**
     * Delegate for device removal. removeDevice hands it the registered cmdType, while
     * removeDeviceForOffLineOrShared calls it without any registry lookup.
     */
    private val mPresenter = DeviceCmdApiPresenter()
    /**
     * Audio file path passed to camSendQuickReplyMsg together with the message name and index. It
     * starts empty and nothing in this object assigns it, so the path is sent exactly as whoever
     * set this internal field left it.
     */
    internal var audioPath = ""

    /**
     * Entries that are null, or that lack a device id or model, are skipped without any report. A
     * device whose map yields no uuid or type therefore never becomes addressable. Valid entries
     * overwrite any earlier entry for the same id, so re-registering after a model change takes
     * effect at once.
     */
    private fun addDeviceCmdParams(deviceCmdParams: List<DeviceCmdParam?>?) {
        if (deviceCmdParams.isNullOrEmpty()) {
            return
        }
        deviceCmdParams.forEach {
            if (it != null && !it.deviceId.isNullOrEmpty() && !it.model.isNullOrEmpty()) {
                mDeviceModelMap[it.deviceId!!] = it
            }
        }
    }


    /**
     * Reads the on/off state through camGetPDMode for any cmdType, since only the presence of a
     * valid registry entry is checked. Like the other handlers, it builds a fresh envelope map
     * with exactly one entry under cmdKey. That entry's body carries state plus data on success,
     * or state false plus msg on failure.
     */
    private fun camGetPDMode(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        // sendResultMap is the outer envelope keyed by cmdKey, and deviceResultMap is the body.
        // The SDK lambda fills the body later, so both maps are captured by the callback closure.
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        // A missing or invalid registry entry is answered before the SDK is contacted. On this
        // path resultCallback therefore runs synchronously on the calling thread, before the
        // method returns.
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camGetPDMode cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        // The service is fetched with the application context on every call. The lambda receives
        // the SDK status code, and every handler in this object treats only 0 as success.
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camGetPDMode(deviceId) { code, isOpen ->
                if (code == 0) {
                    deviceResultMap["data"] = isOpen
                    // Reads also refresh the cache. A successful get overwrites whatever was
                    // cached under this key with the device's current value, so the cache follows
                    // the device rather than earlier local writes.
                    updateAttr(deviceId, cmdKey, isOpen)
                    deviceResultMap["state"] = true
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camGetPDMode code $code"
                }
                sendResultMap[cmdKey] = deviceResultMap
                resultCallback.invoke(sendResultMap)
            }
    }

    /**
     * Serves both HumanShapeDetectZoneSW and HumanShapeDetectZone from one camGetPDZone read, and
     * cmdKey decides how the ZoneRect array is reported. getAttr always passes emptyMap for
     * requestMap, so from there isFromSet is false. A caller that sets isFromSet gets the raw
     * array back uncached.
     */
    private fun camGetPDZone(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camGetPDZone cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camGetPDZone(deviceId) { code, zoneRect ->
                if (code == 0) {
                    // A null or empty zone array is a failure even with code 0. This early return
                    // is what guards the zoneRect[0] reads in the branches below.
                    if (zoneRect.isNullOrEmpty()) {
                        deviceResultMap["state"] = false
                        deviceResultMap["msg"] = "camGetPDZone zoneRect isNullOrEmpty"
                        sendResultMap[cmdKey] = deviceResultMap
                        resultCallback.invoke(sendResultMap)
                        return@camGetPDZone
                    }
                    // isFromSet is checked before the key branches and skips updateAttr, so a read
                    // made on behalf of a write never touches the settings cache.
                    if (DataFormatUtil.parseParamAsBoolean(requestMap, "isFromSet")) {
                        deviceResultMap["data"] = zoneRect
                        deviceResultMap["state"] = true
                    } else if (cmdKey.equals("HumanShapeDetectZoneSW", true)) {
                        // The zone counts as open when the first rect has any positive edge
                        val isOpen = if (zoneRect.isNotEmpty()) (zoneRect[0].top > 0 || zoneRect[0].bottom > 0 || zoneRect[0].left > 0 || zoneRect[0].right > 0) else false
                        deviceResultMap["data"] = isOpen
                        updateAttr(deviceId, cmdKey, isOpen)
                        deviceResultMap["state"] = true
                    } else if (cmdKey.equals("HumanShapeDetectZone", true)) {
                        // Only the first rect is reported. For example, a first ZoneRect with left
                        // 0, top 0, right 1024 and bottom 768 becomes an AreaRect from (0,0) to
                        // (1024,768) with isOpen true. That rect is then wrapped with horizontal
                        // and vertical maxima of 1024 and 768.
                        val rectSingle = zoneRect[0]
                        val isOpen = if (zoneRect.isNotEmpty()) (zoneRect[0].top > 0 || zoneRect[0].bottom > 0 || zoneRect[0].left > 0 || zoneRect[0].right > 0) else false
                        val rectSingleAreaRect = AreaRect()
                        rectSingleAreaRect.ltX = rectSingle.left
                        rectSingleAreaRect.ltY = rectSingle.top
                        rectSingleAreaRect.rbX = rectSingle.right
                        rectSingleAreaRect.rbY = rectSingle.bottom
                        val areaRectS = arrayOf(rectSingleAreaRect)
                        // The arguments follow the order getMTAreaInfo uses: rect array,
                        // horizontal maximum, vertical maximum, level (null here) and state. The
                        // cached HumanShapeDetectZone therefore has the same shape as
                        // MotionDetectZone.
                        val attr = YRMTAreaInfo(areaRectS, 1024, 768, null, isOpen)
                        deviceResultMap["data"] = attr
                        updateAttr(deviceId, cmdKey, attr)
                        deviceResultMap["state"] = true
                    }
                    // With isFromSet false and a cmdKey matching neither zone key, no branch runs.
                    // The body then goes out with neither state nor data.
                    sendResultMap[cmdKey] = deviceResultMap
                    resultCallback.invoke(sendResultMap)
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camGetPDZone code $code"
                    sendResultMap[cmdKey] = deviceResultMap
                    resultCallback.invoke(sendResultMap)
                }
            }
    }

    /**
     * Reads the power frequency type and caches it exactly as the SDK returns it. There is no
     * cmdType check, so any registered device is queried and the SDK decides whether it applies.
     */
    private fun camGetPowerFreq(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camGetPowerFreq cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camGetPowerFreq(deviceId) { code, type ->
                if (code == 0) {
                    deviceResultMap["data"] = type
                    updateAttr(deviceId, cmdKey, type)
                    deviceResultMap["state"] = true
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "cmdParam code $code"
                }
                sendResultMap[cmdKey] = deviceResultMap
                resultCallback.invoke(sendResultMap)
            }
    }

    /**
     * Sends the shared audioPath with the name and index from the request. setAttr also routes
     * SaveAudInfo here with that literal key, so the result envelope is keyed SaveAudInfo in that
     * case. Only state is reported; nothing is cached, since no setting value changes.
     */
    private fun camSendQuickReplyMsg(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSendQuickReplyMsg cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        // DataFormatUtil reads the entries named name and index from requestMap. What they yield
        // for absent entries is decided by DataFormatUtil, and whatever it yields is both logged
        // and sent.
        val msgName = DataFormatUtil.parseParamAsString(requestMap, "name")
        val msgIndex = DataFormatUtil.parseParamAsInt(requestMap, "index")
        XLogHelper.log(TAG, "-->> camSendQuickReplyMsg" + " name:" + msgName + " index:" + msgIndex + " audioPath:$audioPath")
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camSendQuickReplyMsg(deviceId, audioPath, msgName, msgIndex) { code ->
                if (code == 0) {
                    deviceResultMap["state"] = true
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camSendQuickReplyMsg code $code"
                }
                sendResultMap[cmdKey] = deviceResultMap
                resultCallback.invoke(sendResultMap)
            }
    }

    /**
     * Only a request value equal to 1 enables detection. 0, 2 or an absent value all send false.
     * The sent boolean, not the request number, is what gets returned and cached on success.
     */
    private fun camSetPDMode(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSetPDMode cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camSetPDMode(deviceId, value) { code ->
                if (code == 0) {
                    deviceResultMap["data"] = value
                    updateAttr(deviceId, cmdKey, value)
                    deviceResultMap["state"] = true
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camSetPDMode code $code"
                }
                sendResultMap[cmdKey] = deviceResultMap
                resultCallback.invoke(sendResultMap)
            }
    }

    /**
     * Turns one of two keys into the five-slot ZoneRect array the SDK takes. For the SW key, a
     * value of 1 gives a full-frame first zone from (0,0) to (1024,768), and anything else gives
     * an all-zero first zone. For the zone key, the request value is parsed into an AreaRect and
     * copied into the first slot. isOpen is computed before the call and only used for the cache
     * after success.
     */
    private fun camSetPDZone(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSetPDZone cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        var isOpen = false
        var zoneRectS: Array<ZoneRect?>? = null
        if (cmdKey.equals("HumanShapeDetectZoneSW", true)) {
            isOpen = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
            zoneRectS = createZoneRect(isOpen)
        } else if (cmdKey.equals("HumanShapeDetectZone", true)) {
            // requestMap[cmdKey].toString() turns an absent value into the text "null", which is
            // then handed to MapHelper.convertData to parse.
            val rectS = MapHelper.convertData(requestMap[cmdKey].toString(), AreaRect::class.java)
            zoneRectS = createZoneRect(rectS)
            // The zone counts as open when any corner coordinate is positive, so an all-zero
            // AreaRect is closed. If parsing gave null, createZoneRect still returned five default
            // rects. That null case therefore passes the emptiness check below and is sent with
            // isOpen false.
            isOpen = rectS != null && (rectS.ltX > 0 || rectS.ltY > 0 || rectS.rbX > 0 || rectS.rbY > 0)
        }
        // Both createZoneRect overloads return five entries. This check can only fire when cmdKey
        // matched neither zone key and zoneRectS stayed null.
        if (zoneRectS.isNullOrEmpty()) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSetPDZone zoneRectS isNullOrEmpty"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camSetPDZone(deviceId, zoneRectS) { code ->
                if (code == 0) {
                    // The cache is written from the values derived from the request, not from a
                    // read-back. The cached zone is the one that was sent, with isOpen taken from
                    // the request.
                    if (cmdKey.equals("HumanShapeDetectZoneSW", true)) {
                        updateAttr(deviceId, "HumanShapeDetectZoneSW", isOpen)
                    } else if (cmdKey.equals("HumanShapeDetectZone", true)) {
                        val singleZoneRect = zoneRectS[0]
                        if (singleZoneRect != null) {
                            val rectSingleAreaRect = AreaRect()
                            rectSingleAreaRect.ltX = singleZoneRect.left
                            rectSingleAreaRect.ltY = singleZoneRect.top
                            rectSingleAreaRect.rbX = singleZoneRect.right
                            rectSingleAreaRect.rbY = singleZoneRect.bottom
                            val areaRectS = arrayOf(rectSingleAreaRect)
                            val attr = YRMTAreaInfo(areaRectS, 1024, 768, null, isOpen)
                            updateAttr(deviceId, "HumanShapeDetectZone", attr)
                        }
                    }
                    deviceResultMap["state"] = true
                    sendResultMap[cmdKey] = deviceResultMap
                    resultCallback.invoke(sendResultMap)
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camSetPDMode code $code"
                    sendResultMap[cmdKey] = deviceResultMap
                    resultCallback.invoke(sendResultMap)
                }
            }
    }

    /**
     * Sends the integer under cmdKey straight to the SDK without any range check. The same integer
     * is returned and cached on success, so the cache holds exactly what the caller asked for.
     */
    private fun camSetPowerFreq(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSetPowerFreq cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        val type = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .camSetPowerFreq(deviceId, type) { code ->
                if (code == 0) {
                    deviceResultMap["data"] = type
                    updateAttr(deviceId, cmdKey, type)
                    deviceResultMap["state"] = true
                } else {
                    deviceResultMap["state"] = false
                    deviceResultMap["msg"] = "camSetPowerFreq code $code"
                }
                sendResultMap[cmdKey] = deviceResultMap
                resultCallback.invoke(sendResultMap)
            }
    }

  /** 转化为SDK的指令模式类型 */
  private fun convertCmdType(model: String): Int {
    // Maps a model string to the cmdType that every when in this object switches on. For example,
    // an EC810PRO maps to 6, an IPC_500 hub maps to 3, and any type not listed falls to 1.
    // IPC_UNKNOWN gives 100, which isCmdParamValid rejects. Such devices are stored in the
    // registry but getDeviceCmdParam never returns them.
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
    // Agrees with convertCmdType except in two places. IPC_300 and IPC_500 hubs get 5 here while
    // their cmdType is 3, which is what getDeviceSetting checks to choose hubGetDoorbellHubInfoV2.
    // GL1 falls to 1 here instead of 10.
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
   * Adapts a callback-style handler into a one-item Observable. The first map handed to the
   * callback completes the Single, and failures stay inside the map as state false. A read
   * therefore never emits onError from here, so subscribers must inspect state. The block runs
   * only on subscription, and again for each new subscriber.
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
   * Same adapter as createGetObservable, except that a failure becomes onError. The check reads
   * only the entry under cmdKey, so a handler must report under the key it was given. For example,
   * a result keyed FrequentLocation only succeeds when cmdKey is FrequentLocation.
   */
  private fun createSetObservable(cmdKey: String, block: ((Map<String, Any?>) -> Unit) -> Unit): Observable<Map<String, Any?>> {
    val result = Single.create<Map<String, Any?>> { subscriber ->
      block { resultMap ->
        // The set succeeds only when the result of this command reports state == true
        val cmdResult = resultMap[cmdKey] as? Map<*, *>
        if (cmdResult?.get("state") == true) {
          subscriber.onSuccess(resultMap)
        } else {
          // The error message is the handler's msg. When the entry is absent or has no msg, the
          // text "<cmdKey> failed" is used instead.
          subscriber.onError(Throwable(cmdResult?.get("msg")?.toString() ?: "$cmdKey failed"))
        }
      }
    }.toObservable()
    return result
  }

  /**
   * Returns five fresh ZoneRect objects. Only the first is filled from the AreaRect's corners: ltX
   * to left, ltY to top, rbX to right and rbY to bottom. The other four keep ZoneRect defaults,
   * and a null AreaRect leaves all five untouched.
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
   * Chooses the SDK upgrade call by cmdType. Types 1 and 10 use upgrade without md5. Camera types
   * 2, 6, 8 and 9 use camUpgrade, and hub type 3 uses hubUpgrade, both with md5. The request
   * fields key, model, md5 and version_code are read before the switch for every type. Code 0 is
   * reported as state true and nothing is cached.
   */
  private fun firmwareUpgrade(
    deviceId: String,
    cmdKey: String,
    requestMap: Map<String, Any?>,
    resultCallback: (Map<String, Any?>) -> Unit
  ) {
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    // The run block returns from firmwareUpgrade itself, not just from the lambda. Past this point
    // deviceCmdParam is non-null.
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
        cmdResultMap["state"] = false
        cmdResultMap["msg"] = "firmwareUpgrade cmdParam not support cmdParam:$deviceCmdParam "
        lastResponseMap[cmdKey] = cmdResultMap
        resultCallback(lastResponseMap)
      }
    }
  }

  /**
   * Hub types 3 and 6 use hubSDcardFmt, and types 1 and 10 use formatSdCard. Camera-only types 2,
   * 8 and 9 are refused. On success data is true and the cached SdCardInfo is left untouched, so
   * getFormatInfo must be called again to refresh it.
   */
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
      3, 6 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSDcardFmt(deviceId) { code ->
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

  /**
   * Single entry point for reads: each key is forwarded to one handler, which answers through
   * resultCallback. Several keys share a handler that reads one device structure and picks a field
   * by cmdKey. For example, SirenOnOff, RecordingLength, PirDetectSW and PirDetectCurrentMode all
   * go to getPir. Temperature and AmbientTemp both read server-side device info. Unknown keys are
   * answered at once with state false and a "not support get" message.
   */
  internal fun getAttr(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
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
    // Only cmdTypes 1 and 10 support this key. The SDK's boolean, named closed in the lambda, is
    // stored unchanged under AudioRecordSw. The cached value is therefore the device's own flag,
    // with no inversion here.
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
    val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
      cmdResultMap["state"] = false
      cmdResultMap["msg"] = "getRecordAudio cmdParam == null"
      lastResponseMap[cmdKey] = cmdResultMap
      resultCallback(lastResponseMap)
      return
    }
    when (deviceCmdParam.cmdType) {
      1, 10 -> {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getCamRecordWithAudio(deviceId) { code, closed ->
          if (code == 0) {
            cmdResultMap["data"] = closed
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
    // There is no cmdType check, so any registered device gets camGetTamper. The returned value is
    // reported and cached as is under Tamper.
    val lastResponseMap = mutableMapOf<String, Any?>()
    val cmdResultMap = mutableMapOf<String, Any?>()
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

    /**
     * Cry detection read with no cmdType check, so the SDK decides whether the device supports it.
     * v is reported and cached unchanged under CryDetectSW.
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

        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getDetectCry(deviceId) { code, v ->
            if (code == 0) {
                dataMap["data"] = v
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

    /**
     * Returns the registry entry only when it exists and passes isCmdParamValid. An entry with an
     * empty user, id or model, or with cmdType or subCmdType 100, is treated exactly like an
     * absent one. Nearly every handler calls this first and turns a null result into a "cmdParam
     * == null" failure.
     */
    private fun getDeviceCmdParam(deviceId: String): DeviceCmdParam? {
        return if (isCmdParamExist(deviceId) && isCmdParamValid(mDeviceModelMap[deviceId])) {
            mDeviceModelMap[deviceId]
        } else null
    }

    /**
     * Wraps a successful all-settings read into a new DeviceComplexSetting with only
     * devAllSettingsV2 set. A non-zero code goes to callback as false plus a message, and
     * resultCallback is then not called.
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

    /**
     * Same pattern for doorbell info: a new DeviceComplexSetting carries only doorbellInfo on code
     * 0. Any other code reports false through callback.
     */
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

    /**
     * Same pattern for camera info. It logs the code and the info first, then sets only cameraInfo
     * on a new DeviceComplexSetting when the code is 0.
     */
    private fun onCameraInfoResult(
        resultCallback: (Any?) -> Unit,
        callback: (success: Boolean, msg: String) -> Unit,
        code: Int,
        v: CameraInfo
    ) {
        YRLog.d(TAG, "-->> camGetInfo code:$code cameraInfo:$v")
        if (code == 0) {
            val setting = DeviceComplexSetting()
            setting.cameraInfo = v
            resultCallback(setting)
        } else {
            callback(false, "-->> camGetInfo code:$code")
        }
    }

    /**
     * Same pattern for doorbell hub info: on code 0 only doorbellHubInfo is set. Any other code
     * goes to callback with false.
     */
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

    /**
     * Same pattern for hub info: on code 0 only hubInfo is set. Any other code goes to callback
     * with false.
     */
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

    /**
     * Only cmdTypes 8 and 9 are served, through different SDK reads. Type 8 uses
     * camGetDoorbellPressAudio, and type 9 uses getRecordWithAudio. For type 9, DoorbellPressAudio
     * therefore mirrors the record-with-audio setting. setDoorbellPressAudio follows the same
     * split.
     */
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
        when (cmdParam.cmdType) {
            8 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetDoorbellPressAudio(deviceId) { code, v ->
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getRecordWithAudio(deviceId) { code, v ->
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

    /**
     * Reads the SD card status. Types 1 and 10 use getFormatInfo, and the camera and hub types 2,
     * 3, 6, 8 and 9 use hubSDcardStatus. The status object is cached under cmdKey, which is
     * SdCardInfo both from getAttr and from getSdcardInfo.
     */
    private fun getFormatInfo(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        // Unlike the other handlers, an absent or invalid registry entry does not fail here;
        // control takes the hub query instead.
        if (cmdParam == null) {
            // Without a known command type the SD card status is queried the hub way
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSDcardStatus(deviceId) { code, v ->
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
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getFormatInfo(deviceId) { code, v ->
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSDcardStatus(deviceId) { code, v ->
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

    /**
     * Reads saved PTZ locations from the app's own cache service rather than from the device, so
     * no registry entry is required. Success needs response code 1000 and a non-null payload,
     * which is returned unchanged. updateAttr is not called, so the settings cache is not touched.
     */
    private fun getFrequentLocation(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any>()
        val args = mutableMapOf<String, Any?>()
        args["moduleName"] = "FrequentLocation"
        args["key"] = deviceId
        // The module name plus the device id select the cache entry. removeFrequentLocationCache
        // deletes the entry addressed by the same pair.
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/getcache", args) { response: YRMiddleServiceResponse<*> ->
            if (response.code == 1000 && response.responsed != null) {
                dataMap["state"] = true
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

    /**
     * Reads the IR mode. Types 1 and 10 use getIcr, and camera types 2, 6, 8 and 9 use camGetIR.
     * Both return an enum whose intValue is reported and cached, so on success this key holds an
     * int. Hub type 3 gets "model not support".
     */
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
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getIcr(deviceId) { code, v ->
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetIR(deviceId) { code, v ->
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

    /**
     * Status LED read for types 1 and 10 only. setLed additionally writes hub types 3 and 6, so a
     * hub LED can be set through this object but not read. The reply is assembled by onLedResult.
     */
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).getLED(deviceId) { code, v ->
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

    /**
     * Fills the caller's dataMap and resultMap in place and invokes resultCallback once. On code 0
     * the light flag is returned and cached under cmdKey; any other code gives a "getLed code"
     * message.
     */
    private fun onLedResult(
        dataMap: MutableMap<String, Any?>,
        deviceId: String,
        cmdKey: String,
        resultMap: MutableMap<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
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

    /**
     * Reads the light brightness object with no cmdType check. With isFromSet true the whole
     * object is returned uncached, for setLightBrightness, setLightSwitch and getLightSwitch.
     * Otherwise only the object's mode field is returned and cached under cmdKey, which from
     * getAttr is NightVision.
     */
    private fun getLightBrightness(
        deviceId: String,
        cmdKey: String,
        inputParam: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightBrightness cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .getLightBrightness(deviceId) { code, lightBrightness ->
                if (code == 0) {
                    // Callers coming from a set operation need the whole brightness object
                    val isFromSet = DataFormatUtil.parseParamAsBoolean(inputParam, "isFromSet")
                    if (isFromSet) {
                        dataMap["data"] = lightBrightness
                        dataMap["state"] = true
                    } else {
                        dataMap["data"] = lightBrightness.mode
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

    /**
     * Serves WhiteLightMode for models that YRP2PHelper.isSpecialModel accepts. It reads getIcrV2
     * and caches the mode exactly as returned.
     */
    private fun getLightIcr(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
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

    /**
     * Type 1 has a dedicated on/off read. Types 9 and 10 have none, so the whole brightness object
     * is fetched with isFromSet true. GetLightSwitchCallback then gets that object along with the
     * result maps and the device id to produce the reply. Other types are refused.
     */
    private fun getLightSwitch(
        deviceId: String,
        cmdKey: String,
        inputParam: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap: MutableMap<String, Any> = mutableMapOf()
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "getLightSwitch cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }

        when (cmdParam.cmdType) {
            1 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getLight(deviceId) { code, on ->
                        if (code == 0) {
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

            9, 10 -> {
                // tempParam only carries isFromSet, which makes getLightBrightness skip its own
                // cache write. The caching decision is left to the callback.
                val tempParam: MutableMap<String, Any> = mutableMapOf()
                tempParam["isFromSet"] = true
                getLightBrightness(
                    deviceId,
                    cmdKey,
                    tempParam,
                    GetLightSwitchCallback(cmdKey, dataMap, resultMap, resultCallback, deviceId)
                )
            }

            else -> {
                dataMap["state"] = false
                dataMap["msg"] = "getFormatInfo cmdParam not support:$cmdParam"
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            }
        }
    }

    /**
     * Reads loop recording. Types 1 and 10 use getLoopRecord, and hub types 3 and 6 use
     * hubGetLoopRec. Camera types 2, 8 and 9 are refused, matching setLoopRecord.
     */
    private fun getLoopRecord(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getLoopRecord(deviceId) { code, loopRecord ->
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

            3, 6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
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

    /**
     * Reads motion zones for types 1 and 10. Every successful read caches both MotionDetectZoneSW
     * (the state) and MotionDetectZone (the wrapped YRMTAreaInfo), whichever key was asked. With
     * isFromSet true the wrapped info is always returned, which the zone write paths rely on to
     * merge their change.
     */
    private fun getMTAreaInfo(
        deviceId: String,
        cmdKey: String,
        isFromSet: Boolean,
        resultCallback: (Map<String, Any?>) -> Unit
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getMTAreaInfo(deviceId) { code, mtAreaInfo ->
                        if (code == 0) {
                            // Both cache writes use literal key names rather than cmdKey, so
                            // reading either key refreshes the other one as well.
                            updateAttr(deviceId, "MotionDetectZoneSW", mtAreaInfo.state)
                            val ymtAreaInfo = YRMTAreaInfo(
                                mtAreaInfo.areaRects,
                                mtAreaInfo.horMaxSteps,
                                mtAreaInfo.verMaxSteps,
                                mtAreaInfo.level,
                                mtAreaInfo.state
                            )
                            updateAttr(deviceId, "MotionDetectZone", ymtAreaInfo)
                            // resultMap holds a reference to dataMap, so the data and state put
                            // into dataMap after this line still reach the callback.
                            resultMap[cmdKey] = dataMap
                            if (isFromSet) {
                                dataMap["data"] = ymtAreaInfo
                            } else {
                                // From getAttr, the switch key gets the bare state. Any other key,
                                // which in practice is MotionDetectZone, gets the full wrapped
                                // info.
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

    /**
     * Reads the motion alert schedule for types 1 and 10. The SDK's plan list is returned and
     * cached as that object. Sound and PIR schedules are read separately, by getSoundAlertPlanV2
     * and getPirPlan.
     */
    private fun getMotionAlertPlanV2(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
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

    /**
     * One level value feeds two keys. The enum's intValue is cached under both MotionDetectSW and
     * MotionDetectCurrentMode, whichever key was asked, so the switch and the mode stay in step
     * after each read. setMotionDetectLevel writes the same pair.
     */
    private fun getMotionDetectLevel(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getMotionDetectLevel(deviceId) { code, level ->
                        if (code == 0) {
                            dataMap["data"] = level.intValue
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

    /**
     * Reads motion tracking for types 1 and 10 only. The boolean is reported and cached as
     * returned.
     */
    private fun getMotionTrack(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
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

        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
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

    // Handles device command requests: reading PIR, rotation, sleep, sound alert and
    // start-up sound settings, then reporting each result through a callback.
    private const val BASE_MODEL_DEFAULT = 1
    /**
     * These share their values with cmdType: 1, 2, 6, 8, 9 and 10. getPir, getRotateImg, getSleep
     * and the sound handlers compare them directly against DeviceCmdParam.cmdType.
     */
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
        // PIR read across two SDK generations. Types 2, 8 and 9 use camGetPIRMode, which returns
        // PirState. Every other type, including 1 and 10, uses getPirV2, which returns PirStateV2.
        // cmdKey picks one field to report and cache: siren, duration, enable or the sensitivity
        // level's int; the V2 branch also serves WhiteLightMode from lightMode. With isFromSet the
        // whole state is returned uncached for setPir's callbacks.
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

        // This split has to match setPir's split. There, types 2, 8 and 9 get the callback that
        // expects PirState and all others the one that expects PirStateV2.
        when (deviceCmdParam.cmdType) {
            BASE_MODEL_MINI,
            BASE_MODEL_BEE,
            BASE_MODEL_BEE2 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camGetPIRMode(
                    deviceId
                ) { code: Int, value: PirState ->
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
                        } else {
                            // Any other key gets the whole PirState object as data without
                            // caching. In this branch that includes WhiteLightMode, which only the
                            // V2 branch maps to a field.
                            dataMap["data"] = value
                            dataMap["state"] = true
                        }
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "camGetPIRMode code ${code}"
                    }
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
        // The PIR schedule lives in the server-side device config, not on the device. The
        // app_timing_config string inside the device info is parsed into DeviceConfig. If no plan
        // is stored, the default list from PirScheduleHelper is uploaded, and the upload's
        // response is what onNext receives. The work runs on the io scheduler and the result
        // arrives on the Android main thread.
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

        ApiRequest.getDeviceInfoMap(deviceId)
            .flatMap { response ->
                val planResponse = BaseResponse<DeviceConfig>()
                // planResponse takes the server code, or 1003 when the response itself is null. It
                // gets data only when the config parsed and had plans. A server answer of 1000
                // without data therefore reaches onNext as code 1000 with null data, which is
                // reported as success.
                planResponse.code = response?.code ?: 1003
                if (response != null && response.code == 1000 && response.data != null) {
                    val resultDataMap = MapHelper.convertData(
                        JsonConvertUtil.convertToJson(response.data),
                        object : TypeToken<Map<String, Any?>>() {}
                    )
                    val deviceConfig = JsonConvertUtil.convertData(
                        DataFormatUtil.parseParamAsString(resultDataMap, "app_timing_config"),
                        DeviceConfig::class.java
                    )
                    // No PIR plan stored yet: upload the default schedule instead
                    if (deviceConfig == null || CollectionUtil.isEmpty(deviceConfig.pirPlanList)) {
                        // On this path the response of updateTimingConfig replaces planResponse.
                        // Whatever data that response carries is what gets reported and cached
                        // under PirDetectSchedule.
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
                override fun onCompleted() {
                }

                // Network and parse errors end the chain here. The throwable's message is passed
                // on and nothing is cached.
                override fun onError(e: Throwable?) {
                    dataMap["state"] = false
                    dataMap["msg"] = "getPirPlan error ${e?.message}"
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }

                override fun onNext(response: BaseResponse<*>?) {
                    if (response != null && response.code == 1000) {
                        dataMap["data"] = response.data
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
        // Reads image flip. Types 1 and 10 use getRotateImg, and camera types 2, 6, 8 and 9 use
        // camGetVidRotate. Hub type 3 is refused. setRotateImg uses the same split.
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
        // Privacy mode read for types 1 and 10 only. The SDK's sleep flag is cached unchanged
        // under CameraOnOff. setSleep also caches the sleep flag, turning a request of 1 into
        // false, so in both paths a cached true means the camera is asleep.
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

        // The two accepted types, BASE_MODEL_DEFAULT and BASE_MODEL_ACORN, are the cmdType values
        // 1 and 10.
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
        // Reads the sound alert schedule, gated to types 1 and 10 like getSleep. The plan list is
        // returned and cached exactly as the SDK delivers it.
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
        // Like getMotionDetectLevel, the level's int is cached under both SoundDetectSW and
        // SoundDetectCurrentMode, whichever key was asked. That keeps the pair consistent with
        // setSoundDetectLevel.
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
                dataMap["data"] = value.intValue
                updateAttr(deviceId, "SoundDetectSW", value.intValue)
                updateAttr(deviceId, "SoundDetectCurrentMode", value.intValue)
                dataMap["state"] = true
                resultMap[cmdKey] = dataMap
                resultCallback.invoke(resultMap)
            } else {
                dataMap["state"] = false
                dataMap["msg"] = "getSoundDetectLevel code ${code}"
                resultMap[cmdKey] = dataMap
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
        // Reads the power-on sound setting with no cmdType check. The boolean is reported and
        // cached under StartUpSound. requestMap is accepted to match the handler signature.
        val resultMap = mutableMapOf<String, Any?>()
        val dataMap = mutableMapOf<String, Any?>()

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

    /**
     * Temperature and AmbientTemp both come from the server's device info, not from the device, so
     * only registry presence is checked. Any non-null emission counts as success, and the whole
     * info object becomes both the data and the cached value under cmdKey. A null emission gives
     * state false without a msg.
     */
    private fun getTemperature(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "getTemperature cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        ApiRequest.getDeviceInfoMap(deviceId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                itemMap["state"] = false
                itemMap["msg"] = "getTemperature ${e?.message}"
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }

            override fun onNext(result: Any?) {
                itemMap["state"] = result != null
                if (result != null) {
                    itemMap["data"] = result
                    updateAttr(deviceId, cmdKey, result)
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
        })
    }

    private fun getWhiteLightMode(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "getWhiteLightMode cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The model decides the source. Models that YRP2PHelper.isSpecialModel accepts read the IR
        // setting through getLightIcr, and all others go through getPir. In getPir, only the V2
        // branch maps WhiteLightMode to lightMode.
        if (YRP2PHelper.isSpecialModel(cmdParam.model)) {
            getLightIcr(deviceId, cmdKey, resultCallback)
        } else {
            getPir(deviceId, cmdKey, mapOf(), resultCallback)
        }
    }

    /**
     * Asks the device to fetch a ringtone identified by the md5 and ext values from the request.
     * Only state is reported and nothing is cached.
     */
    private fun hubDownloadRingtone(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubDownloadRingtone cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        val md5 = DataFormatUtil.parseParamAsString(requestMap, "md5")
        val ext = DataFormatUtil.parseParamAsString(requestMap, "ext")
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubDownloadRingtone(deviceId, md5, ext) { code ->
                when (code) {
                    0 -> {
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubDownloadRingtone code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * Despite the hub prefix there is no cmdType check, so every registered device is asked. The
     * index is reported and cached under Ringtone.
     */
    private fun hubGetRingtoneIndex(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneIndex cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubGetRingtoneIndex(deviceId) { code, ringtoneIndex ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneIndex
                        updateAttr(deviceId, cmdKey, ringtoneIndex)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubGetRingtoneIndex code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * Reads the ringtone volume with no cmdType check. The value is cached under the RingtoneVolum
     * key exactly as spelled in getAttr.
     */
    private fun hubGetRingtoneVolume(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneVolume cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubGetRingtoneVolume(deviceId) { code, ringtoneVolume ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneVolume
                        updateAttr(deviceId, cmdKey, ringtoneVolume)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "cmdParam code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * The index under cmdKey is sent as an int without a range check. On success the same int is
     * returned and cached.
     */
    private fun hubSetRingtoneIndex(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneIndex cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        val ringtoneIndex = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubSetRingtoneIndex(deviceId, ringtoneIndex) { code ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneIndex
                        updateAttr(deviceId, cmdKey, ringtoneIndex)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubSetRingtoneIndex code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * The volume under cmdKey is sent as an int without a range check. On success the same int is
     * returned and cached.
     */
    private fun hubSetRingtoneVolume(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubSetRingtoneVolume cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        val ringtoneVolume = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubSetRingtoneVolume(deviceId, ringtoneVolume) { code ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneVolume
                        updateAttr(deviceId, cmdKey, ringtoneVolume)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubSetRingtoneVolume code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * All five conditions must hold. 100 is what convertCmdType and convertSubCmdType return for
     * IPC_UNKNOWN models, so unknown models are filtered out at lookup time rather than at
     * registration.
     */
    private fun isCmdParamValid(cmdParam: DeviceCmdParam?): Boolean {
        return !(cmdParam == null || TextUtils.isEmpty(cmdParam.user) || TextUtils.isEmpty(
            cmdParam.deviceId
        ) || TextUtils.isEmpty(cmdParam.model) || cmdParam.cmdType == 100 || cmdParam.subCmdType == 100)
    }

    /**
     * Does not contact the device. After the registry check it reports state true on the main
     * thread through longan's mainThread helper.
     */
    private fun pauseAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "pauseAudPlay cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The reply is posted to the main thread, so resultCallback runs there rather than
        // synchronously on the calling thread.
        mainThread {
            itemMap["state"] = true
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
        }
    }

    /**
     * Reached from setFrequentLocation with cmd 3. The result is keyed by the literal
     * FrequentLocation, which is the key createSetObservable checks when setRxAttr received
     * CMD_KEY_LOCATION. Only types 1 and 10 are served, and posIndex goes straight to the SDK.
     */
    private fun ptzSetPowerOnPos(
        deviceId: String,
        posIndex: Int,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "ptzSetPowerOnPos cmdParam == null"
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
            return
        }
        // PTZ positions are only supported for the normal types 1 and 10; other types are refused
        // before the SDK call.
        if (cmdParam.cmdType != 1 && cmdParam.cmdType != 10) {
            itemMap["state"] = false
            itemMap["msg"] = "ptzSetPowerOnPos cmdParam:$cmdParam not support"
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).ptzSetPowerOnPos(
            deviceId, posIndex
        ) { code ->
            when (code) {
                0 -> {
                    itemMap["data"] = true
                    itemMap["state"] = true
                }

                else -> {
                    itemMap["state"] = false
                    itemMap["msg"] = "ptzSetPowerOnPos posIndex:$posIndex code $code"
                }
            }
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
        }
    }

    /**
     * Factory reset. Types 1 and 10 use factoryReset and hub types 3 and 6 use hubReset; camera
     * types are refused. The registry entry stays in place afterwards, since removal goes through
     * removeDevice.
     */
    private fun resetDevice(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "resetDevice cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        when (cmdParam.cmdType) {
            1,
            10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .factoryReset(deviceId) { code ->
                        when (code) {
                            0 -> {
                                itemMap["data"] = true
                                itemMap["state"] = true
                            }
                            else -> {
                                itemMap["state"] = false
                                itemMap["msg"] = "resetDevice code $code"
                            }
                        }
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
            }
            3,
            6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .hubReset(deviceId) { code ->
                        when (code) {
                            0 -> {
                                itemMap["data"] = true
                                itemMap["state"] = true
                            }
                            else -> {
                                itemMap["state"] = false
                                itemMap["msg"] = "resetDevice code $code"
                            }
                        }
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
            }
            else -> {
                itemMap["state"] = false
                itemMap["msg"] = "resetDevice cmdParam:$cmdParam not support"
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
                return
            }
        }
    }

    private fun resumeAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "resumeAudPlay cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        mainThread {
            itemMap["state"] = true
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
        }
    }

    /**
     * AI detection keys are stored on the server. The device type comes from the device map held
     * by YRDeviceInfoManager, or from YRGatewayManager, and the whole requestMap is sent with
     * setDeviceAiAttr. Any emission counts as success, and updateAttr is not called, so the local
     * settings cache is unchanged.
     */
    private fun setAiDetect(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The gateway lookup only runs when the device lookup returns null. A device map that
        // exists but is empty fails the check below instead.
        val deviceInfoMap = YRDeviceInfoManager.getDevice(deviceId) ?: YRGatewayManager.getGateway(deviceId)
        if (deviceInfoMap.isNullOrEmpty()) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect deviceInfoMap is null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        val deviceMode = YRDeviceAttrHelper.getType(deviceInfoMap)
        if (deviceMode.isEmpty()) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect deviceMode isEmpty"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, where the callback fires.
        ApiRequest.setDeviceAiAttr(deviceId, deviceMode, requestMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Subscriber<Any?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        itemMap["state"] = false
                        itemMap["msg"] = "setAiDetect ${e?.message}"
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }

                    override fun onNext(result: Any?) {
                        itemMap["state"] = true
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
                }
            )
    }

    /**
     * Single entry point for writes: each key maps to one handler. Several keys share
     * read-modify-write handlers. PIR keys go to setPir, zone keys to setMotionDetectZone,
     * setMotionDetectZoneSW and camSetPDZone, and light keys to setLightBrightness and
     * setLightSwitch. All ten AI detection keys go to setAiDetect with the full request. Unknown
     * keys answer at once with state false.
     */
    internal fun setAttr(deviceId: String, cmdKey: String,
                         requestMap: Map<String, Any?>,
                         resultCallback: (Map<String, Any?>) -> Unit) {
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
                setSoundDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "SoundDetectSchedule" -> {
                setSoundAlertPlanV2(deviceId, cmdKey, requestMap, resultCallback)
            }


            "SoundDetectSW" -> {
                setSoundDetectLevel(deviceId, cmdKey, requestMap, resultCallback)
            }

            "PirDetectCurrentMode" -> {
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
                // SaveAudInfo reuses the quick-reply sender but passes its own literal key. The
                // result is therefore keyed SaveAudInfo, and createSetObservable finds it when
                // setRxAttr was called with that key.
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
                // The failure body is built inline with state false and a "not support set"
                // message under cmdKey. The callback is invoked synchronously.
                val result = mutableMapOf<String, Any>(cmdKey to mutableMapOf<String, Any>("state" to false, "msg" to "cmdKey:${cmdKey} not support set"))
                resultCallback.invoke(result)
            }
        }
    }

    // cmd 1 saves a preset position, cmd 3 sets the power-on position; other commands are rejected
    private fun setFrequentLocation(deviceId: String, cmdKey: String,
                                requestMap: Map<String, Any?>,
                                resultCallback: (Map<String, Any?>) -> Unit) {
        // cmd and id are read as ints. For example, {cmd: 1, id: 2} calls ptzSavePos2 through
        // setPtzSavePos, and {cmd: 3, id: 2} passes 2 to ptzSetPowerOnPos. Those delegates reply
        // under FrequentLocation, while the rejected cmds are answered under cmdKey.
        val cmd = DataFormatUtil.parseParamAsInt(requestMap, "cmd")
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

    /**
     * Round-trips the request through JSON to get a plain map. It then expects a nested object
     * under cmdKey that converts to Temperature. That object's switch, min, max and unit are sent
     * with updateTemperature. On success the original request value is echoed as data, but
     * updateAttr is not called, so the settings cache keeps its old value.
     */
    private fun setAmbientTemp(deviceId: String, cmdKey: String,
                               requestMap: Map<String, Any?>,
                               resultCallback: (Map<String, Any?>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val temMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            temMap["state"] = false
            temMap["msg"] = "setTemperature cmdParam == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // The conversion yields a map typed for non-null values, which parseParamAsMap can read
        // the nested object from. A failed conversion gives null or empty and stops here.
        val requestDataMap = MapHelper.convertData(JsonConvertUtil.convertToJson(requestMap),
            object : TypeToken<Map<String, Any>>() {})
        if (requestDataMap.isNullOrEmpty()) {
            temMap["state"] = false
            temMap["msg"] = "requestDataMap temperature == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

        // Without this check, an absent key would reach the Temperature conversion and fail there
        // with a less specific message.
        if (!requestDataMap.containsKey(cmdKey)) {
            temMap["state"] = false
            temMap["msg"] = "requestDataMap temperature == null"
            result[cmdKey] = temMap
            resultCallback.invoke(result)
            return
        }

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

        // The request runs on the io scheduler and is observed on the Android main thread. The
        // subscriber reports an error message or echoes the request.
        ApiRequest.updateTemperature(deviceId,
            temperature.switch,
            temperature.min,
            temperature.max,
            temperature.unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    temMap["state"] = false
                    temMap["msg"] = "setTemperature error ${e?.message}"
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }

                override fun onNext(response: Any?) {
                    // If the request value under cmdKey is null, data is simply left out while
                    // state is still true.
                    requestMap[cmdKey]?.let { temMap["data"] = it }
                    temMap["state"] = true
                    result[cmdKey] = temMap
                    resultCallback.invoke(result)
                }
            })
        return
    }

    /**
     * Only types 1 and 10 are served. A request value of 1 means recording with audio and anything
     * else without. The resulting boolean is what gets returned and cached.
     */
    private fun setCamRecordWithAudio(deviceId: String,
                                      cmdKey: String,
                                      requestMap: Map<String, Any?>,
                                      resultCallback: (Map<String, Any?>) -> Unit) {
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


        when (cmdParam.cmdType) {

            1,
            10 -> {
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
                             requestMap: Map<String, Any?>,
                             resultCallback: (Map<String, Any?>) -> Unit) {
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

        // There is no cmdType check, so every registered device receives camSetTamper. Only a
        // value of 1 enables it, and the boolean is cached on success.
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
                             requestMap: Map<String, Any?>,
                             resultCallback: (Map<String, Any?>) -> Unit) {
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

        // There is no cmdType check. Only a value of 1 enables cry detection, and the boolean is
        // returned and cached on success.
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


    /**
     * Mirrors getDoorbellPressAudio. Type 9 writes through setRecordWithAudio and type 8 through
     * camSetDoorbellPressAudio, and both cache the boolean under DoorbellPressAudio.
     */
    private fun setDoorbellPressAudio(deviceId: String,
                                      cmdKey: String,
                                      requestMap: Map<String, Any?>,
                                      resultCallback: (Map<String, Any?>) -> Unit) {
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
        val hasAudio = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (cmdParam.cmdType) {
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
        val deviceCmdParam = getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setIcr cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // The raw int is first turned into the SDK enum. The enum's intValue, not the raw request
        // number, is reported and cached, so the cache holds whatever value the enum lookup
        // produced for the request.
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        when (deviceCmdParam.cmdType) {
            1, 10 -> {
                // Types 1 and 10 use ICRMode with setIcr, and camera types 2, 6, 8 and 9 use
                // IRMode with camSetIR. Each enum comes from its own lookup of the same request
                // int.
                val iCRMode = ICRMode.getICRMode(value)
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setIcr(deviceId, iCRMode) { code ->
                    if (code == 0) {
                        dataMap["data"] = iCRMode.intValue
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camSetIR(deviceId, iRMode) { code ->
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
        // Any request value other than 1, including an absent one, is sent as off. Camera types 2,
        // 8 and 9 are refused.
        val bValue = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (deviceCmdParam.cmdType) {
            1,
            10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setLED(deviceId, bValue) { code ->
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
            3,
            6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSetLed(deviceId, bValue) { code ->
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
        getDeviceCmdParam(deviceId) ?: run {
            dataMap["state"] = false
            dataMap["msg"] = "setLightBrightness cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback(resultMap)
            return
        }
        // The cmdType is not checked here. The read runs with isFromSet true, so
        // getLightBrightness returns the whole object uncached. SetLightBrightnessCallback
        // receives that object, the original request and the result maps, and produces the reply.
        getLightBrightness(deviceId, cmdKey, mutableMapOf("isFromSet" to true) as Map<String, Any?>, SetLightBrightnessCallback(cmdKey, dataMap, resultMap, resultCallback, requestMap, deviceId))
    }

    /**
     * Counterpart of getLightIcr for models that YRP2PHelper.isSpecialModel accepts. The int under
     * cmdKey is sent to setIcrV2 and cached unchanged on success.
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
        val state = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setIcrV2(deviceId, state) { code ->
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
            1 -> {
                // Type 1 has a direct on/off write. Only a request value of 1 switches the light
                // on, and that boolean is cached on success.
                val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setLight(deviceId, value) { code ->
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
            // Types 9 and 10 take the same read-first path as setLightBrightness.
            // SetLightSwitchCallback gets the current brightness object and the request to
            // complete the write.
            9, 10 -> {
                getLightBrightness(deviceId, cmdKey, mutableMapOf("isFromSet" to true) as Map<String, Any?>, SetLightSwitchCallback(cmdKey, dataMap, resultMap, resultCallback, requestMap, deviceId))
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
        // Only a value of 1 turns loop recording on. Camera types 2, 8 and 9 are refused before
        // any SDK call.
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        when (deviceCmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setLoopRecord(deviceId, value) { code ->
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubSetLoopRec(deviceId, value) { code ->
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
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setMTAreaInfo(deviceId, mtAreaInfo) { code ->
                    if (code == 0) {
                        dataMap["state"] = true
                        val ipcMTAreaInfo = YRMTAreaInfo(mtAreaInfo.areaRects,
                            mtAreaInfo.horMaxSteps,
                            mtAreaInfo.verMaxSteps,
                            mtAreaInfo.level, mtAreaInfo.state)
                        // The bare state is the default data. It is replaced by the wrapped info
                        // only for MotionDetectZone, so any other key receives the state.
                        dataMap["data"] = mtAreaInfo.state
                        when {
                            cmdKey.equals("MotionDetectZone", true) -> dataMap["data"] = ipcMTAreaInfo
                            cmdKey.equals("MotionDetectZoneSW", true) -> dataMap["data"] = mtAreaInfo.state
                        }
                        // The callback fires before the two cache writes. A caller that reads the
                        // settings cache synchronously inside resultCallback therefore still sees
                        // the previous zone.
                        resultMap[cmdKey] = dataMap
                        resultCallback(resultMap)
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

    // Command handlers for motion, PTZ, PIR and saved positions.

    private fun setMotionAlertPlanV2(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
    ) {
        // Parses the plan list from the text form of the request value, with MotionAlertPlansType
        // as the target type. An empty or unparseable list is refused before the cmdType check. On
        // success the parsed list is both returned and cached.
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
        // cmdValue[cmdKey].toString() yields the text "null" for an absent value, and parsing that
        // text gives the empty or null result caught below.
        val plans = JsonConvertUtil.convertData(cmdValue[cmdKey].toString(), MotionAlertPlansType())
        if (plans.isNullOrEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "setMotionAlertPlanV2 error plans: $plans";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        when (cmdParam.cmdType) {
            1, 10 -> {
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                deviceCmdService.setMotionAlertPlanV2(deviceId, plans) { code ->
                    val success = code == 0;
                    if (success) {
                        resultValue["data"] = plans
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
     * Serves both MotionDetectSW and MotionDetectCurrentMode. The int is converted to
     * MotionDetectLevel for the device, and the raw int is cached under both keys, as
     * getMotionDetectLevel does. For example, a request {MotionDetectSW: 0} stores 0 under both
     * keys.
     */
    private fun setMotionDetectLevel(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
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
                val level = DataFormatUtil.parseParamAsInt(cmdValue, cmdKey);
                val detectLevel = MotionDetectLevel.getMotionDetectLevel(level);
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                deviceCmdService.setMotionDetectLevel(deviceId, detectLevel) { code ->
                    val success = code == 0;
                    if (success) {
                        resultValue["data"] = level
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
     * Read-modify-write for the zone rectangle. The requested AreaRect is parsed, and the current
     * zone info is read with isFromSet true. SetMotionDetectZoneCallback receives both to finish
     * the write. There is no registry check here; getMTAreaInfo performs it and reports under
     * cmdKey.
     */
    private fun setMotionDetectZone(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
    ) {
        val areaRect = MapHelper.convertData(cmdValue[cmdKey].toString(), AreaRect::class.java)
        getMTAreaInfo(deviceId, cmdKey, true,SetMotionDetectZoneCallback(cmdKey, areaRect, deviceId, resultCallback))
    }

    /**
     * Uses the same read-first path as setMotionDetectZone. A request value of 1 becomes switch
     * on, and anything else switch off.
     */
    private fun setMotionDetectZoneSW(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
    ) {
        val localSW = DataFormatUtil.parseParamAsInt(cmdValue, cmdKey) == 1
        getMTAreaInfo(deviceId, cmdKey, true, SetMotionDetectZoneSWCallback(cmdKey, localSW, deviceId, resultCallback))
    }
    /**
     * Types 1 and 10 only. A request value of 1 turns motion tracking on, and the boolean is
     * returned and cached on success.
     */
    private fun setMotionTrack(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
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
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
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
     * Sends a PTZ control built by PTZControlType.getPTZControlType from the request's direction
     * number. There is no cmdType check and nothing is cached; the request and the returned code
     * are both logged.
     */
    private fun setMovePTZ(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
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
        val ptzType = PTZControlType.getPTZControlType(direction)
        XLogHelper.log(TAG, "-->> setMovePTZ DORBEVO- deviceId:${deviceId}  direction:$direction")
        val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication());
        deviceCmdService.ptzControl(deviceId, ptzType) {
            code ->
            XLogHelper.log(TAG, "-->> setMovePTZ DORBEVO- deviceId:${deviceId}  direction:$direction code:$code")
            val success = code == 0;
            // state is set from the code alone. data is added only on success, and msg only on
            // failure.
            resultValue["state"] = success
            if (success) resultValue["data"] = success
            if(!success) resultValue["msg"] = "ptzControl code $code";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData);
        }
    }

    /**
     * Read-modify-write for the PIR state. The current state is read with isFromSet true. It is
     * handed to the V1 callback for types 2, 8 and 9, which getPir serves with PirState, and to
     * the V2 callback otherwise. The type split must stay aligned with getPir's, or a callback
     * would receive the other state class.
     */
    private fun setPir(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
    ){
        val resultData = mutableMapOf<String, Any?>();
        val resultValue = mutableMapOf<String, Any?>();

        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setPir cmdParam == null";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }
        val extendedMap = mutableMapOf<String, Any>();
        // extendedMap only carries isFromSet. The caller's request travels separately to the
        // callback as cmdValue.
        extendedMap["isFromSet"] = true

        when(cmdParam.cmdType){
            2,8,9 ->{
                getPir(deviceId,cmdKey,extendedMap,SetPirV1Callback(cmdKey, resultValue, resultData, resultCallback, cmdValue, deviceId))
            }
            else ->{
                getPir(deviceId,cmdKey,extendedMap,SetPirV2Callback(cmdKey, resultValue, resultData, resultCallback, cmdValue, deviceId))
            }
        }
    }

    /**
     * Has no registry check. The list under cmdKey is serialized to JSON, parsed as
     * PirPlanListType, placed into a new DeviceConfig and uploaded with updateTimingConfig. Only
     * pirPlanList is set on that config. SetPirPlanObserver receives the list and the config and
     * produces the reply.
     */
    private fun setPirPlan(
        deviceId: String,
        cmdKey: String,
        cmdValue: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit,
    ){
        val resultData = mutableMapOf<String, Any?>();
        val resultValue = mutableMapOf<String, Any?>();

        val cmdValueJson = JsonConvertUtil.convertToJson(cmdValue[cmdKey])
        val pirPlanList = MapHelper.convertData(cmdValueJson, PirPlanListType())

        XLogHelper.log(TAG, "-->> setPirPlan list:$pirPlanList ")

        if (pirPlanList == null || pirPlanList.isEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "cmdKey:$cmdKey setPirPlan pirPlanList isNullOrEmpty ";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        val currentConfig = DeviceConfig()
        currentConfig.pirPlanList = pirPlanList!!
        val timeConfig: String? = GsonHelper.toJson(currentConfig)
        // An empty or null serialization stops the upload before any request is sent.
        if (timeConfig == null || timeConfig.isEmpty()) {
            resultValue["state"] = false
            resultValue["msg"] = "cmdKey:$cmdKey setPirPlan timeConfig isNullOrEmpty ";
            resultData[cmdKey] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        XLogHelper.log(TAG, "-->> setPirPlan timeConfig:$timeConfig")

        ApiRequest.updateTimingConfig(deviceId,timeConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetPirPlanObserver(resultValue, cmdKey, resultData, resultCallback, deviceId,pirPlanList!!,currentConfig))
    }


    private fun setPtzSavePos(deviceId: String, posId: Int, resultCallback: (Map<String, Any?>) -> Unit) {
        val resultData = mutableMapOf<String, Any>();
        val resultValue = mutableMapOf<String, Any>();
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            resultValue["state"] = false
            resultValue["msg"] = "setPtzSavePos cmdParam == null";
            resultData["FrequentLocation"] = resultValue
            resultCallback.invoke(resultData)
            return
        }

        when (cmdParam.cmdType) {
            1, 10 -> {
                val deviceCmdService = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                // Only positions 1, 2 and 3 exist, each with its own SDK call. Any other id is
                // refused, and every reply uses the FrequentLocation key.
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

    private fun setRotateImg(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val cmdBodyMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setRotateImg cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        // Only a request value of 1 means rotated. Types 1 and 10 use setRotateImg and camera
        // types use camSetVidRotate, matching getRotateImg.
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

    private fun setSleep(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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

        // On success the sleep flag goes to the settings cache, and open_status goes to the device
        // record in the database. open_status is 0 when asleep and 1 when awake. For example,
        // {CameraOnOff: 1} gives isSleep false and open_status 1.
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setSleep(deviceId, isSleep) { code ->
            if (code == 0) {
                cmdBodyMap["data"] = isSleep
                updateAttr(deviceId, "CameraOnOff", isSleep)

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

    private fun setSoundAlertPlanV2(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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

        // Parses a list of AlertPlanItem from the text form of the request value. An empty or
        // unparseable list is refused before the SDK call.
        val plans = JsonConvertUtil.convertData(requestMap[cmdKey].toString(), object : TypeToken<List<AlertPlanItem>>() {})
        if (plans.isNullOrEmpty()) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setMotionAlertPlanV2 error plans: $plans"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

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

    private fun setSoundDetectLevel(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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
                // The raw int is converted to SoundDetectLevel for the device. The raw int itself
                // is cached under both SoundDetectSW and SoundDetectCurrentMode, as
                // getSoundDetectLevel does.
                val levelValue = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
                val level = SoundDetectLevel.getSoundDetectLevel(levelValue)
                
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setSoundDetectLevel(deviceId, level) { code ->
                    if (code == 0) {
                        cmdBodyMap["data"] = levelValue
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

    private fun setStartUpSound(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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

        // There is no cmdType check. Only a value of 1 enables the power-on sound, and the boolean
        // is cached on success.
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

    private fun setSyncTime(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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
        // Sends the phone's time zone and offset rather than any value from the request.
        // getTimeZoneOffsetSeconds supplies the offset, and CountryUtil.getTimeZone supplies the
        // zone, converted to Float. The same literal 1 is passed as the second argument of both
        // setTime and hubSetTime.
        val timeZoneOffset = YRIPCHelper.getTimeZoneOffsetSeconds()
        val timeZone = DataHelper.toFloat(CountryUtil.getTimeZone())
        XLogHelper.log(TAG, "-->> setSyncTime timeZone:$timeZone timeOffset:$timeZoneOffset")

        when(cmdParam.cmdType) {
            1, 10 -> {
                // An exception thrown while issuing the SDK call is turned into state false with
                // the exception message.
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

    private fun setTemperature(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
        val result = mutableMapOf<String, Any?>()
        val cmdBodyMap = mutableMapOf<String, Any?>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setTemperature cmdParam == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }
        // Unlike setAmbientTemp, the whole request map is converted to Temperature, so its fields
        // must sit at the top level of the request. SetTemperatureObserver receives the body, the
        // result map and the request to produce the reply.
        val temperature = JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(requestMap), Temperature::class.java)
        XLogHelper.log(DeviceCmdApi::class.java.TAG, "-->> temperature:$temperature")
        if (temperature == null) {
            cmdBodyMap["state"] = false
            cmdBodyMap["msg"] = "setTemperature temperature == null"

            result[cmdKey] = cmdBodyMap
            resultCallback(result)
            return
        }

        ApiRequest.updateTemperature(deviceId, temperature.switch, temperature.min, temperature.max, temperature.unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetTemperatureObserver(cmdBodyMap, result, cmdKey, resultCallback, deviceId, requestMap))
    }

    private fun setWhiteLightMode(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>, resultCallback: (Map<String, Any?>) -> Unit) {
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

        // Same model split as getWhiteLightMode. Special models write through setLightIcr, and
        // others through setPir's read-modify-write.
        if (YRP2PHelper.isSpecialModel(cmdParam.model)) {
            setLightIcr(deviceId, cmdKey, requestMap, resultCallback)
        } else {
            setPir(deviceId, cmdKey, requestMap, resultCallback)
        }
    }

    /**
     * Passes the token and app id to the shared DeviceCmdService instance used by every handler.
     */
    fun setupToken(token: String, appId: String) {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).setupToken(token, appId)
    }

    /**
     * Turns the int log state into a LogState; any value that is neither console nor file becomes
     * LOG_CLOSE. It then initialises the native SDK and forwards its log lines. The listener
     * checks the original int: file logging builds messages with the flag true, console logging
     * with false, and LOG_CLOSE prints nothing. Debug mode is switched on whatever the arguments.
     */
    fun initP2PSdk(logStateValue: Int, logLevel: Int, logPath: String) {
        DorbevoLog.setDebugMode(true)
        var logState = LogState.LOG_CLOSE
        when (logStateValue) {
            LogState.LOG_CONSOLE.intValue -> {
                logState = LogState.LOG_CONSOLE
            }

            LogState.LOG_FILE.intValue -> {
                logState = LogState.LOG_FILE
            }
        }
        val dorbevoNativeSDK = DorbevoNativeSDK.getInstance(YRIPCServiceManager.getApplication())
        dorbevoNativeSDK.init(logState, logPath)
        dorbevoNativeSDK.setLogLevel(logLevel)
        DorbevoLog.setLogListener { level, tag, text ->
            when (logStateValue) {
                LogState.LOG_CONSOLE.intValue -> {
                    DorbevoLog.printLog(DorbevoLog.generateLogMessage(tag, text, false))
                }

                LogState.LOG_FILE.intValue -> {
                    DorbevoLog.printLog(DorbevoLog.generateLogMessage(tag, text, true))
                }
            }
        }
    }

    /**
     * Closes every connection the SDK holds. The completion callback is ignored and the registry
     * is left intact.
     */
    fun destroyAllConn() {
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).destroyAllConn { }
    }

    /**
     * After this, every handler that needs a DeviceCmdParam answers "cmdParam == null" until
     * devices are registered again.
     */
    fun clearDeviceCmdParams() {
        mDeviceModelMap.clear()
    }

    /**
     * Registers a list of devices for the current user, provided that user passes isUserValid;
     * otherwise nothing happens. Devices whose online type is 1 are skipped. Each other device
     * gets a cmdType and subCmdType derived from its model. Unlike the single-device variant,
     * pDeviceId is filled here.
     */
    fun updateDeviceCmdParams(user: String?, devices: List<Map<String, Any?>>?) {
        if (!user.isNullOrEmpty() && isUserValid(user)) {
            if (!devices.isNullOrEmpty()) {
                val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
                CollectionUtil.safeList(devices).forEachIndexed { index, device ->
                    if (device == null) return@forEachIndexed
                    // Devices with online type 1 get no registry entry, so they can only be
                    // removed through removeDeviceForOffLineOrShared.
                    if (YRDeviceAttrHelper.getOnlineType(device) == 1) return@forEachIndexed
                    val deviceCmdParam = DeviceCmdParam()
                    deviceCmdParam.user = user
                    deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(device)
                    deviceCmdParam.model = YRDeviceAttrHelper.getType(device)
                    deviceCmdParam.cmdType =
                        convertCmdType(YRDeviceAttrHelper.getType(device))
                    deviceCmdParam.subCmdType =
                        convertSubCmdType(YRDeviceAttrHelper.getType(device))
                    deviceCmdParam.pDeviceId = YRDeviceAttrHelper.getPuuid(device)
                    deviceCmdParamList.add(deviceCmdParam)
                }
                addDeviceCmdParams(deviceCmdParamList)
            }
        }
    }

    /**
     * Single-device counterpart that skips the same online type 1. It leaves pDeviceId unset.
     */
    fun updateDeviceCmdParam(user: String?, deviceMap: Map<String, Any?>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (deviceMap.isNullOrEmpty()) return
        if (YRDeviceAttrHelper.getOnlineType(deviceMap) == 1) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        val deviceCmdParam = DeviceCmdParam()
        deviceCmdParam.user = user
        deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(deviceMap)
        deviceCmdParam.model = YRDeviceAttrHelper.getType(deviceMap)
        deviceCmdParam.cmdType = convertCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParam.subCmdType = convertSubCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParamList.add(deviceCmdParam)
        addDeviceCmdParams(deviceCmdParamList)
    }

    /**
     * Gateway variant with no online-type filter, so a gateway is registered whatever its online
     * type.
     */
    fun updateGatewayDeviceCmdParam(user: String?, deviceMap: Map<String, Any?>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (deviceMap.isNullOrEmpty()) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        val deviceCmdParam = DeviceCmdParam()
        deviceCmdParam.user = user
        deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(deviceMap)
        deviceCmdParam.model = YRDeviceAttrHelper.getType(deviceMap)
        deviceCmdParam.cmdType = convertCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParam.subCmdType = convertSubCmdType(YRDeviceAttrHelper.getType(deviceMap))
        deviceCmdParamList.add(deviceCmdParam)
        addDeviceCmdParams(deviceCmdParamList)
    }

    /**
     * List form of the gateway registration. It has no online-type filter and skips null entries.
     */
    fun updateGatewayDeviceCmdParams(user: String?, devices: List<Map<String, Any?>>?) {
        if (user.isNullOrEmpty() || !isUserValid(user)) return
        if (devices.isNullOrEmpty()) return
        val deviceCmdParamList = mutableListOf<DeviceCmdParam>()
        devices.forEach { device ->
            if (device == null) return@forEach
            val deviceCmdParam = DeviceCmdParam()
            deviceCmdParam.user = user
            deviceCmdParam.deviceId = YRDeviceAttrHelper.getUuid(device)
            deviceCmdParam.model =
                YRDeviceAttrHelper.getType(device)
            deviceCmdParam.cmdType =
                convertCmdType(YRDeviceAttrHelper.getType(device))
            deviceCmdParam.subCmdType =
                convertSubCmdType(YRDeviceAttrHelper.getType(device))
            deviceCmdParamList.add(deviceCmdParam)
        }
        addDeviceCmdParams(deviceCmdParamList)
    }

    /**
     * Read as an Observable. Location and video quality are answered from caches before the
     * registry check. Every other key goes through AttrCmdContext, configured from the device's
     * cmdType, its subCmdType and the two action lists. The result always arrives through onNext,
     * so subscribers must check state.
     */
    fun getRxAttr(deviceId: String, cmdKey: String): Observable<Map<String, Any?>> {
        val observable: Observable<Map<String, Any?>> = createGetObservable { callback ->
            //获取wifi
            if (CMD_KEY_LOCATION == cmdKey) {
                getLocationWifi(deviceId, callback)
                return@createGetObservable
            }
            if (CMD_KEY_VIDEO_QUALITY == cmdKey) {
                getVideoQuality(deviceId, callback)
                return@createGetObservable
            }

            val cmdParam = getDeviceCmdParam(deviceId)
            if (cmdParam == null) {
                callback.invoke(
                    mutableMapOf(
                        cmdKey to mutableMapOf(
                            "state" to false,
                            "msg" to "getAttr cmdParam == null"
                        ),
                    )
                )
                return@createGetObservable
            }
            // The builder takes the device type from getActionParam, then the action lists, then
            // the parameters for this cmdType. executeAttrCmd runs the action chosen for cmdKey
            // and delivers its map to callback.
            val attrCmdContext = AttrCmdContext.Builder<Any, Any, Any>()
                .build(deviceId, cmdKey)
                .getPrivilegeAction(deviceId, callback, getActionParam(cmdParam.cmdType))
                .setAction(cmdParam.cmdType, cmdParam.subCmdType, attrCmdActionList, attrCmdActionSubList)
                .setParams(cmdParam.cmdType)
            attrCmdContext.executeAttrCmd(cmdParam.cmdType, cmdKey)
        }
        return observable
    }

    /**
     * Only type 3 maps to DEVICE_TYPE_ALC_HUB. Type 2 and every other type map to
     * DEVICE_TYPE_HULK_ALL.
     */
    private fun getActionParam(cmdType: Int): Int {
        if (cmdType == CMD_TYPE_ECCAMERA) return DeviceConstant.DEVICE_TYPE_HULK_ALL
        return if (cmdType == CMD_TYPE_ALC_HUB) DeviceConstant.DEVICE_TYPE_ALC_HUB else DeviceConstant.DEVICE_TYPE_HULK_ALL
    }

    /**
     * Disconnect, location, storage and CR are handled here; every other key goes to setAttr.
     */
    fun setRxAttr(deviceId: String, cmdKey: String, requestMap: Map<String, Any?>): Observable<Map<String, Any?>> {
        val observable: Observable<Map<String, Any?>> = createSetObservable(cmdKey) { callback ->
            if (CMD_KEY_DISCONNECT == cmdKey) {
                // destroyConn reports success at once, so a disconnect through setRxAttr always
                // emits onNext.
                destroyConn(deviceId, callback)
                return@createSetObservable
            }
            if (CMD_KEY_LOCATION == cmdKey) {
                setLocationWifi(deviceId, requestMap, callback)
                return@createSetObservable
            }
            //存储
            if (CMD_KEY_STORAGE == cmdKey) {
                // The storage key performs a read: getSdcardInfo queries the card status and
                // writes nothing to the device.
                getSdcardInfo(deviceId, callback)
                return@createSetObservable
            }

            if (CMD_KEY_CR == cmdKey) {
                startRecordDownload(deviceId, requestMap, callback)
                return@createSetObservable
            }

            // Every other key uses setAttr's table. createSetObservable then fails the Observable
            // unless the entry under cmdKey has state true.
            setAttr(deviceId, cmdKey, requestMap, callback)
        }
            return observable
    }

    /**
     * Does not touch the device or the audio service. After the registry check it answers state
     * true on the main thread.
     */
    private fun startAudRecord(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "startAudRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * Like startAudRecord, it only verifies the registry entry and reports state true on the main
     * thread. No playback is started here.
     */
    private fun startAudioPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "startAudioPlay cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * Only checks the registry entry and reports state true on the main thread. Nothing is sent to
     * the device.
     */
    private fun stopAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "stopAudPlay cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * Only checks the registry entry and reports state true on the main thread. Nothing is sent to
     * the device.
     */
    private fun stopAudRecord(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        if (getDeviceCmdParam(deviceId) == null) {
            dataMap["state"] = false
            dataMap["msg"] = "stopAudRecord cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        mainThread {
            dataMap["state"] = true
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        }
    }

    /**
     * Pushes a PirPlan to camera types 2, 6, 8 and 9 with camSetPIRPlan; other types are refused.
     * Nothing is cached here, and the server copy is written separately by setPirPlan.
     */
    internal fun syncPirPlan(
        deviceId: String,
        cmdKey: String,
        pirPlan: PirPlan,
        resultCallback: (Map<String, Any?>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val dataMap = mutableMapOf<String, Any>()
        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            dataMap["state"] = false
            dataMap["msg"] = "syncPirPlan cmdParam == null"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
            return
        }
        val cmdType = deviceCmdParam.cmdType
        if (cmdType != 2 && cmdType != 6 && cmdType != 8 && cmdType != 9) {
            dataMap["state"] = false
            dataMap["msg"] = "syncPirPlan cmdParam not support cmdParam:$deviceCmdParam"
            resultMap[cmdKey] = dataMap
            resultCallback.invoke(resultMap)
        } else {
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                .camSetPIRPlan(deviceId, pirPlan) { code ->
                    if (code == 0) {
                        dataMap["state"] = true
                    } else {
                        dataMap["state"] = false
                        dataMap["msg"] = "cmdParam camSetPIRPlan code $code"
                    }
                    resultMap[cmdKey] = dataMap
                    resultCallback.invoke(resultMap)
                }
        }
    }

    /**
     * Central write for a single setting. The value is stored in YRSettingInfoManager immediately,
     * then sent with DeviceSettingApi.updateDeviceSettingInfo on the io scheduler. If that
     * Observable is null, only the local cache changes. The upload's result and errors are
     * discarded, so the handler that called this never learns whether the upload succeeded.
     */
    internal fun updateAttr(deviceId: String, cmdKey: String, value: Any?) {
        val attrMap = mapOf(cmdKey to value)
        YRSettingInfoManager.updateSettingInfo(deviceId, attrMap)
        DeviceSettingApi.updateDeviceSettingInfo(true, YRCXSDK.getUserCountryCode(), false, deviceId, attrMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
    }

    /**
     * Unbinds according to type. Types 1 and 10 use unbindDevice, 2 and 4 use camUnbind, and hub
     * types 3 and 6 use hubUnbind. Any other type, including 8 and 9, and an absent entry report
     * -1 to the listener.
     */
    fun unbindDevice(deviceId: String, uid: String, listener: OnActionResultListener?) {
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            listener?.onResult(-1)
            return
        }
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .unbindDevice(deviceId, uid, listener)
            }

            2, 4 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .camUnbind(deviceId, uid, listener)
            }

            3, 6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .hubUnbind(deviceId, uid, listener)
            }

            else -> {
                listener?.onResult(-1)
            }
        }
    }

    /**
     * 获取设备配置信息
     *
     * @param deviceId   设备id
     */
    fun getDeviceSetting(
        deviceId: String,
        callback: (Boolean, String?) -> Unit,
        resultCallback: (DeviceComplexSetting?) -> Unit
    ) {
        // Fetches a device's full settings and builds a DeviceComplexSetting through
        // YRSettingInfoManager. Types 1 and 10 use getCamAllSettingsV2. Camera types use the
        // doorbell info read when subCmdType is 4 or cmdType is 8 or 9, so types 2 and 6 use
        // camGetInfo. Failures go only to callback with false, and success goes only to
        // resultCallback.
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            callback.invoke(false, "-->> cmdParam == null ")
            return
        }
        when (cmdParam.cmdType) {
            1, 10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .getCamAllSettingsV2(deviceId) { code, v ->
                        if (code == 0) {
                            val deviceComplexSetting =
                                YRSettingInfoManager.buildAlcSetting(deviceId, v)
                            resultCallback.invoke(deviceComplexSetting)
                        } else {
                            callback.invoke(
                                false,
                                "getSettings code = $code"
                            )
                        }
                    }
            }

            2, 6, 8, 9 -> {
                if (cmdParam.subCmdType == 4 || cmdParam.cmdType == 8 || cmdParam.cmdType == 9) {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .camGetDoorbellInfoV2(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildEccameraSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getDoorbellInfo code = $code"
                                )
                            }
                        }
                } else {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .camGetInfo(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildEccameraSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getCameraInfo code = $code"
                                )
                            }
                        }
                }
            }

            3 -> {
                // subCmdType 5 is what convertSubCmdType gives IPC_300 and IPC_500 hubs; other
                // hubs of cmdType 3 use hubGetInfo.
                if (cmdParam.subCmdType == 5) {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .hubGetDoorbellHubInfoV2(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildAlcHubSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "-->> hubGetDoorbellHubInfoV2 code = $code"
                                )
                            }
                        }
                } else {
                    DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                        .hubGetInfo(deviceId) { code, info ->
                            if (code == 0) {
                                val deviceComplexSetting =
                                    YRSettingInfoManager.buildAlcHubSetting(deviceId, info)
                                resultCallback.invoke(deviceComplexSetting)
                            } else {
                                callback.invoke(
                                    false,
                                    "getHubInfo code = $code"
                                )
                            }
                        }
                }
            }

            else -> {
                callback.invoke(
                    false,
                    "-->> device not support cmdParam:$cmdParam"
                )
            }
        }
    }

    /**
     * 删除设备
     *
     * @param deviceId   设备id
     */
    fun removeDevice(
        deviceId: String, uid: String,
        account: String, pDeviceId: String, isOnLine: Boolean,
        listener: OnActionResultListener?
    ) {
        // mPresenter chooses the removal path from cmdType, and an absent entry reports -1. The
        // registry entry is not removed here.
        val deviceCmdParam = getDeviceCmdParam(deviceId)
        if (deviceCmdParam == null) {
            listener?.onResult(-1)
            return
        }
        mPresenter.removeDeviceByCmdType(
            deviceCmdParam.cmdType,
            deviceId, uid, account, isOnLine, pDeviceId, listener
        )
    }

    fun removeDeviceForOffLineOrShared(
        deviceId: String, uid: String,
        account: String, isSubDevice: Boolean, pDeviceId: String?,
        listener: OnActionResultListener?
    ) {
        // No registry lookup happens. Devices that were never registered, such as those skipped
        // for online type 1, can therefore still be removed.
        mPresenter.removeDeviceForOffLineOrShared(
            deviceId, uid, account, isSubDevice, pDeviceId, listener
        )
    }

    // 移除cache
    fun removeFrequentLocationCache(deviceId: String, resultCallback: (Boolean) -> Unit) {
        // Deletes the cache entry that getFrequentLocation reads. It reports true only for a
        // non-null result with code 1000. A null result, any other code, or an exception thrown
        // while checking the result reports false.
        val params = mutableMapOf<String, Any?>()
        params["moduleName"] = "FrequentLocation"
        params["key"] = deviceId
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/removecache", params) { result ->
            try {
                if (result == null) {
                    resultCallback.invoke(false)
                    return@requestAsync
                }

                if (result.code != 1000) {
                    resultCallback.invoke(false)
                    return@requestAsync
                }

                resultCallback.invoke(true)
            } catch (e: Throwable) {
                resultCallback.invoke(false)
            }
        }
    }

    /**
     * Builds five fresh ZoneRects. For example, state true gives a first rect from (0,0) to
     * (1024,768), and state false gives (0,0) to (0,0). camGetPDZone later reads the all-zero rect
     * back as closed, because no edge is positive.
     */
    private fun createZoneRect(state: Boolean): Array<ZoneRect?> {
        val rects = arrayOfNulls<ZoneRect>(5)
        for (index in 0 until 5) {
            rects[index] = ZoneRect()
        }
        // only the first zone gets a full-frame area when enabled
        rects[0]!!.left = 0
        rects[0]!!.top = 0
        rects[0]!!.right = if (state) 1024 else 0
        rects[0]!!.bottom = if (state) 768 else 0
        return rects
    }

    /**
     * True when the registry holds an entry for the id. Validity is judged separately by
     * isCmdParamValid.
     */
    private fun isCmdParamExist(deviceId: String): Boolean {
        return mDeviceModelMap.containsKey(deviceId) && mDeviceModelMap[deviceId] != null
    }

    /**
     * A user is accepted only when it is non-empty, YRCXSDK.getUserCountryCode() is non-empty, and the
     * two match ignoring case. Any other value turns every update*DeviceCmdParam* method into a
     * silent no-op.
     */
    private fun isUserValid(user: String?): Boolean {
        // For example, user "us" with a user country code of "US" passes. The comparison ignores
        // case, and an empty country code rejects every user.
        return TextUtils.isEmpty(user)
            .not() && YRCXSDK.getUserCountryCode().isNullOrEmpty()
            .not() && user.equals(YRCXSDK.getUserCountryCode(), true)
    }

    /**
     * Reads the FrequentLocation cache under CMD_KEY_LOCATION, so no registry entry is needed.
     */
    private fun getLocationWifi(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        getFrequentLocation(deviceId, CMD_KEY_LOCATION, callback)
    }

    /**
     * The PTZ position handlers reply under FrequentLocation, which equals CMD_KEY_LOCATION, so
     * createSetObservable finds their result.
     */
    private fun setLocationWifi(deviceId: String, requestMap: Map<String, Any?>, callback: (Map<String, Any?>) -> Unit) {
        setFrequentLocation(deviceId, CMD_KEY_LOCATION, requestMap) { callback(it) }
    }

    /** The video quality is a local setting: it is answered from the settings cache. */
    private fun getVideoQuality(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        // A null settings map and an absent key both give state false with the "no cache" message.
        // A cached value of any type is returned as is.
        val value = YRSettingInfoManager.getSettings(deviceId)?.get(CMD_KEY_VIDEO_QUALITY)
        val dataMap = mutableMapOf<String, Any?>()
        dataMap["state"] = value != null
        if (value != null) dataMap["data"] = value else dataMap["msg"] = "getVideoQuality no cache"
        callback(mutableMapOf(CMD_KEY_VIDEO_QUALITY to dataMap))
    }

    /** Drops the device's P2P connection. */
    private fun destroyConn(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        // Removes the cached connection and reports success at once, without waiting for any
        // confirmation.
        DeviceConnectionCache.getInstance().removeConnection(deviceId)
        callback(mutableMapOf(CMD_KEY_DISCONNECT to mutableMapOf<String, Any?>("state" to true, "data" to true)))
    }

    /**
     * The reply is keyed SdCardInfo, which equals CMD_KEY_STORAGE, so setRxAttr's observable can
     * find it.
     */
    private fun getSdcardInfo(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        getFormatInfo(deviceId, CMD_KEY_STORAGE, callback)
    }

    /** Cloud recordings are fetched by the player, not over the command channel. */
    private fun startRecordDownload(deviceId: String, requestMap: Map<String, Any?>, callback: (Map<String, Any?>) -> Unit) {
        // Always reports state false. setRxAttr with CMD_KEY_CR therefore always ends in onError
        // with this message.
        callback(mutableMapOf(CMD_KEY_CR to mutableMapOf<String, Any?>("state" to false, "msg" to "startRecordDownload not supported for $deviceId")))
    }
}
