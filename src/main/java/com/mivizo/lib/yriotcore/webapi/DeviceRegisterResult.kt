/*
 * Data holder for one registration outcome: device id, last code and message, update time and
 * register code, each nullable and defaulting to null.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceRegisterResult (


    val deviceId: String? = null,
    val lastCode: Int? = null,
    val lastMessage: String? = null,
    val updateAt: Long? = null,
    val registerCode: String? = null,
) {
    override fun toString(): String {
        return "DeviceRegisterResult(device_id=$deviceId, last_code=$lastCode, last_message=$lastMessage, update_at=$updateAt, register_code=$registerCode)"
    }
}
