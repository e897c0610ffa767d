/*
 * Merges key/value pairs into a JSON blob kept per user and device in a DeviceInfoEntity, and
 * passes reads and deletes on to DeviceInfoEntityServiceDao. updateDeviceInfo loads the stored
 * record, parses its data string into a map, lays the new values over it, serializes the map back
 * and then inserts or updates. All persistent state lives behind the DAO singleton; the object
 * itself holds only a log tag.
 */
package com.braderix.yripc.greendao.dao

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.yripc.greendao.entity.DeviceInfoEntity
import com.braderix.yripc.middleservice.helper.MapHelper

object DeviceInfoEntityService {
    private var TAG = DeviceInfoEntityService::class.java.simpleName

    /**
     * This is a partial update: keys in valueMap replace keys of the same name and every other
     * stored key is kept, so stored {"a":1,"b":2} plus {"b":3} becomes {"a":1,"b":3}. An empty
     * user, deviceId or valueMap makes it a no-op. Any exception is printed and swallowed, so
     * callers get no failure signal.
     */
    fun updateDeviceInfo(
        user: String?,
        deviceId: String?,
        forceUpdate: Boolean,
        valueMap: Map<String, Any?>
    ) {
        if (user.isNullOrEmpty() || deviceId.isNullOrEmpty() || valueMap.isNullOrEmpty()) return
        try {
            var isNew = false
            var deviceInfo =
                DeviceInfoEntityServiceDao.getInstance().getDeviceInfo(user, deviceId)
            if (deviceInfo == null) {
                isNew = true
            }
            // A missing record is only created when forceUpdate is set
            if (isNew && !forceUpdate) {
                return
            }
            val map: MutableMap<String, Any?>?
            if (isNew) {
                deviceInfo = DeviceInfoEntity()
                deviceInfo.user = user
                deviceInfo.uuid = deviceId
                // A new record starts from an empty LinkedHashMap, so the JSON keeps the iteration
                // order of valueMap.
                map = LinkedHashMap()
            } else {
                map = MapHelper.fastJsonParseMap(deviceInfo.data) as MutableMap<String, Any?>
            }
            for ((key, value) in valueMap) {
                map?.put(key, value)
            }
            deviceInfo.data = JsonConvertUtil.convertToJson(map)
            YRLog.d(TAG, "-->> DeviceInfoEntityService updateDeviceInfo updateDeviceInfo.content: ${deviceInfo.data} ")
            // The isNew flag picks insertOrReplace for a freshly built entity and update for a
            // loaded one.
            if (isNew) {
                DeviceInfoEntityServiceDao.getInstance().insertOrReplace(deviceInfo)
            } else {
                DeviceInfoEntityServiceDao.getInstance().update(deviceInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteDeviceInfo(user: String?, deviceId: String?) {
        DeviceInfoEntityServiceDao.getInstance().deleteDeviceInfo(user, deviceId)
    }

    fun deleteDevicesByPDeviceId(user: String?, pDeviceId: String?) {
        DeviceInfoEntityServiceDao.getInstance().deleteDevicesByPDeviceId(user, pDeviceId)
    }

    /**
     * Reads straight from the DAO; updateDeviceInfo treats a null from this same lookup as "no
     * record yet".
     */
    fun getDeviceInfo(user: String?, deviceId: String?): DeviceInfoEntity {
        return DeviceInfoEntityServiceDao.getInstance().getDeviceInfo(user, deviceId)
    }

    fun getDeviceInfoList(user: String?): List<DeviceInfoEntity>? {
        return DeviceInfoEntityServiceDao.getInstance().getDeviceInfoList(user)
    }
}
