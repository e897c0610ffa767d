package com.braderix.yripc.greendao.processor

/**
 * One attribute read for one device, built step by step: the reply callback and the device family
 * (getPrivilegeAction), the command types that may serve it (setAction) and the device's own type
 * (setParams). executeAttrCmd runs the read through DeviceCmdApi.getAttr when the type is allowed,
 * else answers state=false under the key.
 */
class AttrCmdContext<A, B, C> private constructor(
    private val deviceId: String,
    private val cmdKey: String,
    private val callback: ((Map<String, Any?>) -> Unit)?,
    private val deviceType: Int,
    private val allowed: Boolean
) {

    fun executeAttrCmd(cmdType: Int, key: String) {
        val reply = callback ?: return
        if (!allowed) {
            reply(mutableMapOf(key to mutableMapOf<String, Any?>("state" to false, "msg" to "getAttr cmdType not support: $cmdType")))
            return
        }
        DeviceCmdApi.getAttr(deviceId, key, reply)
    }

    class Builder<A, B, C> {
        private var deviceId = ""
        private var cmdKey = ""
        private var callback: ((Map<String, Any?>) -> Unit)? = null
        private var deviceType = DeviceConstant.DEVICE_TYPE_HULK_ALL
        private var allowed = false

        fun build(deviceId: String, cmdKey: String): Builder<A, B, C> {
            this.deviceId = deviceId
            this.cmdKey = cmdKey
            return this
        }

        fun getPrivilegeAction(deviceId: String, callback: (Map<String, Any?>) -> Unit, deviceType: Int): Builder<A, B, C> {
            this.deviceId = deviceId
            this.callback = callback
            this.deviceType = deviceType
            return this
        }

        fun setAction(cmdType: Int, subCmdType: Int, actionList: List<Int>, actionSubList: List<Int>): Builder<A, B, C> {
            allowed = actionList.contains(cmdType) || actionSubList.contains(subCmdType)
            return this
        }

        fun setParams(cmdType: Int): AttrCmdContext<A, B, C> {
            return AttrCmdContext(deviceId, cmdKey, callback, deviceType, allowed && cmdType != DeviceCmdApi.CMD_TYPE_UNKNOWN)
        }
    }
}
