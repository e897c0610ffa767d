/*
 * Body for updateDeviceTag: a device id and an untyped map of tag values, defaulting to empty.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceTagBody (
    var deviceId: String = "",
    var data: Map<String, @JvmSuppressWildcards Any> = emptyMap(),
) {
    override fun toString(): String {
        return "DeviceTagBody(device_id=$deviceId, data=$data)"
    }
}
