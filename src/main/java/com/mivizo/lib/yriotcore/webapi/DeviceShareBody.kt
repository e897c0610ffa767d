/*
 * Request body pairing a required deviceId with a required beinvitedUid.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceShareBody (
    val deviceId: String,
    val beinvitedUid: String,
) {
    override fun toString(): String {
        return "DeviceShareBody(device_id=$deviceId, beinvited_uid=$beinvitedUid)"
    }
}
