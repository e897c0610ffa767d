/*
 * Holds BLE service data identifiers as strings, each defaulting to empty.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleServiceDataModel(
        var uuid: String = "",
        var vendorId: String = "",
        var productId: String = "",
        var discriminator: String = ""
)
