/*
 * Builds a new DeviceApi over the ApiManager service on each call.
 */
package com.mivizo.xconfignet.webapi

import com.mivizo.business.apisdk.ApiManager

object DeviceApiHelper {
    fun getDeviceApi(): DeviceApi = DeviceApi(ApiManager.getService(IDeviceApi::class.java))
}
