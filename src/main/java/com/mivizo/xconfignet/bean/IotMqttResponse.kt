package com.mivizo.xconfignet.bean

/**
 * A message of the user's IoT topic: type names the event (e.g. register_device_update), data its
 * content.
 */
data class IotMqttResponse(
    var type: String? = null,
    var data: Any? = null,
)
