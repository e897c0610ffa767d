/*
 * Mutable device record whose eight nullable fields default to null, with hand-written equals,
 * hashCode and toString over all eight; isOnline is an Int rather than a Boolean, and data holds
 * untyped values.
 */
package com.mivizo.lib.yriotcore.webapi

class IotDevice {
    var deviceId: String? = null

    var modelId: Int? = null

    var role: Int? = null

    var deviceName: String? = null

    var isOnline: Int? = null

    var version: String? = null

    var iconUrl: String? = null

    var data: Map<String, @JvmSuppressWildcards Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check, unlike the class comparison in DeviceUpgradeInfoResult; the two behave
        // alike while IotDevice stays final.
        if (other !is IotDevice) return false

        if (deviceId != other.deviceId) return false
        if (modelId != other.modelId) return false
        if (role != other.role) return false
        if (deviceName != other.deviceName) return false
        if (isOnline != other.isOnline) return false
        if (version != other.version) return false
        if (iconUrl != other.iconUrl) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable field gives 0 for null, so an all-null device hashes to 0; field
        // order and the factor 31 must stay in step with equals.
        var result = deviceId.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "IotDevice(device_id=$deviceId, model_id=$modelId, role=$role, device_name=$deviceName, is_online=$isOnline, version=$version, icon_url=$iconUrl, data=$data)"
    }
}
