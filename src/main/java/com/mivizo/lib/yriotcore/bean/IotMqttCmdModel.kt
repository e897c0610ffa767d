/*
 * Describes one MQTT command and its target device; every field has a default, so a no-argument
 * instance can be built.
 */
package com.mivizo.lib.yriotcore.bean

data class IotMqttCmdModel (
        var clientHandle: String = "",
        var isRetry: Boolean = false,
        var cmdId: String = "",
        var timeOut: Int = 0,
        var modelId: String = "",
        var deviceId: String = "",
        var cmd: String = "",
        var body: String = ""
)
