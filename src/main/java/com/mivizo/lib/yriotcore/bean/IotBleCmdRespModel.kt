/*
 * Holds each field of a BLE command response as a nullable raw byte array.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleCmdRespModel(
    var resp: ByteArray?,
    var num: ByteArray?,
    var dataLength: ByteArray?,
    var cmd: ByteArray?,
    var crc: ByteArray?,
    var data: ByteArray?
)
