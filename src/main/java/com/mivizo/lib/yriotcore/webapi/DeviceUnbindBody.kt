/*
 * Wraps a single required deviceId; toString prints it as device_id.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceUnbindBody (
    val deviceId: String,
) {
    override fun toString(): String {
        return "DeviceUnbindBody(device_id=$deviceId)"
    }
}
