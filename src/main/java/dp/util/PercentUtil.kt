package dp.util

import kotlin.math.roundToInt

/**
 * A number data point's value as a percentage of its range: "percent" runs 0–100, "percent1" runs
 * 1–100 so that the lowest value still reads as on.
 */
object PercentUtil {

    fun toPercent(value: Int, min: Int, max: Int): Int {
        if (max <= min) return 0
        return ((value - min) * 100f / (max - min)).roundToInt().coerceIn(0, 100)
    }

    fun toPercentAlt(value: Int, min: Int, max: Int): Int {
        if (max <= min) return 1
        return (1 + (value - min) * 99f / (max - min)).roundToInt().coerceIn(1, 100)
    }
}
