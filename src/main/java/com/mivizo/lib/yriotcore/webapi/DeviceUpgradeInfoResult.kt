/*
 * Mutable upgrade-info holder whose six nullable fields all default to null; as a plain class, not
 * a data class, it writes equals, hashCode and toString by hand over the same six fields.
 */
package com.mivizo.lib.yriotcore.webapi

class DeviceUpgradeInfoResult {
    var planId: String? = null

    var planName: String? = null

    var upgradeType:Int? = null

    var targetFirmwareVersion: String? = null

    var url: String? = null

    var releaseNote: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance can equal only an object of exactly this class;
        // the fields are then checked one by one.
        if (javaClass != other?.javaClass) return false

        other as DeviceUpgradeInfoResult

        if (planId != other.planId) return false
        if (planName != other.planName) return false
        if (upgradeType != other.upgradeType) return false
        if (targetFirmwareVersion != other.targetFirmwareVersion) return false
        if (url != other.url) return false
        if (releaseNote != other.releaseNote) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with factor 31, a null field counting as 0; a
        // field added to equals must be added here too, or equal objects may hash apart.
        var result = planId?.hashCode() ?: 0
        result = 31 * result + (planName?.hashCode() ?: 0)
        result = 31 * result + (upgradeType?.hashCode() ?: 0)
        result = 31 * result + (targetFirmwareVersion?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (releaseNote?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceUpgradeInfoResult(plan_id=$planId, plan_name=$planName, upgrade_type=$upgradeType, target_firmware_version=$targetFirmwareVersion, url=$url, release_note=$releaseNote)"
    }


}
