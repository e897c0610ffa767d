/*
 * Holds QR code fields: a brand string and eight integers, none with defaults, so every value must
 * be supplied.
 */
package com.mivizo.lib.yriotcore.bean

data class IotQRCodeModel(
        var brand: String,
        var version: Int,
        var vendorId: Int,
        var productId: Int,
        var configNetSettingMode: Int,
        var discovery: Int,
        var discriminator: Int,
        var passcode: Int,
        var padding: Int,
)
