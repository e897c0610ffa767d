/*
 * Identifies a device by its string id and numeric model id, with value equality over both fields
 * so instances can serve as map keys or set members.
 */
package com.mivizo.lib.yriotcore.device.bean

class IotDeviceModel {
    var deviceId = ""
    var modelId = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IotDeviceModel) return false

        if (deviceId != other.deviceId) return false
        if (modelId  != other.modelId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + modelId
        return result
    }

    override fun toString(): String {
        return "IotDeviceModel(deviceId=$deviceId, modelId=$modelId)"
    }
}
