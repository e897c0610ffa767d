package com.braderix.yripc.bean

/**
 * One page of the device list: queryState 1 once the server answered, deviceInfoList its devices.
 */
class QueryDeviceResult {
    var queryState: Int = 0
    var deviceInfoList: List<DeviceInfo>? = null
}
