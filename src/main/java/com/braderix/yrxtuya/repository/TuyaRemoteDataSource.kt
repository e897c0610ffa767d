/*
 * Passes home creation, device and group lookups, and data-point commands straight to
 * ThingHomeSdk, and keeps no state of its own.
 */
package com.braderix.yrxtuya.repository

import com.dylanc.longan.Logger
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

class TuyaRemoteDataSource : Logger {

    fun createHome(
        name: String,
        lon: Double = 0.0,
        lat: Double = 0.0,
        geoName: String? = null,
        rooms: List<String> = listOf(),
        callback: IThingHomeResultCallback?
    ) {
        // The SDK's result is passed on to the caller. When callback is null, the result is
        // dropped.
        ThingHomeSdk.getHomeManagerInstance()
            .createHome(name, lon, lat, geoName, rooms, object : IThingHomeResultCallback {
                override fun onError(errorCode: String, errorMsg: String) {
                    callback?.onError(errorCode, errorMsg)
                }

                override fun onSuccess(bean: HomeBean) {
                    callback?.onSuccess(bean)
                }
            })
    }

    /**
     * Returns whatever bean the SDK's data instance holds for this id, which may be null.
     */
    fun getDeviceBean(deviceId:String):DeviceBean?{
        return ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)
    }

    /**
     * Gets a new device instance on each call and publishes dps unchanged. The outcome goes to
     * callback.
     */
    fun sendDeviceCommand(deviceId: String, dps: String, callback: IResultCallback) {
        ThingHomeSdk.newDeviceInstance(deviceId).publishDps(dps, callback)
    }

    /**
     * Works like sendDeviceCommand, but addresses a group by its numeric id.
     */
    fun sendGroupCommand(groupId: Long, dps: String, callback: IResultCallback){
        ThingHomeSdk.newGroupInstance(groupId).publishDps(dps, callback)
    }

    fun getGroupBean(groupId: Long):GroupBean?{
        return  ThingHomeSdk.getDataInstance().getGroupBean(groupId)
    }

}
