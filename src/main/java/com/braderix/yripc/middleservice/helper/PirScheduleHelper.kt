package com.braderix.yripc.middleservice.helper

import com.dorbevo.sdk.device.bean.hub.PirPlan
import com.braderix.yripc.bean.DeviceConfig
import com.braderix.yripc.bean.PIRPlanConfig

/**
 * Turns the PIR plans of a device config into the week grid the device takes: 7 days (Monday
 * first) of 48 half-hour slots, armed where an enabled plan covers the slot.
 */
object PirScheduleHelper {
    private const val SLOTS_PER_DAY = 48
    private const val MINUTES_PER_SLOT = 30

    /** The plan a device without one gets: armed all day, every day. */
    fun getDefaultPirPlanList(): List<PIRPlanConfig> {
        val plan = PIRPlanConfig()
        plan.week_days = (1..7).toList()
        plan.start_time = 0
        plan.end_time = SLOTS_PER_DAY * MINUTES_PER_SLOT
        plan.enable = true
        return listOf(plan)
    }

    /** The device plan of a config read from the cloud; null when it holds no plan. */
    fun createPirPlan(deviceConfig: DeviceConfig?): PirPlan? {
        return deviceConfig?.let { buildPirPlan(it) }
    }

    /** The device plan of a config; null when it holds no plan. */
    fun buildPirPlan(deviceConfig: DeviceConfig): PirPlan? {
        val list = deviceConfig.pirPlanList
        if (list.isEmpty()) {
            return null
        }
        val pirPlan = PirPlan()
        for (config in list) {
            if (!config.enable) continue
            val first = (config.start_time / MINUTES_PER_SLOT).coerceIn(0, SLOTS_PER_DAY)
            val last = ((config.end_time + MINUTES_PER_SLOT - 1) / MINUTES_PER_SLOT).coerceIn(0, SLOTS_PER_DAY)
            for (day in config.week_days) {
                if (day !in 1..7) continue
                for (slot in first until last) {
                    pirPlan.plan[day - 1][slot] = true
                }
            }
        }
        return pirPlan
    }
}
