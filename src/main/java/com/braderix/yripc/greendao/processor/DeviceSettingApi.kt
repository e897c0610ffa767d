/*
 * Writes device setting rows through SettingInfoEntityService, either at once or deferred in an
 * RxJava Observable, and passes delete and list calls straight through.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.greendao.dao.SettingInfoEntityService
import com.braderix.yripc.greendao.entity.SettingInfoEntity
import rx.Observable

object DeviceSettingApi {

    /**
     * 更新数据库设备设置的信息
     */
    fun updateDeviceSettingInfo(isAsync: Boolean, user: String?, forceUpdate: Boolean, deviceId: String?, valueMap: Map<String, Any?>?): Observable<Boolean>? {
        var result: Observable<Boolean>? = null
        // A null or empty user, device id or map skips the write. Async callers then get an
        // Observable of false, while sync callers get null, as every sync call does.
        if (user == null || user.isEmpty() || deviceId == null || deviceId.isEmpty() || valueMap == null || valueMap.isEmpty()) {
            if (isAsync) {
                result = Observable.just(false)
            }
        } else {
            if (isAsync) {
                // The write runs only when the returned Observable is subscribed, on the caller's
                // scheduler. The sync branch writes right away on the calling thread.
                result = Observable.just(valueMap).flatMap { updateSettingInfoAsync(user,deviceId,forceUpdate,it) }
            } else {
                SettingInfoEntityService.updateSettingInfo(user,deviceId,forceUpdate,valueMap)
            }
        }
        return result
    }

    /**
     * 删除数据库设备设置的信息
     */
    fun deleteSettingInfo(user: String?, deviceId: String?) {
        SettingInfoEntityService.deleteSettingInfo(user,deviceId)
    }

    /**
     * 获取数据库设备设置的信息
     */
    fun getSettingInfoList(user: String?): MutableList<SettingInfoEntity>? {
        return SettingInfoEntityService.getSettingInfoList(user)
    }

    /**
     * Emits true once the service call returns.
     */
    private fun updateSettingInfoAsync(user: String, deviceId: String, forceUpdate: Boolean, valueMap: Map<String, Any?>): Observable<Boolean> {
        SettingInfoEntityService.updateSettingInfo(user, deviceId, forceUpdate, valueMap)
        return Observable.just(true)
    }
}
