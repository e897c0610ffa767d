package com.braderix.yripc.bean

/**
 * One page of the cloud's device list.
 */
class DeviceListResult {
    var page: Int = 0
    var per_page: Int = 0
    var total: Int = 0
    var data: List<DeviceInfo>? = null
}
