/*
 * Stores settings per user and device as a JSON string in SettingInfoEntity, merging new values
 * into whatever is already stored. updateSettingInfo loads the record through
 * SettingInfoEntityServiceDao, parses the data into a map, lays valueMap over it, serializes the
 * map and then inserts or updates. The remaining calls forward to the DAO singleton.
 */
package com.braderix.yripc.greendao.dao

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.yripc.greendao.entity.SettingInfoEntity
import com.braderix.yripc.middleservice.helper.MapHelper

object SettingInfoEntityService {
    private var TAG = SettingInfoEntityService::class.java.simpleName

    /**
     * forceUpdate is accepted but not read here, so a missing record is always created when the
     * inputs are non-empty. An empty user, deviceId or valueMap returns early. Exceptions are
     * printed and swallowed.
     */
    fun updateSettingInfo(
        user: String?,
        deviceId: String?,
        forceUpdate: Boolean,
        valueMap: Map<String, Any?>
    ) {
        if (user.isNullOrEmpty() || deviceId.isNullOrEmpty() || valueMap.isNullOrEmpty()) return
        try {
            var isNew = false
            var settingInfoEntity =
                SettingInfoEntityServiceDao.getInstance().getSettingInfo(user, deviceId)
            if (settingInfoEntity == null) {
                isNew = true
            }
            val map: MutableMap<String, Any?>?
            if (isNew) {
                settingInfoEntity = SettingInfoEntity()
                settingInfoEntity.user = user
                settingInfoEntity.uuid = deviceId
                map = LinkedHashMap()
            } else {
                // Merge example: stored {"volume":5,"mute":false} with valueMap {"mute":true}
                // yields {"volume":5,"mute":true}.
                map = MapHelper.fastJsonParseMap(settingInfoEntity.data) as MutableMap<String, Any?>
            }
            for ((key, value) in valueMap) {
                map?.put(key, value)
            }
            settingInfoEntity.data = JsonConvertUtil.convertToJson(map)
            YRLog.d(TAG, "-->> SettingInfoEntityService updateSettingInfo settingInfoEntity.content: ${settingInfoEntity.data} ")
            // insertOrReplace is used for the newly built entity and update for the one loaded
            // from the DAO.
            if (isNew) {
                SettingInfoEntityServiceDao.getInstance().insertOrReplace(settingInfoEntity)
            } else {
                SettingInfoEntityServiceDao.getInstance().update(settingInfoEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteSettingInfo(user: String?, deviceId: String?) {
        SettingInfoEntityServiceDao.getInstance().deleteSettingInfo(user, deviceId)
    }

    fun getSettingInfoList(user: String?): MutableList<SettingInfoEntity>? {
        return SettingInfoEntityServiceDao.getInstance().getSettingInfoList(user)
    }
}
