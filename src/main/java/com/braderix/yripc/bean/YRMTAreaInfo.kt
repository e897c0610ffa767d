package com.braderix.yripc.bean

import com.dorbevo.sdk.device.bean.AreaRect
import com.dorbevo.sdk.device.bean.MotionDetectLevel

/**
 * The motion detect zone as cached: its rectangles on a horMaxSteps x verMaxSteps grid, the level,
 * and whether the zone is on.
 */
data class YRMTAreaInfo(
    var areaRects: Array<AreaRect>?,
    var horMaxSteps: Int,
    var verMaxSteps: Int,
    var level: MotionDetectLevel?,
    var state: Boolean
)
