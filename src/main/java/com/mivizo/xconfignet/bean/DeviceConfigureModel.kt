package com.mivizo.xconfignet.bean

/**
 * How a device model is paired: protocol (e.g. tuya, iot), the pairing modes it offers, and the
 * page opened once it is bound.
 */
data class DeviceConfigureModel(
    var protocol: String = "",
    var model: String = "",
    var productType: String = "",
    var boundJumpUrl: String = "",
    var configNetworkMode: MutableSet<String> = mutableSetOf(),
)
