/*
 * The body of device/update: the device's id and its new name.
 */
package com.mivizo.xconfignet.webapi

data class UpdateDeviceNameBody(var deviceId: String = "", var name: String = "")
