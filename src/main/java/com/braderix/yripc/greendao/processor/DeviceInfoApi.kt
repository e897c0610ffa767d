/*
 * Exposes device-info persistence to callers either synchronously or as an RxJava 1 Observable.
 * Reads and deletes pass straight through to DeviceInfoEntityService.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.greendao.dao.DeviceInfoEntityService
import com.braderix.yripc.greendao.entity.DeviceInfoEntity
import rx.Observable

object DeviceInfoApi {
    /**
     * Returns an observable only in async mode; a synchronous call updates directly and returns null.
     */
    fun updateDeviceInfo(
        isAsync: Boolean,
        user: String?,
        forceUpdate: Boolean,
        deviceId: String?,
        valueMap: Map<String, Any?>?
    ): Observable<Boolean>? {
        // Invalid input yields Observable.just(false) in async mode and null in sync mode, so
        // callers must check the result that matches the mode they chose.
        if (user.isNullOrEmpty() || deviceId.isNullOrEmpty() || valueMap.isNullOrEmpty()) {
            return if (isAsync) Observable.just(false) else null
        }
        if (!isAsync) {
            DeviceInfoEntityService.updateDeviceInfo(user, deviceId, forceUpdate, valueMap)
            return null
        }
        // The update runs inside flatMap, so nothing is written until something subscribes. It
        // then runs on the subscriber's thread, since no scheduler is set here. The emitted true
        // means the call returned, not that a row changed, because the service swallows its own
        // exceptions.
        return Observable.just(valueMap).flatMap { map ->
            DeviceInfoEntityService.updateDeviceInfo(user, deviceId, forceUpdate, map)
            Observable.just(true)
        }
    }

    fun deleteDeviceInfo(user: String?, deviceId: String?) {
        DeviceInfoEntityService.deleteDeviceInfo(user, deviceId)
    }

    fun deleteDevicesByPDeviceId(user: String?, pDeviceId: String?) {
        DeviceInfoEntityService.deleteDevicesByPDeviceId(user, pDeviceId)
    }

    fun getDeviceInfo(user: String?, deviceId: String?): DeviceInfoEntity {
        return DeviceInfoEntityService.getDeviceInfo(user, deviceId)
    }

    fun getDeviceInfoList(user: String?): List<DeviceInfoEntity>? {
        return DeviceInfoEntityService.getDeviceInfoList(user)
    }
}
