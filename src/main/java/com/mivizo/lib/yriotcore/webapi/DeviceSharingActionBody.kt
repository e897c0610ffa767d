/*
 * Pairs a numeric shareId with a status string, both required.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceSharingActionBody (
    val shareId: Int,
    val status: String,
) {
    override fun toString(): String {
        return "DeviceSharingActionBody(share_id=$shareId, status=$status)"
    }
}
