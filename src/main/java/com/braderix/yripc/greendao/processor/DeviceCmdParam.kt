package com.braderix.yripc.greendao.processor

/**
 * What DeviceCmdApi needs to command one device: its model and the SDK command types taken from it.
 */
class DeviceCmdParam {
    var user: String? = null
    var deviceId: String? = null
    var model: String? = null
    var cmdType: Int = 0
    var subCmdType: Int = 0
    var pDeviceId: String? = null

    override fun toString(): String {
        return "DeviceCmdParam(user=$user, deviceId=$deviceId, model=$model, cmdType=$cmdType, subCmdType=$subCmdType, pDeviceId=$pDeviceId)"
    }
}
