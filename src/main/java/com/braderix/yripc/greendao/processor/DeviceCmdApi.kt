package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.hub.ZoneRect
import com.braderix.yripc.bean.YRMTAreaInfo
import com.braderix.yripc.middleservice.helper.MapHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import java.util.LinkedHashMap

/**
 * Each command method reports through resultCallback with a map of one entry, keyed by cmdKey,
 * whose value holds "state", plus "data" on success or "msg" on failure. A method never throws to
 * the caller on a failed lookup or a non-zero device code; it reports the failure in that map
 * instead.
 */
object DeviceCmdApi {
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

    private var initAudioLister = false
    private val TAG = javaClass.simpleName
    /**
     * A LinkedHashMap keeps deviceIds in the order they were first added.
     */
    private var mDeviceModelMap: MutableMap<String, DeviceCmdParam> = LinkedHashMap()
    private val mPresenter = DeviceCmdApiPresenter()
    private var audioPath = ""

    /**
     * Entries that are null or lack a deviceId or model are skipped. A later entry with the same
     * deviceId replaces the earlier one, and the LinkedHashMap keeps that key in its original
     * insertion position.
     */
    private fun addDeviceCmdParams(deviceCmdParams: MutableList<DeviceCmdParam?>?) {
        if (deviceCmdParams.isNullOrEmpty()) {
            return
        }
        deviceCmdParams.forEach {
            // The isNullOrEmpty check in this condition is what makes the !! on deviceId hold.
            if (it != null && !it.deviceId.isNullOrEmpty() && !it.model.isNullOrEmpty()) {
                mDeviceModelMap[it.deviceId!!] = it
            }
        }
    }


    private fun camGetPDMode(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any>) -> Unit) {
        val sendResultMap = mutableMapOf<String, Any>()
        val deviceResultMap = mutableMapOf<String, Any>()

        val cmdParam = getDeviceCmdParam(deviceId)
        // Without a registered cmd param, the call fails immediately and the device service is
        // never contacted.
        if (cmdParam == null) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camGetPDMode cmdParam == null"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
            .camGetPDMode(deviceId) { code, isOpen ->
                if (code == 0) {
                    deviceResultMap["data"] = isOpen
                    // updateAttr runs only on code 0, so the cached value always reflects a
                    // device-confirmed read.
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

    private fun camGetPDZone(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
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
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
            .camGetPDZone(deviceId) { code, zoneRect ->
                if (code == 0) {
                    if (zoneRect.isNullOrEmpty()) {
                        deviceResultMap["state"] = false
                        deviceResultMap["msg"] = "camGetPDZone zoneRect isNullOrEmpty"
                        sendResultMap[cmdKey] = deviceResultMap
                        resultCallback.invoke(sendResultMap)
                        return@camGetPDZone
                    }
                    // A call flagged isFromSet gets the raw zone array back unchanged and leaves
                    // the cached attribute alone. Only the plain read paths below update the
                    // cache.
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
                        // The isNullOrEmpty return above ensures at least one rect, so index 0
                        // exists. Only this first rect is carried into the result; any further
                        // rects are dropped.
                        val rectSingle = zoneRect[0]
                        val isOpen = if (zoneRect.isNotEmpty()) (zoneRect[0].top > 0 || zoneRect[0].bottom > 0 || zoneRect[0].left > 0 || zoneRect[0].right > 0) else false
                        // Device edges map onto AreaRect corners: left/top become ltX/ltY and
                        // right/bottom become rbX/rbY. For example, left 10, top 20, right 300,
                        // bottom 200 gives (10,20)-(300,200).
                        val rectSingleAreaRect = AreaRect()
                        rectSingleAreaRect.ltX = rectSingle.left
                        rectSingleAreaRect.ltY = rectSingle.top
                        rectSingleAreaRect.rbX = rectSingle.right
                        rectSingleAreaRect.rbY = rectSingle.bottom
                        val areaRectS = arrayOf(rectSingleAreaRect)
                        val attr = YRMTAreaInfo(areaRectS, 1024, 768, null, isOpen)
                        deviceResultMap["data"] = attr
                        updateAttr(deviceId, cmdKey, attr)
                        deviceResultMap["state"] = true
                    }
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

    private fun camGetPowerFreq(deviceId: String, cmdKey: String, resultCallback: (Map<String, Any>) -> Unit) {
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
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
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

    private fun camSendQuickReplyMsg(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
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
        val msgName = DataFormatUtil.parseParamAsString(requestMap, "name")
        val msgIndex = DataFormatUtil.parseParamAsInt(requestMap, "index")
        XLogHelper.log(TAG, "-->> camSendQuickReplyMsg" + " name:" + msgName + " index:" + msgIndex + " audioPath:$audioPath")
        // The quick reply sends the current audioPath field, not a value from requestMap; it is an
        // empty string unless set elsewhere.
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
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

    private fun camSetPDMode(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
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
        // Only an int value of exactly 1 turns the mode on; any other value, such as 0 or 2, sends
        // false.
        val value = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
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

    private fun camSetPDZone(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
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
        var zoneRectS: Array<ZoneRect>? = null
        if (cmdKey.equals("HumanShapeDetectZoneSW", true)) {
            // The switch is on only when the request value is exactly 1. This same isOpen is
            // cached once the device accepts the zone.
            isOpen = DataFormatUtil.parseParamAsInt(requestMap, cmdKey) == 1
            zoneRectS = createZoneRect(isOpen)
        } else if (cmdKey.equals("HumanShapeDetectZone", true)) {
            val rectS = MapHelper.convertData(requestMap[cmdKey].toString(), AreaRect::class.java)
            zoneRectS = createZoneRect(rectS)
        }
        // This covers a cmdKey that matches neither zone key and a conversion that yields nothing.
        // The call fails here before any device command is sent.
        if (zoneRectS.isNullOrEmpty()) {
            deviceResultMap["state"] = false
            deviceResultMap["msg"] = "camSetPDZone zoneRectS isNullOrEmpty"
            sendResultMap[cmdKey] = deviceResultMap
            resultCallback.invoke(sendResultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
            .camSetPDZone(deviceId, zoneRectS) { code ->
                if (code == 0) {
                    // The cache is written only after the device confirms with code 0, so a failed
                    // set leaves the previous cached value in place.
                    if (cmdKey.equals("HumanShapeDetectZoneSW", true)) {
                        updateAttr(deviceId, "HumanShapeDetectZoneSW", isOpen)
                    } else if (cmdKey.equals("HumanShapeDetectZone", true)) {
                        // zoneRectS was checked non-empty before the call and is not reassigned,
                        // so index 0 exists here.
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

    private fun camSetPowerFreq(deviceId: String, cmdKey: String, requestMap: Map<String, Any>, resultCallback: (Map<String, Any>) -> Unit) {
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
        // The parsed int goes to the device unchecked, and on success the same int is echoed as
        // data and cached.
        val type = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.mainContext)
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
}
