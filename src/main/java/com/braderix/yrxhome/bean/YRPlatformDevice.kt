package com.braderix.yrxhome.bean

/**
 * A device, group or home as the platform providers hand it to the home screen (see
 * YRXTuyaHelper.convertDevice): extra holds the provider's own fields, eventSchema the bus URLs
 * of its actions.
 */
class YRPlatformDevice {
    var uuid: String = ""
    var name: String? = null
    var online: Boolean = false
    var productId: String? = null
    var iconUrl: String? = null
    var extra: Map<String, Any?>? = null
    var eventSchema: Map<String, Map<String, Any>>? = null

    override fun toString(): String {
        return "YRPlatformDevice(uuid=$uuid, name=$name, online=$online, productId=$productId)"
    }
}
