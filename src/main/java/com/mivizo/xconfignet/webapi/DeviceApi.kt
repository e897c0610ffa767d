package com.mivizo.xconfignet.webapi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The device web API as the pairing flow polls it: queryBindingState and queryBindDevice emit
 * only a final answer (bound, bound by another account, bound again / online) and fail
 * otherwise, so the caller polls again.
 */
class DeviceApi(private val service: IDeviceApi) {

    fun bindDevice(body: DeviceBindingBody) = service.bindDevice(body)

    fun updateDeviceName(body: UpdateDeviceNameBody) = service.updateDeviceName(body)

    fun getDeviceBindStatus() = service.getDeviceBindStatus()

    fun getDeviceInfo(uuid: String) = service.getDeviceInfo(uuid)

    fun getFeedbackProducts() = service.getFeedbackProducts()

    fun queryBindingState(): Flow<DeviceBindStatusResult> = service.getDeviceBindStatus().map {
        val state = it?.data
        if (it?.code != 1000 || state?.type !in BOUND_STATES) throw IllegalStateException("not bound yet: $it")
        state!!
    }

    fun queryBindDevice(uuid: String): Flow<BindDevice> = service.getDeviceInfo(uuid).map {
        val device = it?.data
        if (it?.code != 1000 || device?.online != 1) throw IllegalStateException("not online yet: $it")
        device!!
    }

    companion object {
        private val BOUND_STATES = listOf(1, 2, 4)
    }
}
