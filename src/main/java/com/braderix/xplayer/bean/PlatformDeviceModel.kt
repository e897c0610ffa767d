package com.braderix.xplayer.bean

/**
 * 设备在线状态
 */
data class PlatformDeviceModel(
    var deviceId: String = "",
    var name: String = "",
    var online: Boolean = false,
    var extra: Map<String, Any?>? = null, //设备的其他属性
    var eventSchema: Map<String, Any?>? = null, //设备的事件点
)
