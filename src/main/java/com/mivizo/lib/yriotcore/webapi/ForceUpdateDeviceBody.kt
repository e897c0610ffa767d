/*
 * Body for updateDevices: a device id plus two flags, all mutable and defaulting to empty string
 * and false.
 */
package com.mivizo.lib.yriotcore.webapi

data class ForceUpdateDeviceBody


(
    var deviceId: String = "",
    var fixKeytsl: Boolean = false,
    var fixFakeOnline: Boolean = false,
) {
    override fun toString(): String {
        return "ForceUpdateDeviceBody(device_id=$deviceId, fix_keytsl=$fixKeytsl, fix_fake_online=$fixFakeOnline)"
    }
}
