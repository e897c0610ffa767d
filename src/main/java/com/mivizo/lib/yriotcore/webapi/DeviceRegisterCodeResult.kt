/*
 * Holds an optional register code and its expired value, both null unless set.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceRegisterCodeResult (
    val expired: Long? = null,
    val registerCode: String? = null,
) {
    override fun toString(): String {
        return "DeviceRegisterCodeResult(expired=$expired, register_code=$registerCode)"
    }
}
