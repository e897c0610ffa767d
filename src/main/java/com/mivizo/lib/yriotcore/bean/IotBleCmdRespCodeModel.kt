/*
 * Carries a nullable BLE command response payload together with an integer code.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleCmdRespCodeModel(
    var data: ByteArray?,
    var code: Int
)
