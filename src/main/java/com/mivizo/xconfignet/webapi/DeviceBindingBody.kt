/*
 * The request body of device/bind, which names the device by its uuid.
 */
package com.mivizo.xconfignet.webapi

data class DeviceBindingBody(var uuid: String = "")
