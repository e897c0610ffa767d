package com.braderix.yripc.bean

/**
 * A device's app timing config ("app_timing_config" of the device info): its PIR plans.
 */
class DeviceConfig {
    var pirPlanList: List<PIRPlanConfig> = ArrayList()
}
