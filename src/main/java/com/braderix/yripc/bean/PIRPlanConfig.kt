package com.braderix.yripc.bean

/**
 * One PIR schedule entry: the week days it covers (1 = Monday .. 7 = Sunday), from start_time to
 * end_time in minutes of the day, armed when enable is set.
 */
class PIRPlanConfig {
    var week_days: List<Int> = ArrayList()
    var start_time: Int = 0
    var end_time: Int = 0
    var enable: Boolean = true
}
