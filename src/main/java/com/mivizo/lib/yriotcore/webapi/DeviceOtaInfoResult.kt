/*
 * Data holder for an OTA check result: checksum, expiry, plan, release note, target version, type
 * and url, each nullable and defaulting to null.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceOtaInfoResult (


    val checksum: String? = null,
    val expired: Long? = null,
    val planId: Long? = null,
    val releaseNote: String? = null,
    val targetVersion: String? = null,
    val type: Int? = null,
    val url: String? = null,
) {
    override fun toString(): String {
        return "DeviceOtaInfoResult(checksum=$checksum, expired=$expired, plan_id=$planId, release_note=$releaseNote, target_version=$targetVersion, type=$type, url=$url)"
    }
}
