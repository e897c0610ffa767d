package com.mivizo.xconfignet.bean

/**
 * What the camera service needs to open a P2P connection to a newly bound device.
 */
data class P2PConnectionInfo(
    var deviceId: String? = null,
    var parentDeviceId: String? = null,
    var model: String? = null,
    var uid: String? = null,
    var hbDomain: String? = null,
    var hbServer: String? = null,
    var hbPort: Int? = null,
    var secret: String? = null,
    var online: Boolean = false,
)
