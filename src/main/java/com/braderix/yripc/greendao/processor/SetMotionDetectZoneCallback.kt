/*
 * Serves as the reply function of a zone-info read. It unwraps the reply stored under cmdKey. On
 * success it builds a new MTAreaInfo that keeps the device's step limits and level but holds only
 * the requested rectangle, then passes the write's reply on to resultCallback.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.MTAreaInfo
import com.braderix.yripc.bean.YRMTAreaInfo

/**
 * Second half of setMotionDetectZone: takes the zone info just read, puts the requested rectangle
 * in place of its rectangles (zone switched on) and sends it with setMTAreaInfo.
 */
internal class SetMotionDetectZoneCallback(
    private val cmdKey: String,
    private val areaRect: AreaRect?,
    private val deviceId: String,
    private val resultCallback: (Map<String, Any>) -> Unit
) : (Map<String, Any?>) -> Unit {

    override fun invoke(responseMap: Map<String, Any?>) {
        val innerResultMap = DataFormatUtil.parseParamAsMap(responseMap, cmdKey)
        val current = innerResultMap["data"] as? YRMTAreaInfo
        // A failed read, a data value that isn't a YRMTAreaInfo, or a null rectangle each answer
        // state=false without sending any write.
        if (!DataFormatUtil.parseParamAsBoolean(innerResultMap, "state") || current == null || areaRect == null) {
            resultCallback(mapOf(cmdKey to mapOf("state" to false, "msg" to "setMotionDetectZone getMTAreaInfo fail")))
            return
        }
        val mtAreaInfo = MTAreaInfo()
        mtAreaInfo.areaRects = arrayOf(areaRect)
        mtAreaInfo.horMaxSteps = current.horMaxSteps
        mtAreaInfo.verMaxSteps = current.verMaxSteps
        mtAreaInfo.level = current.level
        mtAreaInfo.state = true
        // Entries of the write's reply that hold null are dropped at the top level only. Example:
        // {"k": {...}, "x": null} becomes {"k": {...}}.
        DeviceCmdApi.setMTAreaInfo(deviceId, cmdKey, mtAreaInfo) { resultCallback(it.filterValues { v -> v != null }.mapValues { e -> e.value!! }) }
    }
}
