package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.bean.MTAreaInfo
import com.braderix.yripc.bean.YRMTAreaInfo

/**
 * Second half of setMotionDetectZoneSW: takes the zone info just read, sets only its switch and
 * sends it back with setMTAreaInfo, so the rectangles stay as they were.
 */
internal class SetMotionDetectZoneSWCallback(
    private val cmdKey: String,
    private val sw: Boolean,
    private val deviceId: String,
    private val resultCallback: (Map<String, Any>) -> Unit
) : (Map<String, Any?>) -> Unit {

    override fun invoke(responseMap: Map<String, Any?>) {
        val innerResultMap = DataFormatUtil.parseParamAsMap(responseMap, cmdKey)
        val current = innerResultMap["data"] as? YRMTAreaInfo
        if (!DataFormatUtil.parseParamAsBoolean(innerResultMap, "state") || current == null) {
            resultCallback(mapOf(cmdKey to mapOf("state" to false, "msg" to "setMotionDetectZoneSW getMTAreaInfo fail")))
            return
        }
        val mtAreaInfo = MTAreaInfo()
        mtAreaInfo.areaRects = current.areaRects
        mtAreaInfo.horMaxSteps = current.horMaxSteps
        mtAreaInfo.verMaxSteps = current.verMaxSteps
        mtAreaInfo.level = current.level
        mtAreaInfo.state = sw
        DeviceCmdApi.setMTAreaInfo(deviceId, cmdKey, mtAreaInfo) { resultCallback(it.filterValues { v -> v != null }.mapValues { e -> e.value!! }) }
    }
}
