/*
 * Converts between dp and px using the application's display density, which falls back to 1 when
 * no density can be read. The dp-to-px methods add 0.5 for rounding but still return a Float.
 */
package com.braderix.xplayer.widget.timebar.utils

import com.mivizo.base.utils.YRActivityManager

/**
 * 换算单位
 *
 */
object DensityUtil {

    /**
     * 获取当前手机的密度
     */
    val density: Float
        get() = YRActivityManager.getApplication()?.resources?.displayMetrics?.density ?: 1f

    fun dip2px(dipValue: Int): Float {
        return density * dipValue + 0.5f
    }

    fun dip2px(dipValue: Float): Float {
        return density * dipValue + 0.5f
    }

    /**
     * 将px值转换为dip值
     */
    fun px2dip(pxValue: Float): Int {
        var px: Float = pxValue
        // Density is read afresh on each access. This guard only matters if the display reports
        // zero, and in that case the px value is returned unscaled and truncated.
        if (density != 0f) {
            px = pxValue / density + 0.5f
        }
        return px.toInt()
    }
}
